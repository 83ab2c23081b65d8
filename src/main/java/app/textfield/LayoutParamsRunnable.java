package app.textfield;

import android.view.ViewGroup;

/**
 * Applies computed layout params to a box view's outermost view on a later pass, once the view's
 * current layout has finished.
 */
public final class LayoutParamsRunnable implements Runnable {
    public final BaseBoxView<?, ?> owner;
    public final ViewGroup.LayoutParams params;

    public LayoutParamsRunnable(BaseBoxView<?, ?> owner, ViewGroup.LayoutParams params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public void run() {
        owner.content.setLayoutParams(params);
    }
}
