package com.calreren.sdk.box;

import app.layout.PagerBox;
import app.layout.PagerItem;
import app.layout.ViewBinder;
import com.calreren.sdk.box.params.JGONodeAttribute;
import com.calreren.sdk.box.params.JGONodeAttributeKey;
import com.calreren.sdk.box.params.JGONodeAttributeValueType;
import com.calreren.sdk.network.models.JGOPagerBoxModel;
import java.util.List;

/**
 * A pager ("carousel") box: its children are its pages, shown one at a time. The page shown is
 * its currentPageIndex attribute (the view reports the page the user moved to), and currentPage
 * holds that page's box name; the model's transition says how pages change.
 */
public final class JGOPagerBox extends JGOBox implements PagerBox {
    /** How one page gives way to the next. */
    public enum Transition {
        FADE,
        SLIDE_HORIZONTAL,
        SLIDE_VERTICAL;

        /** The model's name ("fade", "slideVertical", ...); anything else slides horizontally. */
        public static Transition fromName(String name) {
            if ("fade".equalsIgnoreCase(name)) {
                return FADE;
            }
            if ("slideVertical".equalsIgnoreCase(name) || "slide_vertical".equalsIgnoreCase(name)) {
                return SLIDE_VERTICAL;
            }
            return SLIDE_HORIZONTAL;
        }
    }

    public final Transition transition;
    public final JGONodeAttribute<Integer> currentPageIndexAttribute;
    public final JGONodeAttribute<String> currentPage;

    public JGOPagerBox(BoxParameters<JGOPagerBoxModel> params) {
        super(params);
        this.transition = Transition.fromName(params.spec.transition);
        this.currentPageIndexAttribute = createAttribute(null, JGONodeAttributeKey.PAGERBOX_CURRENT_PAGE_INDEX,
                JGONodeAttributeValueType.IntType.INSTANCE, 0);
        this.currentPage = createAttribute(null, JGONodeAttributeKey.PAGERBOX_CURRENT_PAGE,
                JGONodeAttributeValueType.StringType.INSTANCE, pageName(0));
    }

    private String pageName(int index) {
        List<JGOBox> pages = getChildBoxes();
        return index >= 0 && index < pages.size() ? pages.get(index).getName() : null;
    }

    @Override
    public Transition getTransition() {
        return transition;
    }

    public int getCurrentPageIndex() {
        Integer index = currentPageIndexAttribute.getValue();
        return index == null ? 0 : index;
    }

    /** The page at [index] is shown (out-of-range pages are ignored). */
    @Override
    public void setCurrentPage(int index) {
        if (index < 0 || index >= getChildBoxes().size() || index == getCurrentPageIndex()) {
            return;
        }
        currentPageIndexAttribute.set(index);
        currentPage.set(pageName(index));
    }

    @Override
    public ScrollDirection getDefaultScrollDirection() {
        return transition == Transition.SLIDE_VERTICAL ? ScrollDirection.VERTICAL : ScrollDirection.HORIZONTAL;
    }

    @Override
    public void bind(PagerItem view) {
        ViewBinder.BindingHelper.bind(this, view);
    }
}
