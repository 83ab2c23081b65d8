package coil.engine;

import checks.Checks;

import android.database.Cursor;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import textfield.Subscription;

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.offline.ProgressiveDownloader;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.cache.CacheWriter;
import com.google.android.exoplayer2.util.Consumer;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.MutableFlags;
import com.calreren.sdk.android.ui.view.JGOMainViewLayout;

import geometry.EdgeInsets;

import java.util.Map;

import windowinsets.InsetsListener;
import windowinsets.WindowInsetsData;

/**
 * Shared callback implementation; what {@code target} holds depends on the constructor used,
 * and each callback casts it to the type it expects.
 */
public final class ListenerAdapter implements RequestListener2.RequestListenerFactory, SQLiteEventStore.b_2, ListenerSet.IterationFinishedEvent,
		Consumer, MediaCodecUtil.f_2, CacheWriter.ProgressListener, DrmSessionManagerProvider, InsetsListener {

	/**
	 * Set once per constructor. Only the callbacks that cast target to the type that constructor
	 * stored may be called; the others fail with ClassCastException.
	 */
	public final Object target;

	public ListenerAdapter(Format format) {
		target = format;
	}

	public ListenerAdapter(Player player) {
		target = player;
	}

	public ListenerAdapter(DrmSessionManager drmSessionManager) {
		target = drmSessionManager;
	}

	public ListenerAdapter(ProgressiveDownloader progressiveDownloader) {
		target = progressiveDownloader;
	}

	public ListenerAdapter(JGOMainViewLayout jgoMainViewLayout) {
		target = jgoMainViewLayout;
	}

	public ListenerAdapter(RequestListener2 requestListener) {
		target = requestListener;
	}

	public ListenerAdapter(Map map) {
		target = map;
	}

	@Override
	public int a(Object codecInfo) {
		return MediaCodecUtil.c((Format) target, (MediaCodecInfo) codecInfo);
	}

	/**
	 * Expects the Map constructor; o must be a Cursor.
	 */
	@Override
	public Object apply(Object o) {
		return SQLiteEventStore.B((Map) target, (Cursor) o);
	}

	@Override
	public DrmSessionManager get(MediaItem mediaItem) {
		return ProgressiveMediaSource.Factory.a((DrmSessionManager) target, mediaItem);
	}

	@Override
	public void invoke(Object listener, MutableFlags flags) {
		((Player.EventListener) listener).onEvents((Player) target, (Player.Events) flags);
	}

	@Override
	public void accept(Object dispatcher) {
		((DrmSessionEventListener.EventDispatcher) dispatcher).drmSessionManagerError((Exception) target);
	}

	@Override
	public void onProgress(long contentLength, long bytesCached, long newBytesCached) {
		ProgressiveDownloader.a((ProgressiveDownloader) target, contentLength, bytesCached, newBytesCached);
	}

	@Override
	public WindowInsetsData onApplyWindowInsets(View view, WindowInsetsData insets) {
		JGOMainViewLayout layout = (JGOMainViewLayout) target;
		JGOMainViewLayout.JGOMainViewLayoutCompanion companion = JGOMainViewLayout.Companion;
		Checks.parameterNotNull(layout, "this$0");
		// The type masks are raw ints; the assertion messages name the WindowInsetsCompat types
		// they were written for.
		EdgeInsets cutoutInsets = insets.getInsets(135);
		Checks.valueNotNull(cutoutInsets, "insets.getInsets(WindowI…pat.Type.displayCutout())");
		EdgeInsets imeInsets = insets.getInsets(15);
		Checks.valueNotNull(imeInsets, "insets.getInsets(WindowI…wInsetsCompat.Type.ime())");
		// With the IME shown, bottom padding equals the IME bottom inset so content stays above
		// it; when hidden, padding resets to 0 so it does not linger.
		boolean imeVisible = insets.isVisible(8);
		EdgeInsets barInsets;
		if (imeVisible) {
			Checks.valueNotNull(view, "v");
			view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), imeInsets.bottom);
			// Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; only portrait with the IME
			// visible uses the separate bar insets.
			if (layout.getResources().getConfiguration().orientation != 2) {
				barInsets = insets.getInsets(133);
				Checks.valueNotNull(barInsets, "{\n                    //…      )\n                }");
			} else {
				barInsets = cutoutInsets;
			}
		} else {
			Checks.valueNotNull(view, "v");
			view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), 0);
			barInsets = cutoutInsets;
		}
		// Needed so the changed padding takes effect in the next layout pass.
		view.requestLayout();
		// Tablet layouts leave the spacer height untouched.
		if (!layout.isTabletLayout) {
			View spacer = layout.statusBarSpacer;
			ViewGroup.LayoutParams layoutParams = spacer.getLayoutParams();
			layoutParams.height = barInsets.bottom;
			spacer.setLayoutParams(layoutParams);
		}

		view.addOnLayoutChangeListener(new Subscription(layout, barInsets, imeVisible));

		WindowInsetsData.BuilderImpl builder;
		// The builder is picked by platform level: 30 and up, 29, then everything older.
		if (Build.VERSION.SDK_INT >= 30) {
			builder = new WindowInsetsData.Api30BuilderImpl(insets);
		} else if (Build.VERSION.SDK_INT >= 29) {
			builder = new WindowInsetsData.Api29BuilderImpl(insets);
		} else {
			builder = new WindowInsetsData.LegacyBuilderImpl(insets);
		}
		// Passes the cutout insets on without their top edge.
		builder.setInsets(7, EdgeInsets.of(cutoutInsets.left, 0, cutoutInsets.right, cutoutInsets.bottom));
		// Example: cutout insets of left 12, top 48, right 12, bottom 0 are set as 12, 0, 12, 0.
		return builder.build();
	}
}
