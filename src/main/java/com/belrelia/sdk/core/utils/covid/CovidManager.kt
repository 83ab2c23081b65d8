/*
 * Decides whether an order or user still has to accept the COVID notice and records an acceptance
 * in two places: at once on the cached profile's additional attributes, and later on the backend
 * through a WorkManager job. An acceptance is an attribute whose category is
 * PARAM_COVID_AGREEMENT_CATEGORY and whose key is either the order's event id or a
 * member-region-client id string. When checking, a key without the client id also counts.
 * Repositories and config are read through provider lambdas on every call, so each call sees their
 * current values.
 */
package com.belrelia.sdk.core.utils.covid

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf

import com.belrelia.sdk.core.AXSSDK
import com.belrelia.sdk.core.api.user.UserRepository
import com.belrelia.sdk.core.entities.network.responses.AdditionalAttribute
import com.belrelia.sdk.core.managers.locale.LocalesRepository
import com.belrelia.sdk.core.models.AXSOrder
import com.belrelia.sdk.core.models.UserPreference
import com.belrelia.sdk.core.models.flashseats.User

import java.util.concurrent.TimeUnit

class CovidManager(
    private val workManager: WorkManager,
    private val localesRepositoryProvider: () -> LocalesRepository,
    private val userRepositoryProvider: () -> UserRepository,
    private val configProvider: () -> AXSSDK.Config
) {
    fun loadPurchaseAgreementUrl(onLoaded: (String?) -> Unit) {
        loadUrl(onLoaded = onLoaded, urlSelector = LocalesRepository.LegalData::purchaseAgreementUrl)
    }

    fun loadTermsUrl(onLoaded: (String?) -> Unit) {
        loadUrl(onLoaded = onLoaded, urlSelector = LocalesRepository.LegalData::termsUrl)
    }

    /**
     * Enqueues the backend job before touching the local profile, so the job is queued even when
     * no profile is loaded and this returns null.
     */
    fun scheduleCovidAgreementSaving(order: AXSOrder, timestamp: Long): UserPreference? {
        val key = order.buildKey()
        val regionId = order.region.regionId
        scheduleCovidInfoSaving(key = key, regionId = regionId, timestamp = timestamp)

        return saveCovidAgreement(key = key, regionId = regionId, timestamp = timestamp)
    }

    /**
     * True only when no matching attribute exists and the region is the one accepted by
     * isCovidPromptSupported.
     */
    fun shouldShowCovidAgreement(order: AXSOrder): Boolean {
        return !order.hasAcceptedCovidNotice()
            && order.region.regionId.isCovidPromptSupported()
    }

    fun shouldShowCovidAgreement(user: User): Boolean {
        return !user.hasAcceptedCovidNotice() && user.resolveRegionId().isCovidPromptSupported()
    }

    fun scheduleCovidAgreementSaving(user: User, timestamp: Long): UserPreference? {
        val key = user.buildKey()
        val regionId = user.resolveRegionId()
        scheduleCovidInfoSaving(key = key, regionId = regionId, timestamp = timestamp)

        return saveCovidAgreement(key = key, regionId = regionId, timestamp = timestamp)
    }

    /**
     * Exact match against the US region id; any other region turns the prompt off.
     */
    private fun String.isCovidPromptSupported() =
        this == LocalesRepository.RegionData.US.regionId

    private fun loadUrl(
        onLoaded: (String?) -> Unit,
        urlSelector: (LocalesRepository.LegalData) -> String?
    ) {
        localesRepositoryProvider()
            .fetchSupportedLocalesAsync(object : LocalesRepository.Listener {
                override fun onReceived(data: LocalesRepository.LegalData?) {
                    // When the locales call yields null data, the callback gets null and the
                    // selector is not called.
                    onLoaded(data?.let { urlSelector(it) })
                }
            })
    }

    private fun scheduleCovidInfoSaving(key: String, regionId: String, timestamp: Long) {
        // The job waits for a connected network; retries use linear backoff starting at 10
        // seconds, so later attempts wait longer.
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        val workRequest: OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<CovidAgreementSavingWorker>()
                .setConstraints(constraints)
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
                .setInputData(
                    workDataOf(
                        CovidAgreementSavingWorker.KEY_EVENT_ID to key,
                        CovidAgreementSavingWorker.KEY_REGION_ID to regionId,
                        CovidAgreementSavingWorker.KEY_TIMESTAMP to timestamp
                    )
                )
                .build()

        workManager
            .enqueue(workRequest)
    }

    private fun saveCovidAgreement(
        key: String,
        regionId: String,
        timestamp: Long
    ): UserPreference? {
        // Appends without checking for an existing entry, so saving twice adds two attributes;
        // returns the same profile object it changed.
        return userRepositoryProvider()
            .profile
            ?.apply {
                additionalUserAttributes.add(
                    AdditionalAttribute(
                        key,
                        timestamp.toString(),
                        regionId,
                        PARAM_COVID_AGREEMENT_CATEGORY
                    )
                )
            }
    }

    /**
     * Flash orders are keyed per member, region and client, and memberId must be non-null there or
     * the !! throws; other systems use the event id, which is why only Flash orders check the
     * legacy key.
     */
    private fun AXSOrder.buildKey() = if (system == AXSOrder.System.Flash) {
        buildKey(memberId = memberId!!, regionId = region.regionId)
    } else {
        event.id
    }

    private fun User.buildKey(): String = buildKey(
        memberId = memberId,
        regionId = resolveRegionId()
    )

    /**
     * For memberId 42, regionId R and clientId C this gives "42-R-C"; the legacy form is "42-R".
     */
    private fun buildKey(memberId: Long, regionId: String): String =
        "$memberId-$regionId-${configProvider().clientId}"

    // Key format without the client id, still accepted when checking for an existing agreement
    private fun buildLegacyKey(memberId: Long, regionId: String): String =
        "$memberId-$regionId"

    private fun AXSOrder.hasAcceptedCovidNotice(): Boolean {
        val accepted = hasAcceptedCovidNotice(key = buildKey())
        // Non-Flash orders make takeIf return null, so the elvis yields false and only the
        // event-id key is checked.
        val legacyAccepted = takeIf { system == AXSOrder.System.Flash }
            ?.let { hasAcceptedCovidNotice(buildLegacyKey(memberId = memberId!!, regionId = region.regionId)) }
            ?: false
        return accepted || legacyAccepted
    }

    private fun User.hasAcceptedCovidNotice(): Boolean {
        val accepted = hasAcceptedCovidNotice(key = buildKey())
        val legacyAccepted =
            hasAcceptedCovidNotice(buildLegacyKey(memberId = memberId!!, regionId = resolveRegionId()))
        return accepted || legacyAccepted
    }

    /**
     * False when there is no profile or no attributes; a match needs both the key and the COVID
     * category, so the same key under another category does not count.
     */
    private fun hasAcceptedCovidNotice(key: String): Boolean =
        userRepositoryProvider()
            .profile
            ?.additionalUserAttributes
            ?.any {
                it.key == key && it.category == PARAM_COVID_AGREEMENT_CATEGORY
            } ?: false

    /**
     * Falls back to the locales repository's region when the user has none, so the key and the
     * region check can change with the current locale.
     */
    private fun User.resolveRegionId(): String = regionId ?: localesRepositoryProvider().regionId

    @Suppress("EXPERIMENTAL_API_USAGE")
    companion object {
        const val PARAM_COVID_AGREEMENT_CATEGORY = 2019
    }

    /**
     * Saves the covid agreement on the backend once a network connection is available.
     */
    internal class CovidAgreementSavingWorker(
        context: Context,
        workerParams: WorkerParameters
    ) : Worker(context, workerParams) {

        /**
         * Missing input or a non-positive timestamp ends the job with failure, which is not
         * retried; a null response body leads to retry under the backoff set when the job was
         * enqueued.
         */
        override fun doWork(): Result {
            val key = inputData.getString(KEY_EVENT_ID)
                ?: return Result.failure()
            val regionId = inputData.getString(KEY_REGION_ID)
                ?: return Result.failure()
            // Reads the raw map and casts, since the timestamp was stored as a Long by workDataOf;
            // any other type yields null and fails the job.
            val timestamp = (inputData.keyValueMap[KEY_TIMESTAMP] as? Long)
                ?.takeIf { it > 0 }
                ?: return Result.failure()

            // execute() runs the request synchronously on the worker's background thread.
            val preference = AXSSDK.user.saveCovidAgreement(key, regionId, timestamp).execute().data

            return if (preference != null) Result.success() else Result.retry()
        }

        companion object {
            const val KEY_EVENT_ID = "event_id"
            const val KEY_REGION_ID = "region_id"
            const val KEY_TIMESTAMP = "timestamp"
        }
    }
}
