/*
 * Holds four untyped slots whose contents depend on which constructor ran, and each group of
 * methods casts the slots back to the types its own constructor stored, so calling a method on an
 * instance built another way ends in a ClassCastException. The pointer setup turns a raw pointer
 * event into changes, hit-tests them into a tree of filter nodes and dispatches both passes. The
 * lazy-layout setup composes, measures and caches item placeables by index. The browser-switch
 * setup validates a request, saves it as pending JSON and starts the activity or reports the error
 * to the fragment. The location setup stops updates and chains to the next stoppable, and the
 * split setup forwards file processing.
 */
package app.telvitor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory;
import androidx.compose.runtime.collection.MutableVector;
import androidx.compose.ui.node.HitTestResult;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.constraintlayout.solver.SolverVariable;
import androidx.fragment.app.Fragment;

import kotlin.Unit;

import telvitor.TelviTorListener;
import telvitor.TelviTorPersistentStore;
import telvitor.TelviTorRequest;
import telvitor.TelviTorResult;
import telvitor.ChromeCustomTabs;

import changes.PointerChanges;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.play.core.splitcompat.k_2;

import composition.Composer;

import executor.TaskExecutor;

import functions.Function2;

import intents.BrowserIntentBuilder;

import items.ItemsProvider;

import kotlin.jvm.internal.Intrinsics;

import layout.LayoutCoordinates;
import layout.Measurable;
import layout.Placeable;
import layout.SubcomposeMeasureScope;

import location.LocationRequestState;
import location.Stoppable;

import pointer.ConsumedData;
import pointer.Node;
import pointer.NodeParent;
import pointer.PointerId;
import pointer.PointerInputChange;
import pointer.PointerInputChangeEventProducer;
import pointer.PointerInputEvent;
import pointer.PointerInputEventData;
import pointer.PointerInputFilter;
import pointer.PointerType;
import pointer.PositionCalculator;

import pools.SimplePool;

import records.PointerRecord;

import resolve.IntentResolver;

import splits.SplitEntry;
import splits.SplitFileProcessor;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.ZipFile;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holder with four untyped slots; each constructor decides what the slots contain
 * and which of the methods below may be used on the instance.
 */
public class TelviTorHelper implements Stoppable, SplitFileProcessor {

	/**
	 * Created lazily by getInstance, which always uses the constructor taking a Context and a
	 * TaskExecutor.
	 */
	public static TelviTorHelper instance;

	/**
	 * The methods cast these slots without checking, so each method only works on an instance from
	 * the constructor that stored the matching types.
	 */
	public Object first;
	public Object second;
	public Object third;
	public Object fourth;

	/**
	 * In the pointer setup, second is the hit path tracker, third keeps per-pointer data between
	 * events and fourth is one hit result reused for every change.
	 */
	public TelviTorHelper(LayoutNode root) {
		Intrinsics.checkNotNullParameter(root, "root");
		first = root;
		second = new PointerRecord(root.v0);
		third = new PointerInputChangeEventProducer();
		fourth = new HitTestResult<>();
	}

	/**
	 * Synchronized so two threads cannot both see null and build two instances; arguments passed
	 * after the first call are ignored.
	 */
	public static synchronized TelviTorHelper getInstance(
			Context context,
			TaskExecutor configuration) {
		if (instance == null) {
			instance =
					new TelviTorHelper(
							context,
							configuration
					);
		}
		return instance;
	}

	/**
	 * Returns null when the switch may proceed, otherwise the message of the first failing check
	 * in the order request code, return scheme, https handler; for example Integer.MIN_VALUE fails
	 * at once without querying the package manager.
	 */
	public String validateSwitch(int requestCode, Context context, Intent intent) {
		String errorMessage = null;

		if (!isValidRequestCode(requestCode)) {
			errorMessage = "Request code cannot be Integer.MIN_VALUE";
		} else if (!canResolveReturnScheme(context)) {
			errorMessage = "The return url scheme was not set up, incorrectly set up, or more than one Activity"
					+ " on this device defines the same url scheme in it's Android Manifest."
					+ " See https://github.com/braintree/browser-switch-android"
					+ " for more information on setting up a return url scheme.";
		} else if (!canResolveHttps(context)) {
			StringBuilder builder = new StringBuilder("No installed activities can open this URL");
			Uri requestedUri = intent.getData();
			// The URI is appended only when present, so the message never ends in a literal null.
			if (requestedUri != null) {
				builder.append(String.format(": %s", requestedUri.toString()));
			}
			errorMessage = builder.toString();
		}
		return errorMessage;
	}

	/**
	 * The IntentResolver slot is only null-checked; the answer comes from whether the context's
	 * package manager finds at least one activity for a VIEW of a bare https URI.
	 */
	public boolean canResolveHttps(Context context) {
		Objects.requireNonNull((IntentResolver) second);
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
		return !context.getPackageManager().queryIntentActivities(browserIntent, 0).isEmpty();
	}

	/** Returns the measured placeables of the item at {@code index}, composing and caching them on first use. */
	public Placeable[] getPlaceables(int index, long constraints) {
		// The cache is keyed by the boxed index and never cleared here, so constraints only affect
		// the first call for each index; later calls return the stored array.
		Placeable[] placeables = (Placeable[]) ((HashMap) fourth).get(index);
		if (placeables == null) {
			Object key = ((ItemsProvider) first).getKey(index);
			Function2<Composer, Integer, Unit> content = ((LazyLayoutItemContentFactory) second).a(index, key);
			// Subcomposing under the item's key keeps its composition attached to the key rather
			// than to the index.
			List<Measurable> measurables = ((SubcomposeMeasureScope) third).subcompose(key, content);
			int size = measurables.size();
			placeables = new Placeable[size];
			for (int itemIndex = 0; itemIndex < size; itemIndex++) {
				// Every measurable gets the same constraints, and the array keeps the order
				// subcompose returned.
				placeables[itemIndex] = measurables.get(itemIndex).measure(constraints);
			}
			((HashMap) fourth).put(index, placeables);
		}
		return placeables;
	}

	public boolean canResolveReturnScheme(Context context) {
		BrowserIntentBuilder urlResolver = (BrowserIntentBuilder) first;
		String returnUrlScheme = (String) fourth;
		Objects.requireNonNull(urlResolver);
		String returnUrl = String.format("%s://", returnUrlScheme);
		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(returnUrl));
		browserIntent.addCategory(Intent.CATEGORY_DEFAULT);
		browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
		Objects.requireNonNull((IntentResolver) second);
		return !context.getPackageManager().queryIntentActivities(browserIntent, 0).isEmpty();
	}

	/**
	 * Converts the raw pointer event into changes, hit-tests every relevant change against the
	 * layout tree and dispatches the result. Bit 0 of the result is set when something was
	 * dispatched, bit 1 when a position change was consumed.
	 */
	public int hitTestAndDispatch(
			PointerInputEvent pointerEvent,
			PositionCalculator positionCalculator,
			boolean isInBounds) {
		// The producer's map outlives this call, so previous values come from the last event in
		// which the pointer was down.
		PointerInputChangeEventProducer producer = (PointerInputChangeEventProducer) third;
		Objects.requireNonNull(producer);
		Map<PointerId, PointerInputChange> changes =
				new LinkedHashMap<>(((List) pointerEvent.pointers).size());
		List pointers = (List) pointerEvent.pointers;
		for (int index = 0; index < pointers.size(); index++) {
			PointerInputEventData data = (PointerInputEventData) pointers.get(index);
			PointerInputChangeEventProducer.PointerInputData previous =
					producer.previousPointerInputData.get(new PointerId(data.id));
			long previousUptime;
			long previousPosition;
			boolean previousDown;
			// A pointer seen for the first time copies its current uptime and position and counts
			// as previously up, so a down here reads as a fresh press.
			if (previous == null) {
				previousUptime = data.uptime;
				previousPosition = data.position;
				previousDown = false;
			} else {
				previousUptime = previous.uptime;
				previousDown = previous.down;
				// The stored screen position is converted to local coordinates through the
				// calculator, which is cast to AndroidComposeView.
				previousPosition = ((AndroidComposeView) positionCalculator).H(previous.positionOnScreen);
			}
			long id = data.id;
			changes.put(new PointerId(id),
					new PointerInputChange(id, data.uptime, data.position, data.down, previousUptime,
							previousPosition, previousDown, new ConsumedData(false, false, 3), data.type,
							data.historical, null));
			boolean down = data.down;
			// Only down pointers are remembered; removing a lifted one makes its next appearance
			// start over as new.
			if (down) {
				producer.previousPointerInputData.put(new PointerId(data.id),
						new PointerInputChangeEventProducer.PointerInputData(data.uptime, data.positionOnScreen, down, null));
			} else {
				producer.previousPointerInputData.remove(new PointerId(data.id));
			}
		}
		PointerRecord event = new PointerRecord(changes, pointerEvent);

		// Hover means no change is pressed now or was pressed before; then every change is
		// hit-tested, otherwise only changes that just went down, so a drag keeps the path built
		// at its press.
		boolean anyPressed = false;
		for (PointerInputChange change : ((Map<PointerId, PointerInputChange>) event.content).values()) {
			if (change.pressed || change.previousPressed) {
				anyPressed = true;
				break;
			}
		}
		boolean hover = !anyPressed;

		for (PointerInputChange change : ((Map<PointerId, PointerInputChange>) event.content).values()) {
			if (!hover && !PointerChanges.changedToDownIgnoreConsumed(change)) {
				continue;
			}
			boolean isTouchEvent = PointerType.isSame(change.type, 1);
			LayoutNode root = (LayoutNode) first;
			long position = change.position;
			HitTestResult hitTestResult = (HitTestResult) fourth;
			Objects.requireNonNull(root);
			Intrinsics.checkNotNullParameter(hitTestResult, "hitTestResult");
			// The position is mapped into the root's local coordinates and the hit test fills the
			// shared result with the filters found there.
			long localPosition = root.w0.a0.H0(position);
			root.w0.a0.N0(localPosition, hitTestResult, isTouchEvent);
			if (!((HitTestResult) fourth).isEmpty()) {
				PointerRecord hitPathTracker = (PointerRecord) second;
				long pointerId = change.id;
				HitTestResult pointerInputFilters = (HitTestResult) fourth;
				Objects.requireNonNull(hitPathTracker);
				Intrinsics.checkNotNullParameter(pointerInputFilters, "pointerInputFilters");
				NodeParent parent = (NodeParent) hitPathTracker.root;
				// Entries 0 through Y-1 of the result's array are walked, each one becoming a
				// level deeper in the tree.
				int lastIndex = pointerInputFilters.Y - 1;
				// Reuse existing nodes along the path as long as they match, then create new ones.
				boolean merging = true;
				for (int filterIndex = 0; filterIndex <= lastIndex; filterIndex++) {
					PointerInputFilter filter = (PointerInputFilter) pointerInputFilters.a[filterIndex];
					Node node = null;
					// For hits A, B, C and a tree holding A then B, nodes A and B are found,
					// marked matched and given the pointer id, then C is missing, merging stops
					// and C is created under B; after that every later filter gets a new node.
					if (merging) {
						MutableVector children = parent.children;
						int childCount = children.g;
						Object found = null;
						if (childCount > 0) {
							Object[] content = children.a;
							for (int childIndex = 0; childIndex < childCount; childIndex++) {
								if (Intrinsics.areEqual(((Node) content[childIndex]).pointerInputFilter, filter)) {
									found = content[childIndex];
									break;
								}
							}
						}
						node = (Node) found;
						if (node != null) {
							node.matched = true;
							// The membership check keeps a pointer id from being added twice to
							// the same node.
							if (!node.pointerIds.i(new PointerId(pointerId))) {
								node.pointerIds.b(new PointerId(pointerId));
							}
						} else {
							merging = false;
						}
					}
					if (node == null) {
						node = new Node(filter);
						node.pointerIds.b(new PointerId(pointerId));
						parent.children.b(node);
					}
					parent = node;
				}
				((HitTestResult) fourth).clear();
			}
		}
		((NodeParent) ((PointerRecord) second).root).removeDetachedFilters();
		// Dispatch happens only after detached filters are pruned, with the tracker's content cast
		// to LayoutCoordinates.
		PointerRecord hitPathTracker = (PointerRecord) second;
		Objects.requireNonNull(hitPathTracker);
		boolean dispatched = ((NodeParent) hitPathTracker.root).dispatchMainEventPass(
				(Map) event.content, (LayoutCoordinates) hitPathTracker.content, event, isInBounds);
		// The final pass is the left operand, so it runs even when the main pass already
		// dispatched.
		int result = ((NodeParent) hitPathTracker.root).dispatchFinalEventPass() || dispatched ? 1 : 0;
		Iterator iterator = ((Map) event.content).values().iterator();
		boolean anyMovementConsumed = false;
		// All changes are visited; any one with a consumed position change sets the flag.
		while (iterator.hasNext()) {
			if (PointerChanges.positionChangeConsumed((PointerInputChange) iterator.next())) {
				anyMovementConsumed = true;
			}
		}
		// For example a dispatched event with one consumed move returns 1 | 2 = 3, and an event
		// with neither returns 0.
		return result | (anyMovementConsumed ? 2 : 0);
	}

	/**
	 * The fragment must implement TelviTorListener, or the cast fails before anything else
	 * happens.
	 */
	public void launchTelviTor(TelviTorRequest telviTorRequest, Fragment fragment) {
		TelviTorListener listener = (TelviTorListener) fragment;

		// The application context of the attached activity is used for validation, persistence and
		// starting the browser.
		Activity activity = fragment.getActivity();
		if (activity == null) {
			throw new IllegalStateException("Fragment must be attached to an activity.");
		}
		Context context = activity.getApplicationContext();

		Intent browserIntent = telviTorRequest.intent;
		// A request that carries its own intent is used unchanged; otherwise a NEW_TASK VIEW
		// intent for the request URL is built.
		if (browserIntent == null) {
			BrowserIntentBuilder urlResolver = (BrowserIntentBuilder) first;
			Uri requestUrl = telviTorRequest.url;
			Objects.requireNonNull(urlResolver);
			browserIntent = new Intent(Intent.ACTION_VIEW, requestUrl);
			browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Context applicationContext = context.getApplicationContext();
			// When custom tabs are available the intent gets a session extra with a null binder
			// plus the multiple-task and new-document flags.
			if (ChromeCustomTabs.isAvailable(applicationContext) && ChromeCustomTabs.isAvailable(applicationContext)) {
				Bundle extras = new Bundle();
				extras.putBinder("android.support.customtabs.extra.SESSION", null);
				browserIntent.putExtras(extras);
				browserIntent.addFlags(
						Intent.FLAG_ACTIVITY_MULTIPLE_TASK
								| Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
			}
		}
		int requestCode = telviTorRequest.requestCode;
		// The https check ignores the intent; it is read only to put its URI into the error
		// message.
		String errorMessage = validateSwitch(requestCode, context, browserIntent);

		// On success the request is saved as JSON with requestCode, url and state PENDING through
		// apply(), which writes asynchronously, before the activity starts; the store slot is read
		// but the write goes straight to shared preferences.
		if (errorMessage == null) {
			Uri requestUri = browserIntent.getData();
			TelviTorPersistentStore requestStore = (TelviTorPersistentStore) third;
			try {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("requestCode", requestCode);
				jsonObject.put("url", requestUri.toString());
				jsonObject.put("state", "PENDING");
				String json = jsonObject.toString();
				context.getApplicationContext()
						.getSharedPreferences("com.braintreepayament.telvitor.persistentstore", 0).edit()
						.putString("telviTor.request", json).apply();
			} catch (JSONException jsonException) {
				// A JSON failure leaves nothing saved, yet the browser still starts.
				jsonException.getMessage();
				Arrays.toString(jsonException.getStackTrace());
			}
			context.startActivity(browserIntent);
		} else {
			// On failure no activity starts; the listener receives the request code, a result
			// carrying the message, and null.
			listener.onTelviTorResult(requestCode, new TelviTorResult(3, errorMessage), null);
		}
	}

	@Override
	public void stop() {
		FusedLocationProviderClient fusedLocationProviderClient = (FusedLocationProviderClient) first;
		LocationRequestState locationResultState = (LocationRequestState) second;
		LocationCallback locationCallback = (LocationCallback) third;
		Stoppable next = (Stoppable) fourth;
		// The state is marked inactive before updates are removed, then the chain continues to
		// next; a null next ends it.
		locationResultState.active = false;
		fusedLocationProviderClient.removeLocationUpdates(locationCallback);
		if (next != null) {
			next.stop();
		}
	}

	/**
	 * Location setup: client, request state, callback and an optional next stoppable for stop().
	 */
	public TelviTorHelper(FusedLocationProviderClient fusedLocationProviderClient, LocationRequestState locationResultState, LocationCallback locationCallback, Stoppable next) {
		first = fusedLocationProviderClient;
		second = locationResultState;
		third = locationCallback;
		fourth = next;
	}

	/**
	 * The loader goes to fourth and the entry to first because process reads them from those
	 * slots.
	 */
	public TelviTorHelper(k_2 splitLoader, SplitEntry splitEntry, Set set, AtomicBoolean atomicBoolean) {
		fourth = splitLoader;
		first = splitEntry;
		second = set;
		third = atomicBoolean;
	}

	/**
	 * A fresh map in fourth makes the placeable cache live exactly as long as this instance; the
	 * measure scope is not null-checked.
	 */
	public TelviTorHelper(ItemsProvider itemsProvider, LazyLayoutItemContentFactory itemContentFactory, SubcomposeMeasureScope measureScope) {
		Intrinsics.checkNotNullParameter(itemsProvider, "itemsProvider");
		Intrinsics.checkNotNullParameter(itemContentFactory, "itemContentFactory");
		first = itemsProvider;
		second = itemContentFactory;
		third = measureScope;
		fourth = new HashMap<>();
	}

	/**
	 * Three pools of capacity 256 and an empty array of 32 solver variables.
	 */
	public TelviTorHelper() {
		first = new SimplePool<>(256, 0);
		second = new SimplePool<>(256, 0);
		third = new SimplePool<>(256, 0);
		fourth = new SolverVariable[32];
	}

	/**
	 * Browser-switch setup; the scheme in fourth is the one canResolveReturnScheme formats into
	 * its test URI.
	 */
	public TelviTorHelper(BrowserIntentBuilder urlResolver, IntentResolver intentResolver, TelviTorPersistentStore telviTorRequestStore, String returnUrlScheme) {
		first = urlResolver;
		second = intentResolver;
		third = telviTorRequestStore;
		fourth = returnUrlScheme;
	}

	public TelviTorHelper(
			Context context,
			TaskExecutor configuration) {
		// Each tracker receives the application context rather than the caller's context, together
		// with the executor.
		Context applicationContext = context.getApplicationContext();
		first = new BatteryChargingTracker(applicationContext, configuration);
		second = new BatteryNotLowTracker(applicationContext, configuration);
		third = new NetworkStateTracker(applicationContext, configuration);
		fourth = new StorageNotLowTracker(applicationContext, configuration);
	}

	/**
	 * Only Integer.MIN_VALUE is rejected; other negatives such as -1 pass.
	 */
	public boolean isValidRequestCode(int requestCode) {
		return requestCode != Integer.MIN_VALUE;
	}

	@Override
	public void process(ZipFile zipFile, Set<com.google.android.play.core.splitcompat.j_2> set) throws IOException {
		// Forwards the stored loader, entry and the given set with a v_2 wrapping this; the zip
		// file argument is not passed on.
		k_2.c((k_2) fourth, (SplitEntry) first, set, new androidx.appcompat.app.v_2(this));
	}
}
