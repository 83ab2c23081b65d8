package com.belrelia.sdk.ui.fragments.marketplace;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard.ChangeTicketFilterOptionsActivity;

/** Picks how many tickets to buy, from 1 to the most any listing offers. */
@Deprecated
public class FindTicketsQuantityFragment extends Fragment {

    /** The options being edited: the filter screen's working copy, else the shared ones. */
    static FindTicketOptions options(Fragment fragment) {
        if (fragment.getActivity() instanceof ChangeTicketFilterOptionsActivity) {
            return ((ChangeTicketFilterOptionsActivity) fragment.getActivity()).getTicketOptions();
        }
        return FindTicketOptions.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.axs_fs_find_tickets_seek_fragment, container, false);
        final FindTicketOptions options = options(this);
        final TextView value = view.findViewById(R.id.fsSeekValue);
        SeekBar seekBar = view.findViewById(R.id.fsSeekBar);
        seekBar.setMax(Math.max(1, (int) options.getMaxQuantity()) - 1);
        seekBar.setProgress(options.getSelectedQuantity() - 1);
        value.setText(String.valueOf(options.getSelectedQuantity()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                options.setSelectedQuantity(progress + 1);
                value.setText(String.valueOf(progress + 1));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        return view;
    }
}
