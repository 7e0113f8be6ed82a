/*
 * Shared box for a Dialog that DismissClickListener dismisses on click.
 */
package com.evnovo.csn.view;

import android.app.Dialog;

public final class DialogHolder {
	Dialog		dialog ;
}
