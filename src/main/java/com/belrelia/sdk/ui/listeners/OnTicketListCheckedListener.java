package com.belrelia.sdk.ui.listeners;

import java.util.List;

/** Told the ids of every selected ticket after each change of the selection. */
public interface OnTicketListCheckedListener {
    void onTicketRowChecked(List<String> selectedTicketIds);
}
