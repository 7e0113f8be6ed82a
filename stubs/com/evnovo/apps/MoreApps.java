/*
 * STAND-IN for the publisher's "more apps" catalogue, a cross-promotion service whose library
 * (the one the hand-written com/evnovo/apps/R$* tables belong to) is not part of this project.
 * It is not rebuilt: opening it only tells the player that the catalogue is not available.
 */
package com.evnovo.apps;

import android.content.Context;
import android.widget.Toast;

/**
 * Opening only shows a long toast saying the catalogue is not available.
 */
public final class MoreApps {

    public static final String NOT_AVAILABLE = "The catalogue of more apps is not available.";

    public static void open(Context context) {
        Toast.makeText(context, NOT_AVAILABLE, Toast.LENGTH_LONG).show();
    }
}
