/*
 * Adjusts the main layout to window insets. It pads the view's bottom by imeInsets when
 * isVisible(8) is true, sizes the status-bar spacer from the chosen barInsets on non-tablet
 * layouts, and hooks a Subscription to later layout changes. The insets are then passed on with
 * the top edge of cutoutInsets cleared.
 */
package coil.engine;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.internal.Intrinsics;

import textfield.Subscription;

import com.calreren.sdk.android.ui.view.JGOMainViewLayout;

/**
 * The main layout's window-insets callback. (The player, download and event-store lambdas that
 * were merged into this class belong to those libraries, which hold their own.)
 */
public final class ListenerAdapter implements OnApplyWindowInsetsListener {

	/**
	 * Held as Object, but the only constructor sets it to a JGOMainViewLayout, so the cast in
	 * onApplyWindowInsets holds.
	 */
	public final Object target;

	public ListenerAdapter(JGOMainViewLayout jgoMainViewLayout) {
		target = jgoMainViewLayout;
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
		JGOMainViewLayout layout = (JGOMainViewLayout) target;
		Intrinsics.checkNotNullParameter(layout, "this$0");
		Insets cutoutInsets = insets.getInsets(135);
		Intrinsics.checkNotNullExpressionValue(cutoutInsets, "insets.getInsets(WindowI…pat.Type.displayCutout())");
		Insets imeInsets = insets.getInsets(15);
		Intrinsics.checkNotNullExpressionValue(imeInsets, "insets.getInsets(WindowI…wInsetsCompat.Type.ime())");
		boolean imeVisible = insets.isVisible(8);
		Insets barInsets;
		// With imeVisible true and an imeInsets bottom of 840, the bottom padding becomes 840.
		// Once hidden, it drops back to 0, and the other three paddings are kept either way.
		if (imeVisible) {
			Intrinsics.checkNotNullExpressionValue(view, "v");
			view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), imeInsets.bottom);
			// The spacer uses getInsets(133) only when imeVisible is true and the orientation
			// isn't 2. In every other case it uses cutoutInsets.
			if (layout.getResources().getConfiguration().orientation != 2) {
				barInsets = insets.getInsets(133);
				Intrinsics.checkNotNullExpressionValue(barInsets, "{\n                    //…      )\n                }");
			} else {
				barInsets = cutoutInsets;
			}
		} else {
			Intrinsics.checkNotNullExpressionValue(view, "v");
			view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
			barInsets = cutoutInsets;
		}
		// The padding has just changed, so a new layout pass is requested before the spacer is
		// resized.
		view.requestLayout();
		if (!layout.isTabletLayout()) {
			View spacer = layout.getStatusBarSpacer();
			ViewGroup.LayoutParams layoutParams = spacer.getLayoutParams();
			layoutParams.height = barInsets.top;
			spacer.setLayoutParams(layoutParams);
		}

		// Each dispatch adds another listener carrying this call's layout, barInsets and
		// imeVisible.
		view.addOnLayoutChangeListener(new Subscription(layout, barInsets, imeVisible));

		// The builder picks its implementation by platform level.
		WindowInsetsCompat.Builder builder = new WindowInsetsCompat.Builder(insets);
		// Passes the cutout insets on without their top edge.
		builder.setInsets(7, Insets.of(cutoutInsets.left, 0, cutoutInsets.right, cutoutInsets.bottom));
		return builder.build();
	}
}
