/*
 * Integer identifiers for three theme styles, each referenced by constant name.
 */
package com.evnovo.apps;

public final class R$style {
    public static final int AppTheme=0x7f080001;
    public static final int AppTheme1=0x7f080002;
    public static final int AppTheme2=0x7f080003;
}
