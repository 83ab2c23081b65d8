package app.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects all of the subscriptions for an object and allows cancelling
 * them all at the same time (for releasing all of the subscriptions).
 */
public class SubscriptionBag {
    public final List<Subscription> subscriptions = new ArrayList<>();

    public SubscriptionBag() {}

    public <ObserverT> void subscribeValue(Subscribable<Observable<ObserverT>> obj, final ObserverT data) {
        add(ObserversKt.observeValue(obj, data));
    }

    public <DataT> void subscribe(Subscribable<DataT> obj, kotlin.jvm.functions.Function1<? super DataT, kotlin.Unit> observer) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "observable");
        add(ObserversKt.observe(obj, observer));
    }

    public final void add(Subscription subscription) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subscription, "sub");
        subscriptions.add(subscription);
    }

    /**
     * Each subscription is removed before it is cancelled, in insertion order. If one cancel
     * throws, the rest stay in the bag.
     */
    public void cancelAll() {
        while (subscriptions.size() > 0) {
            Subscription subscription = this.subscriptions.remove(0);
            subscription.cancel();
        }
    }
}
