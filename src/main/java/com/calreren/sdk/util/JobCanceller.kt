/*
 * Adapts a coroutine Job to Subscription, so cancelling the subscription cancels the job.
 */
package com.calreren.sdk.util

import kotlinx.coroutines.Job
import app.util.Subscription

internal class JobCanceller(
    private val job: Job
) : Subscription {
    override fun cancel() {
        job.cancel()
    }
}
