/*
 * Adapts a kotlinx.coroutines Job to Subscription, so cancelling the subscription cancels the job
 * and any children it has.
 */
package app.util;

import kotlinx.coroutines.Job;

public final class JobSubscription implements Subscription
{
    public final Job job;
    
    public JobSubscription(final Job job) {
        this.job = job;
    }

    @Override
    public void cancel() {
        // cancels the job without a cause
        job.cancel((java.util.concurrent.CancellationException) null);
    }
}
