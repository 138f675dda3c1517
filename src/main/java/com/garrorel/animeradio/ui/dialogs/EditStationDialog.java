package com.garrorel.animeradio.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.garrorel.animeradio.base.R;
import com.garrorel.animeradio.data.RadioChannel;
import com.garrorel.animeradio.data.RadioList;
import com.garrorel.animeradio.ui.fragments.StationsFragment;

/**
 * Adds an own station (a channel with id 0) or edits one: name and stream url. A station is
 * saved only with both fields filled in; otherwise a message is shown and the dialog stays.
 */
public class EditStationDialog extends DialogFragment {
    private static final String ARG_CHANNEL_ID = "channel_id";

    private EditText etStationName;
    private EditText etStreamUrl;

    /**
     * Only the channel id is kept (in the arguments) and the fragment is kept as the target
     * fragment, so both are found again when the dialog is recreated, e.g. after a rotation.
     */
    public static EditStationDialog newInstance(RadioChannel channel, StationsFragment stationsFragment) {
        EditStationDialog dialog = new EditStationDialog();
        Bundle args = new Bundle();
        args.putInt(ARG_CHANNEL_ID, channel.id);
        dialog.setArguments(args);
        dialog.setTargetFragment(stationsFragment, 0);
        return dialog;
    }

    private RadioChannel getChannel() {
        int id = getArguments().getInt(ARG_CHANNEL_ID);
        // 0 is a new station: RadioList.createOrUpdate gives it an id. getChannel answers an
        // unknown id (a station deleted meanwhile) with another channel, which must not be edited.
        RadioChannel channel = id == 0 ? null : RadioList.getInstance().getChannel(id);
        return channel != null && channel.id == id ? channel : new RadioChannel();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_edit_station, null);
        etStationName = (EditText) view.findViewById(R.id.etStationName);
        etStreamUrl = (EditText) view.findViewById(R.id.etStreamUrl);

        if (savedInstanceState == null) {
            RadioChannel channel = getChannel();
            etStationName.setText(channel.name);
            etStreamUrl.setText(channel.stream);
        }

        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.edit_station_title)
                .setView(view)
                // The click is handled in onStart, so an empty field does not close the dialog.
                .setPositiveButton(R.string.btn_ok, null)
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onStart() {
        super.onStart();
        ((AlertDialog) getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (save())
                    dismiss();
            }
        });
    }

    private boolean save() {
        String name = etStationName.getText().toString().trim();
        String stream = etStreamUrl.getText().toString().trim();

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(stream)) {
            Toast.makeText(getActivity(), R.string.edit_station_empty, Toast.LENGTH_SHORT).show();
            return false;
        }

        RadioChannel channel = getChannel();
        channel.name = name;
        channel.stream = stream;
        channel.isCustom = true;
        RadioList.getInstance().createOrUpdate(channel);

        StationsFragment stationsFragment = (StationsFragment) getTargetFragment();
        if (stationsFragment != null)
            stationsFragment.updateData();
        return true;
    }
}
