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

/** Picks the highest price per ticket, in whole units from the lowest to the highest asked. */
@Deprecated
public class FindTicketsPriceRangeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.axs_fs_find_tickets_seek_fragment, container, false);
        final FindTicketOptions options = FindTicketsQuantityFragment.options(this);
        final TextView value = view.findViewById(R.id.fsSeekValue);
        SeekBar seekBar = view.findViewById(R.id.fsSeekBar);
        seekBar.setMax((int) (options.getMaxPrice() - options.getMinPrice()));
        seekBar.setProgress((int) (options.getSelectedPrice() - options.getMinPrice()));
        value.setText(String.format("$%.2f", options.getSelectedPrice()));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                options.setSelectedPrice(options.getMinPrice() + progress);
                value.setText(String.format("$%.2f", options.getSelectedPrice()));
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
