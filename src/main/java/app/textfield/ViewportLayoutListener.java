package app.textfield;

import android.view.View;

/**
 * Reports each new layout of a box view to its box as position and size in dp, the position relative to the content of
 * the view it is laid out in (inside that view's padding, which is its box's padding).
 */
public final class ViewportLayoutListener implements View.OnLayoutChangeListener {
    public final BaseBoxView<?, ?> owner;

    public ViewportLayoutListener(BaseBoxView<?, ?> owner) {
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View parent = (View) view.getParent();
        owner.box.setBounds(owner.viewport.pxToDp(view.getX() - parent.getPaddingLeft()), owner.viewport.pxToDp(view.getY() - parent.getPaddingTop()),
                owner.viewport.pxToDp((float) (right - left)), owner.viewport.pxToDp((float) (bottom - top)));
    }
}
