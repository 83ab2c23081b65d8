/*
 * Reports geofence enter and exit transitions and sends a trigger request to the server for each
 * one. `enterFence` and `exitFence` differ only in report type and text. Each logs a report keyed
 * by `fence_id` plus the optional data, then parses `fenceDataStr` into a map. It then launches
 * the request in the background, and a per-call `ResponseListener` records success or failure. The
 * network call runs asynchronously, so either method returns before the outcome is known.
 */
package com.calreren.sdk.network

import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.location.fences.JGOFence
import com.calreren.sdk.report.JGOReportEventType
import com.calreren.sdk.report.JGOReports
import com.calreren.sdk.ui.tasks.JGOExecutor

internal class JGOFencesTrigger(
    private val logger: JGOLogger,
    private val reports: JGOReports,
    private val networkQueue: JGONetworkQueue,
    private val executor: JGOExecutor,
) {
    fun enterFence(
        fence: JGOFence,
        fenceDataStr: String,
        optionalReportData: HashMap<String, String>,
    ) {
        val param = HashMap<String, String>().apply {
            put("fence_id", fence.fenceId.toString())
            // Added after `fence_id`, so an optional entry with the same key replaces it in the
            // report.
            putAll(optionalReportData)
        }

        reports.logWithParams(
            JGOReportEventType.FENCE_ENTER,
            "enter ${fence.label};${fence.fenceId}",
            param,
        )

        // An empty string yields null, which is passed to the request unchanged.
        val fenceData = parseFenceData(fenceDataStr)
        logger.debug(TAG, null) { "....enterFence()" }
        logger.debug(tag = TAG) { "....fenceDataStr= $fenceDataStr" }
        logger.debug(tag = TAG) { "....fenceData= $fenceData" }

        // Bound to this fence, so the result can be reported after the background request
        // finishes.
        val listener = ResponseListener(fence)
        executor.launchInBackground {
            try {
                networkQueue.makeFenceTriggerRequest(fenceData, optionalReportData)
                listener.handleOnResponse()
            } catch (ex: JGONetworkError) {
                listener.handleOnErrorRespond(ex)
            }
        }
    }

    fun exitFence(
        fence: JGOFence,
        fenceDataStr: String,
        optionalReportData: HashMap<String, String>,
    ) {
        val param = HashMap<String, String>().apply {
            put("fence_id", fence.fenceId.toString())
            putAll(optionalReportData)
        }

        reports.logWithParams(
            JGOReportEventType.FENCE_EXIT,
            "exit ${fence.label};${fence.fenceId}",
            param,
        )

        val fenceData = parseFenceData(fenceDataStr)
        logger.debug(TAG, null) { "....exitFence()" }
        logger.debug(tag = TAG) { "....fenceDataStr= $fenceDataStr" }
        logger.debug(tag = TAG) { "....fenceData= $fenceData" }

        val listener = ResponseListener(fence)
        executor.launchInBackground {
            try {
                networkQueue.makeFenceTriggerRequest(fenceData, optionalReportData)
                listener.handleOnResponse()
            } catch (ex: JGONetworkError) {
                listener.handleOnErrorRespond(ex)
            }
        }
    }

    private inner class ResponseListener(
        private val fence: JGOFence,
    ) {
        fun handleOnResponse() {
            // The action label comes from `fence.status` when the response arrives, not from
            // whether `enterFence` or `exitFence` started the request.
            val action = if (fence.status == JGOFence.FENCE_STATUS_INSIDE) "enter" else "exit"
            val message = "fence trigger successful: ${fence.fenceId}($action)"
            logger.debug(TAG, null) { "fenceTrigger SUCCESS > $message" }
            reports.logInfo(
                JGOReportEventType.FENCE_TRIGGER,
                message,
            )
        }

        fun handleOnErrorRespond(e: JGONetworkError) {
            val action = if (fence.status == JGOFence.FENCE_STATUS_INSIDE) "enter" else "exit"
            // The status code is interpolated as is, so a null code shows as "null" in the report.
            val message = "fence trigger failed (${e.statusCode}): ${fence.fenceId}($action)"
            reports.logInfo(
                JGOReportEventType.DEBUG_FENCE_INFO,
                message,
            )
            logger.debug(TAG, null) { "fenceTrigger FAILED > $message" }
        }
    }

    /**
     * Pairs must be separated by exactly " ; " with spaces; for "a=1 ; b= ; c" the result is {a=1,
     * b=, c=}, because a missing value becomes an empty string.
     */
    private fun parseFenceData(fenceDataStr: String): Map<String, String>? {
        if (fenceDataStr.isEmpty()) {
            return null
        }

        val result = HashMap<String, String>()
        val pairs = fenceDataStr.split(" ; ").dropLastWhile { it.isEmpty() }
        for (pair in pairs) {
            if (pair.isNotEmpty()) {
                // Only the first two pieces are used, so "x=1=2" maps x to "1"; a repeated key
                // keeps the last value.
                val keyValue = pair.split("=").dropLastWhile { it.isEmpty() }
                val key = keyValue[0]
                val value = if (keyValue.size > 1) keyValue[1] else ""
                result[key] = value
            }
        }
        return result
    }

    companion object {
        private const val TAG = "JGOFencesTrigger"
    }
}
