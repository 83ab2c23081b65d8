/*
 * A vertical layout that centers an indeterminate progress bar horizontally, starting hidden as
 * GONE until a caller shows it.
 */
package app.textfield;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;

import androidx.annotation.NonNull;

/**
 * Lint is silenced because the only constructor takes an Activity, so the view cannot be inflated
 * from XML.
 */
@SuppressLint("ViewConstructor")
public final class LoadingIndicatorView extends LinearLayout {
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Activity activity;

    public LoadingIndicatorView(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        this.progressBar = new ProgressBar(activity);
        this.progressBar.setIndeterminate(true);

        setVisibility(GONE);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);

        // The zero-size spacers split the free height 0.8 to 0.165, e.g. 965 px leaves 800 above
        // and 165 below, so the bar sits low.
        addView(new Space(this.activity), new LinearLayout.LayoutParams(0, 0, 0.8f));
        addView(this.progressBar, new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        ));
        addView(new Space(this.activity), new LinearLayout.LayoutParams(0, 0, 0.165f));
    }
}
