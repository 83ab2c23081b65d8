package com.belrelia.sdk.ui.activities.flashseats.marketplace.findticketswizard;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belrelia.sdk.core.models.flashseats.FindTicketOptions;
import com.belrelia.sdk.core.models.flashseats.Offer;
import com.belrelia.sdk.core.models.flashseats.OfferList;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.activities.flashseats.FlashSeatsActivity;
import com.belrelia.sdk.ui.listeners.OnIntendedClickListener;
import com.belrelia.sdk.ui.presentation.myevents.events.OfferEventView;

import com.google.gson.Gson;

/**
 * Shows the listing picked on the available tickets screen (FindTicketOptions' selected offer
 * list) with the chosen quantity and its total, then goes on to confirm the buyer's phone number.
 * The "selectedOffer" extra (the serialized offer) is passed on.
 */
@Deprecated
public class ReviewSeatsActivity extends FlashSeatsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.axs_activity_review_seats);
        final String serializedOffer = getIntent().getStringExtra("selectedOffer");
        Offer offer = new Gson().fromJson(serializedOffer, Offer.class);
        OfferEventView eventDetails = findViewById(R.id.event_details_fragment);
        if (offer != null && offer.getEvent() != null) {
            eventDetails.setOrder(offer.getEvent());
        }

        FindTicketOptions options = FindTicketOptions.getInstance();
        OfferList listing = options.getSelectedOfferList();
        int quantity = options.getSelectedQuantity();
        TextView summary = findViewById(R.id.reviewSeatsSummary);
        summary.setText(getString(R.string.axs_fs_review_seats_summary, listing.sectionName, listing.rowName,
                quantity, listing.askPrice * quantity));

        findViewById(R.id.reviewSeatsNext).setOnClickListener(new OnIntendedClickListener() {
            @Override
            public void onIntendedClick() {
                Intent intent = new Intent(ReviewSeatsActivity.this, ConfirmPhoneNumberActivity.class);
                intent.putExtra("selectedOffer", serializedOffer);
                startActivity(intent);
            }
        });
        setTrackPageName("fs review seats");
        setTrackPageType("fs purchase flow");
    }
}
