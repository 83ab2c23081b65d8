/*
 * Shows a pager box's child boxes as pages of a ViewPager2, one built layout per page. Selection
 * flows both ways: a page change callback writes the position back to the box, and setPageIndex
 * moves the pager, waiting for layout when needed. ignorePageSelection is shared by both: while
 * setBox swaps the adapter, it mutes the write-back and makes page moves unanimated. The box's
 * transition picks the page transformer or orientation once, in the constructor.
 */
package app.textfield;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.calreren.sdk.android.ui.LayoutUtils;
import com.calreren.sdk.box.JGOPagerBox;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import app.layout.BoxNode;
import app.layout.DpConverter;
import app.layout.PagerBox;
import app.layout.PagerItem;

public final class PagerBoxView extends ScrollableBox<PagerBox, ViewPager2> implements PagerItem {

    public boolean ignorePageSelection;

    public PagerBoxView(Context context, DpConverter viewport, PagerBox box) {
        super(new ViewPager2(context), box, ScrollInteractionHelper.PAGER_SCROLL_ENABLER, viewport, null, 16);
        view.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (!ignorePageSelection) {
                    PagerBoxView.this.box.setCurrentPage(position);
                }
            }
        });

        // The transition is read only here, so a later box with a different transition changes
        // neither orientation nor transformer.
        JGOPagerBox.Transition transition = this.box.getTransition();
        switch (transition) {
            case FADE:
                view.setPageTransformer(new FadeSlideTransformer());
                break;
            case SLIDE_HORIZONTAL:
                break;
            case SLIDE_VERTICAL:
                view.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
                break;
            default:
                // A transition with no case throws from the constructor, so the view is never
                // built.
                throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public void setPageIndex(int pageIndex) {
        // animated is captured now, so a deferred move keeps the value ignorePageSelection had at
        // call time.
        boolean animated = !ignorePageSelection;
        View pagerView = view;
        if (ViewCompat.isLaidOut(pagerView) && !pagerView.isLayoutRequested()) {
            view.setCurrentItem(pageIndex, animated);
        } else {
            // Select the page once the next layout has happened.
            pagerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(
                        View v,
                        int left,
                        int top,
                        int right,
                        int bottom,
                        int oldLeft,
                        int oldTop,
                        int oldRight,
                        int oldBottom
                ) {
                    // Removing itself first makes the listener one-shot; each deferred call
                    // registers its own listener.
                    v.removeOnLayoutChangeListener(this);
                    view.setCurrentItem(pageIndex, animated);
                }
            });
        }
    }

    @Override
    public void setBox(PagerBox box) {
        // Page selection callbacks are ignored while the adapter is replaced.
        ignorePageSelection = true;
        // The finally block resets the flag even if building the adapter throws, so later swipes
        // still reach the box.
        try {
            super.setBox(box);
            // A new adapter is built on every setBox, so all pages are rebound from the new
            // children.
            view.setAdapter(new PageAdapter(box.getChildBoxes(), viewport));
        } finally {
            ignorePageSelection = false;
        }
    }

    public static final class PageAdapter extends RecyclerView.Adapter<PageAdapter.PageViewHolder> {
        public final List<BoxNode> items;
        public final DpConverter viewport;

        @SuppressWarnings("unchecked")
        public PageAdapter(@NonNull List<? extends BoxNode> children, @NonNull DpConverter viewport) {
            super();
            // Keeps the passed list itself, not a copy; the unchecked cast is only used to read
            // items.
            this.items = (List<BoxNode>) children;
            this.viewport = viewport;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull PageViewHolder holder, int position) {
            ViewGroup viewGroup = (ViewGroup) holder.itemView;
            // Holders are recycled, so the previous page's layout is removed before the new one is
            // added.
            viewGroup.removeAllViews();
            LayoutUtils.INSTANCE.createAndAddLayout(items.get(position), viewGroup, viewport, -1);
        }

        @NonNull
        @Override
        public PageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // viewType is ignored; every page uses the same FrameLayout holder.
            return new PageViewHolder(context);
        }

        public static final class PageViewHolder extends RecyclerView.ViewHolder {
            public PageViewHolder(Context context) {
                super(new FrameLayout(context));
                // ViewPager2 requires pages that fill it and throws otherwise, hence MATCH_PARENT
                // in both directions.
                itemView.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                ));
            }
        }
    }

    public static final class FadeSlideTransformer implements ViewPager2.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
            // Position 0 is the page shown, -1 one page to the left, 1 one page to the right.
            int width = page.getWidth();
            if (position < -1f) {
                page.setAlpha(0f);
            } else if (position <= 0f) {
                page.setAlpha(1f);
                // Translating by width * -position cancels the pager's slide, so the leaving page
                // stays in place at full opacity.
                page.setTranslationX(width * -position);
            } else if (position <= 1f) {
                // The incoming page is pinned too and fades in: at 0.25 its alpha is 0.75, and its
                // shift of -0.25 width cancels its natural quarter-width offset.
                page.setAlpha(1 - position);
                page.setTranslationX(width * -position);
            } else {
                page.setAlpha(0f);
            }
        }
    }
}
