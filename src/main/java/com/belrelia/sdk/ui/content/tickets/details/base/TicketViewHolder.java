/*
 * Binds one ticket of an order into a list row. It fills the embedded ticket view, then shows or
 * hides the price code, VIP icon, listed badge, neighborhood, seat description and entrance info
 * according to which values are present. The seat description joins the ticket's seat fields in an
 * order set by the order's region, plus a seat id for general-admission tickets on two order
 * systems. The context and order given at construction are used on every bind.
 */
package com.belrelia.sdk.ui.content.tickets.details.base;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrelia.sdk.core.managers.locale.LocalesRepository;
import com.belrelia.sdk.core.models.AXSOrder;
import com.belrelia.sdk.core.models.AXSTicket;
import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.base.utils.adapters.SimpleViewHolder;
import com.belrelia.sdk.ui.base.utils.ext.AndroidExtUtilsKt;
import com.belrelia.sdk.ui.base.utils.widgets.ExtTextView;
import com.belrelia.sdk.ui.template.AXSTicketView;

import java.util.ArrayList;

import kotlin.text.StringsKt;


import kotlin.collections.CollectionsKt;

public class TicketViewHolder extends SimpleViewHolder<AXSTicket> {
    private final Context context;
    private final AXSOrder order;

    /**
     * context supplies the separator and seat-id strings for buildSeatDescription. order decides
     * the field order and whether a seat id is added.
     */
    public TicketViewHolder(ViewGroup parent, int i, Context context, AXSOrder order) {
        super(i, parent);
        this.context = context;
        this.order = order;
    }

    /**
     * Works in two stages, each dropping null or blank parts before joining. Seat parts join with
     * the parts separator, then the seat text and optional seat id join with the description
     * separator. Example: a non-UK, non-GA ticket with seatInfo "Row 5", seatInfo2 "Seat 12" and
     * blank attributes gives "Row 5", the parts separator, then "Seat 12". When every part is
     * blank, the result is an empty string, not null.
     */
    private final String buildSeatDescription(AXSTicket item) {
        Iterable parts;
        // UK orders put seatInfo2 ahead of seatInfo, while other regions put seatInfo first. Seat
        // attributes come last in both cases.
        if (this.order.getRegion() == LocalesRepository.RegionData.UK) {
            parts = CollectionsKt.listOf(new String[]{item.getSeatInfo2(), item.getSeatInfo(), item.getSeatAttributes()});
        } else {
            parts = CollectionsKt.listOf(new String[]{item.getSeatInfo(), item.getSeatInfo2(), item.getSeatAttributes()});
        }
        ArrayList seatParts = new ArrayList();
        for (Object part : parts) {
            String text = (String) part;
            boolean notBlank = true;
            if (text == null || StringsKt.isBlank(text)) {
                notBlank = false;
            }
            if (notBlank) {
                seatParts.add(part);
            }
        }
        // With no usable parts the seat text becomes null, so the second stage drops it.
        if (!(!seatParts.isEmpty())) {
            seatParts = null;
        }
        // A limit of -1 means no truncation, so the "..." text never appears.
        String seatInfo = seatParts != null ? CollectionsKt.joinToString(seatParts, this.context.getString(R.string.axs_ticket_detail_description_parts_separator), "", "", -1, "...", null) : null;
        // GA tickets on Flash orders use getSeatId, and GA tickets on Veritix orders use
        // getPrimarySeatId. Every other combination has no seat id.
        String primarySeatId = (!item.isGA() || this.order.getSystem() != AXSOrder.System.Flash) ? (!item.isGA() || this.order.getSystem() != AXSOrder.System.Veritix) ? null : item.getPrimarySeatId() : item.getSeatId();
        // A present seat id is wrapped in the seat-id format string before the second filter.
        parts = CollectionsKt.listOf(new String[]{seatInfo, primarySeatId != null ? this.context.getString(R.string.axs_ticket_detail_seat_id_format, primarySeatId) : null});
        ArrayList descriptionParts = new ArrayList();
        for (Object descriptionPart : parts) {
            String descriptionText = (String) descriptionPart;
            boolean descriptionNotBlank = true;
            if (descriptionText == null || StringsKt.isBlank(descriptionText)) {
                descriptionNotBlank = false;
            }
            if (descriptionNotBlank) {
                descriptionParts.add(descriptionPart);
            }
        }
        return CollectionsKt.joinToString(descriptionParts, this.context.getString(R.string.axs_ticket_detail_description_separator), "", "", -1, "...", null);
    }

    @Override
    public void bind(AXSTicket item) {
        // The base bind runs first, before any views are filled.
        super.bind(item);
        AXSTicketView axsTicketDetailsItemTicketDetail = (AXSTicketView) this.itemView.findViewById(R.id.axsTicketDetailsItemTicketDetail);
        axsTicketDetailsItemTicketDetail.fromTicket(item);
        AXSTicketView ticketView = (AXSTicketView) this.itemView.findViewById(R.id.axsTicketDetailsItemTicketDetail);
        ExtTextView sectionView = (ExtTextView) ticketView.findViewById(R.id.axsTicketSection);
        AndroidExtUtilsKt.marquee(sectionView);
        boolean hasEntranceInfo = false;
        // A price code counts when it is non-null and non-empty. A whitespace-only code still
        // counts here, unlike the blank checks in buildSeatDescription.
        final boolean hasPriceCode = (item.getPriceCode() != null) && (((CharSequence) item.getPriceCode()).length() > 0);
        TextView priceCodeView = (TextView) this.itemView.findViewById(R.id.axsTicketDetailsItemPriceCode);
        AndroidExtUtilsKt.makeVisibleOrGone(priceCodeView, hasPriceCode);
        ImageView vipIconView = (ImageView) this.itemView.findViewById(R.id.axsTicketDetailsItemVipIcon);
        // The VIP icon needs both a price code and isVip, so a VIP ticket without a price code
        // shows no icon.
        AndroidExtUtilsKt.makeVisibleOrGone(vipIconView, hasPriceCode && item.isVip());
        TextView priceCodeTextView = (TextView) this.itemView.findViewById(R.id.axsTicketDetailsItemPriceCode);
        // Text is set even when the view is hidden, so a null price code clears text left over
        // from a recycled row.
        priceCodeTextView.setText(item.getPriceCode());
        final boolean isListed = item.getStatus() == AXSTicket.Status.Listed;
        TextView listedView = (TextView) this.itemView.findViewById(R.id.axsTicketDetailsItemListed);
        AndroidExtUtilsKt.makeVisibleOrGone(listedView, isListed);
        TextView listedSeparatorView = (TextView) this.itemView.findViewById(R.id.axsTicketDetailsItemListedSeparator);
        // The separator shows only when both the listed badge and the price code are shown.
        AndroidExtUtilsKt.makeVisibleOrGone(listedSeparatorView, isListed && hasPriceCode);
        TextView neighborhoodView = (TextView) this.itemView.findViewById(R.id.axsTicketDetailsItemNeighborghood);
        String neighborhood = item.getNeighborhood();
        // The neighborhood shows when it is non-null and non-empty, and its text is set in both
        // cases.
        AndroidExtUtilsKt.makeVisibleOrGone(neighborhoodView, !(neighborhood == null || neighborhood.length() == 0));
        TextView neighborhoodTextView = (TextView) this.itemView.findViewById(R.id.axsTicketDetailsItemNeighborghood);
        neighborhoodTextView.setText(item.getNeighborhood());
        String seatDescription = buildSeatDescription(item);
        TextView seatDescriptionView = (TextView) this.itemView.findViewById(R.id.axsTicketDetailsItemSeatDescription);
        // buildSeatDescription never returns null, so isBlank is applied directly and an empty
        // result hides the row.
        AndroidExtUtilsKt.makeVisibleOrGone(seatDescriptionView, !StringsKt.isBlank(seatDescription));
        TextView seatDescriptionTextView = (TextView) this.itemView.findViewById(R.id.axsTicketDetailsItemSeatDescription);
        seatDescriptionTextView.setText(seatDescription);
        LinearLayout entranceInfoGroup = (LinearLayout) this.itemView.findViewById(R.id.axsTicketDetailsItemEntranceInfoGroup);
        String entranceInfo = item.getEntranceInfo();
        // Entrance info shows when non-empty. Its text is still set below, so a recycled row does
        // not keep earlier text.
        if (!(entranceInfo == null || entranceInfo.length() == 0)) {
            hasEntranceInfo = true;
        }
        AndroidExtUtilsKt.makeVisibleOrGone(entranceInfoGroup, hasEntranceInfo);
        TextView entranceInfoView = (TextView) this.itemView.findViewById(R.id.axsTicketDetailsItemEntranceInfo);
        entranceInfoView.setText(item.getEntranceInfo());
    }
}
