/*
 * An abstract LinearLayout that renders one event row as an EventMvpView, with a subclass
 * supplying its BaseEventPresenter. The constructor reads two XML attributes: one picks the card
 * or plain layout, the other controls whether the tickets section shows. Nothing is inflated in
 * the constructor. init() must run before any setter, because it inflates the layout, finds every
 * child view and only then attaches itself to the presenter; a setter called earlier would hit
 * null fields. The presenter's init then fills the title, place, date and time through the setters
 * below.
 */
package com.belrelia.sdk.ui.presentation.myevents.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.presentation.myevents.events.EventMvpView;
import com.squareup.picasso.Picasso;

public abstract class BaseEventView extends LinearLayout implements EventMvpView {

    private ImageView image;
    private TextView month;
    private TextView date;
    private View dateLayout;
    private TextView day;
    private TextView title;
    private TextView time;
    private TextView placeText;
    private TextView ticketsCountText;
    private TextView ticketsStatusText;
    private TextView pendingText;
    private TextView sentText;
    private LinearLayout ticketsLayout;
    /**
     * Defaults to true and chooses between the card layout axs_item_event and the plain
     * axs_layout_event_view in init.
     */
    private boolean wrapInCard;
    /**
     * Defaults to true; when false, init hides the tickets section, and nothing in this class
     * shows it again.
     */
    private boolean isTicketsVisible;

    public BaseEventView(Context context) {
        this(context, null);
    }

    public BaseEventView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseEventView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // With null attrs, as passed from the one-argument constructor, both flags take their
        // default of true.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.EventView,
                0, 0);
        try {
            wrapInCard = typedArray.getBoolean(R.styleable.EventView_wrapInCard, true);
            isTicketsVisible = typedArray.getBoolean(R.styleable.EventView_ticketsVisible, true);
        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            typedArray.recycle();
        }
    }

    /**
     * Reads the presenter's event, so it only works after the presenter's init. A null or empty
     * URL leaves the image view's visibility as it was.
     */
    public void displayImageIfPossible() {
        String imageUrl = getPresenter().getImageUrl();

        if (!TextUtils.isEmpty(imageUrl)) {
            Picasso.get()
                    .load(imageUrl)
                    .into(image, null);
            image.setVisibility(VISIBLE);
        }
    }

    @Override
    public String getString(int resId, int value) {
        return getResources().getString(resId, value);
    }

    @Override
    public String getString(int resId) {
        return getResources().getString(resId);
    }

    public void hideImage() {
        image.setVisibility(GONE);
    }

    public void init() {
        if (wrapInCard) {
            LinearLayout.inflate(getContext(), R.layout.axs_item_event, this);
        } else {
            LinearLayout.inflate(getContext(), R.layout.axs_layout_event_view, this);
        }

        image = findViewById(R.id.event_image);
        month = findViewById(R.id.month_text);
        date = findViewById(R.id.date_text);
        dateLayout = findViewById(R.id.date_layout);
        day = findViewById(R.id.day_text);
        title = findViewById(R.id.title_text);
        time = findViewById(R.id.time_text);
        placeText = findViewById(R.id.place_text);
        ticketsCountText = findViewById(R.id.count_text);
        ticketsStatusText = findViewById(R.id.status_text);
        pendingText = findViewById(R.id.pending_text);
        sentText = findViewById(R.id.sent_text);
        ticketsLayout = findViewById(R.id.tickets_layout);

        if (!isTicketsVisible) {
            ticketsLayout.setVisibility(GONE);
        }

        // Attached after every findViewById, so presenter callbacks made from here on find their
        // views.
        getPresenter().onAttachView(this);
    }

    @Override
    public void setDate(String month, String date, String day) {
        this.month.setText(month);
        this.date.setText(date);
        this.day.setText(day);
    }

    @Override
    public void setDeliveryDelayed(boolean isDelivered) {
        if (isDelivered) {
            pendingText.setVisibility(VISIBLE);
            pendingText.setText(getContext().getString(R.string.axs_delivery_delayed_text));
        } else {
            pendingText.setVisibility(GONE);
        }
    }

    @Override
    public void setPendingEmail(String email) {
        pendingText.setText(getContext().getString(R.string.axs_pending_email, email));
    }

    @Override
    public void setPendingVisible(boolean isShown) {
        // Pending and sent messages are mutually exclusive. When pending, the date block gets the
        // CTA color background with CTA text color; when sent, it gets the sent drawable with
        // CTA-colored text.
        pendingText.setVisibility(isShown ? VISIBLE : GONE);
        sentText.setVisibility(isShown ? GONE : VISIBLE);
        // setBackgroundResource accepts both a color and a drawable resource id, so either branch
        // works here.
        dateLayout.setBackgroundResource(isShown ? R.color.axsSdkCtaColor : R.drawable.axs_sent_date_bg);

        int color;

        if (isShown) {
            color = ContextCompat.getColor(getContext(), R.color.axsSdkCtaTextColor);
        } else {
            color = ContextCompat.getColor(getContext(), R.color.axsSdkCtaColor);
        }

        date.setTextColor(color);
        month.setTextColor(color);
        day.setTextColor(color);
    }

    @Override
    public void setPlace(String place) {
        placeText.setText(place);
    }

    @Override
    public void setSentEmail(String email) {
        sentText.setText(getContext().getString(R.string.axs_sent_email, email));
    }

    @Override
    public void setStatusText(String status) {
        ticketsStatusText.setText(status);
    }

    @Override
    public void setTicketsBackground(boolean isFilled) {
        // Mirrors the date colors: the stroked outline uses CTA-colored text, the filled
        // background uses the CTA text color.
        if (!isFilled) {
            ticketsCountText.setBackgroundResource(R.drawable.axs_bg_ticket_stroked);
            ticketsCountText.setTextColor(getResources().getColor(R.color.axsSdkCtaColor));
        } else {
            ticketsCountText.setBackgroundResource(R.drawable.axs_bg_ticket_filled);
            ticketsCountText.setTextColor(getResources().getColor(R.color.axsSdkCtaTextColor));
        }
    }

    @Override
    public void setTicketsCount(String countText) {
        ticketsCountText.setText(countText);
    }

    @Override
    public void setTime(String time) {
        this.time.setText(time);
    }

    @Override
    public void setTimeVisibility(boolean isShown) {
        if (isShown) {
            time.setVisibility(VISIBLE);
        } else {
            // GONE collapses the time row's space instead of leaving a gap.
            time.setVisibility(GONE);
        }
    }

    @Override
    public void setTitle(String title) {
        this.title.setText(title);
    }

    public abstract BaseEventPresenter getPresenter();

}
