package com.belrelia.sdk.ui.fragments.marketplace;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.belrelia.sdk.core.models.flashseats.Section;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.adapters.SectionGridAdapter;

import java.util.List;

/**
 * Picks the sections to look in. The first section is "all sections": picking it clears the
 * others, picking another clears it, and clearing the last one picks it again.
 */
@Deprecated
public class FindTicketsSectionsSelectionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.axs_fs_find_tickets_sections_fragment, container, false);
        final List<Section> sections = FindTicketsQuantityFragment.options(this).getSections();
        GridView grid = view.findViewById(R.id.fsSectionsGrid);
        final SectionGridAdapter adapter = new SectionGridAdapter(SectionGridAdapter.getAdapterItemList(sections), getContext());
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                Section picked = sections.get(position);
                if (position == 0) {
                    for (Section section : sections) section.setIsSelected(false);
                    picked.setIsSelected(true);
                } else {
                    picked.setIsSelected(!picked.getIsSelected());
                    boolean any = false;
                    for (int i = 1; i < sections.size(); i++) any |= sections.get(i).getIsSelected();
                    sections.get(0).setIsSelected(!any);
                }
                adapter.setAdapterItemList(SectionGridAdapter.getAdapterItemList(sections));
            }
        });
        return view;
    }
}
