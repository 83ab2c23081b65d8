package app.util;

import lf.c1_2;

/**
 * A Subscription that ends by cancelling the wrapped job.
 */
public final class JobSubscription implements Subscription
{
    public final c1_2 job;
    
    public JobSubscription(final c1_2 job) {
        this.job = job;
    }

    @Override
    public void cancel() {
        // cancels the job without a cause
        c1_2.a_2.a(job, null, 1, null);
    }
}
