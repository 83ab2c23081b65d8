/*
 * Cancellation handle for a subscription. JobSubscription implements it, and SubscriptionBag
 * cancels subscriptions in batches.
 */
package app.util;

public interface Subscription {
    void cancel();
}
