package app.widget;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows its children turned by a multiple of 90 degrees clockwise. At 90 or 270 degrees the
 * children are measured with width and height swapped, so a horizontal slider fills a tall box.
 */
public class RotatingLayout extends FrameLayout {
    private int angle;

    public RotatingLayout(Context context) {
        super(context);
    }

    public int getAngle() {
        return angle;
    }

    /** Other values than multiples of 90 are rounded down to one. */
    public void setAngle(int angle) {
        int normalized = ((angle % 360) + 360) % 360 / 90 * 90;
        if (normalized != this.angle) {
            this.angle = normalized;
            requestLayout();
        }
    }

    private boolean isSideways() {
        return angle == 90 || angle == 270;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (isSideways()) {
            super.onMeasure(heightMeasureSpec, widthMeasureSpec);
            setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isSideways()) {
                child.layout(0, 0, height, width);
            } else {
                child.layout(0, 0, width, height);
            }
            // Turned about the top left corner, then moved back inside this layout.
            child.setPivotX(0f);
            child.setPivotY(0f);
            child.setRotation(angle);
            child.setTranslationX(angle == 90 || angle == 180 ? width : 0f);
            child.setTranslationY(angle == 180 || angle == 270 ? height : 0f);
        }
    }
}
