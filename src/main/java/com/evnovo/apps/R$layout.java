/*
 * Integer identifiers for the apps, details and install-instructions layouts.
 */
package com.evnovo.apps;

public final class R$layout {
    public static final int activity_apps=0x7f030019;
    public static final int activity_details=0x7f03001a;
    public static final int install_instructions=0x7f030020;
}
