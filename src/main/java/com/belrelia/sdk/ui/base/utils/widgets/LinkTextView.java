/*
 * Shows HTML text and, on each setText, swaps every URL span for an inner span. The inner span
 * sends clicks to an optional listener instead of the default URLSpan action, and it never draws
 * an underline. The constructor reads once whether the base link styling is skipped.
 * setOnLinkClickListener stores the callback that each span reads when clicked, so a listener set
 * after the text still takes effect.
 */
package com.belrelia.sdk.ui.base.utils.widgets;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import com.belrelia.sdk.ui.base.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class LinkTextView extends HtmlTextView {

    public final class ExtURLSpan extends URLSpan {

        public ExtURLSpan(String url) {
            super(url);
        }

        @Override
        public void onClick(View widget) {
            // Read at click time, so with no listener set a click does nothing.
            Function2<? super LinkTextView, ? super String, Unit> clickListener = linkClickListener;
            if (clickListener != null) {
                clickListener.invoke(LinkTextView.this, getURL());
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // When overrideLinkColor is true, the base styling is skipped, so the link keeps the
            // text's normal paint color instead of the link color.
            if (!overrideLinkColor) {
                super.updateDrawState(ds);
            }
            // Applied after the base call, which turns underline on, so links are never underlined
            // in either case.
            ds.setUnderlineText(false);
        }
    }

    private Function2<? super LinkTextView, ? super String, Unit> linkClickListener;
    private final boolean overrideLinkColor;

    public LinkTextView(Context context) {
        this(context, null);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Defaults to false when the attribute is absent; the TypedArray is recycled right after
        // this single read.
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LinkTextView, defStyleAttr, 0);
        overrideLinkColor = a.getBoolean(R.styleable.LinkTextView_axsUIOverrideLinkColor, false);
        a.recycle();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Set before the text so the spans get touch events; LinkMovementMethod sends taps to each
        // ClickableSpan's onClick.
        setMovementMethod(LinkMovementMethod.getInstance());
        super.setText(text, type);

        // Text stored as a non-spannable yields null and skips the span rewrite.
        final Spannable spanText = getText() instanceof Spannable
                ? (Spannable) getText()
                : null;

        if (spanText != null) {
            final URLSpan[] spans = spanText.getSpans(0, spanText.length(), URLSpan.class);

            if (spans != null) {
                for (URLSpan span : spans) {
                    final int startIndex = spanText.getSpanStart(span);
                    final int endIndex = spanText.getSpanEnd(span);
                    final int flags = spanText.getSpanFlags(span);

                    // Each span is replaced at its old start, end and flags, e.g. a link over
                    // characters 4 to 9 keeps that range and now clicks through linkClickListener.
                    final ExtURLSpan extUrlSpan = new ExtURLSpan(span.getURL());
                    spanText.removeSpan(span);
                    spanText.setSpan(extUrlSpan, startIndex, endIndex, flags);
                }
            }
        }
    }

    public final void setOnLinkClickListener(Function2<? super LinkTextView, ? super String, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.linkClickListener = listener;
    }
}
