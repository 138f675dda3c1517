/*
 * Shows the given bitrate strings as a titled list in an AlertDialog. A tap closes it and passes
 * the tapped index to the listener as its which argument.
 */
package com.garrorel.animeradio.ui.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.garrorel.animeradio.base.R;

import java.util.List;

/**
 * A list of the bitrates; the index of the one chosen goes to the listener.
 */
public class StationFilterDialog {

    private final Context context;
    private final List<String> bitrates;
    private final DialogInterface.OnClickListener listener;

    public StationFilterDialog(Context context, List<String> bitrates, DialogInterface.OnClickListener listener) {
        this.context = context;
        this.bitrates = bitrates;
        this.listener = listener;
    }

    public void show() {
        // A new dialog is built on each show call, so the list matches the bitrates list as it is
        // at that moment.
        new AlertDialog.Builder(context)
                .setTitle(R.string.filter_dialog_title)
                .setItems(bitrates.toArray(new String[bitrates.size()]), listener)
                .show();
    }
}
