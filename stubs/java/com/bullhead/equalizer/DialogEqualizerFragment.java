// Stands for the bullhead equalizer's DialogEqualizerFragment: one SeekBar per band of an android.media.audiofx.Equalizer on the "audio_session_id" argument.
package com.bullhead.equalizer;

import android.app.Dialog;
import android.media.audiofx.Equalizer;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

public class DialogEqualizerFragment extends DialogFragment {
    /** Text, background and accent colours. */
    public static int textColor, backgroundColor, accentColor;
    public Equalizer equalizer;

    /**
     * This stub builds only a label and a SeekBar for each band, with no other controls; the
     * library's dialog also offers presets, a bass boost and a virtualizer.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        equalizer = new Equalizer(0, requireArguments().getInt("audio_session_id"));
        equalizer.setEnabled(true);
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(backgroundColor);
        short[] range = equalizer.getBandLevelRange();
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            final short b = band;
            TextView label = new TextView(requireContext());
            label.setTextColor(textColor);
            label.setText((equalizer.getCenterFreq(band) / 1000) + " Hz");
            SeekBar bar = new SeekBar(requireContext());
            bar.setMax(range[1] - range[0]);
            bar.setProgress(equalizer.getBandLevel(band) - range[0]);
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (fromUser) equalizer.setBandLevel(b, (short) (progress + range[0]));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            layout.addView(label);
            layout.addView(bar);
        }
        return new AlertDialog.Builder(requireContext()).setView(layout).create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (equalizer != null) equalizer.release();
    }
}
