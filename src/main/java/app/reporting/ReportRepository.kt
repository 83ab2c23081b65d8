package app.reporting

import com.calreren.sdk.property.JGOPropertyManager
import kotlinx.coroutines.flow.Flow

/**
 * Where reports wait for upload between runs of the app.
 */
interface ReportRepository {
    /** Writes [report] unless it is already saved, and marks it saved when the write succeeds. */
    fun save(report: Report)

    /** Removes a saved report; it stays marked saved when it could not be removed. */
    fun deleteReport(report: Report)

    /** Every saved report. */
    fun iterateReports(): Flow<Report>

    /** Reports of the old single-file store, for the active property; the old file is removed. */
    fun loadLegacyEventsFromDisk(propertyManager: JGOPropertyManager): Flow<Report>

    /** Removes every saved report. */
    fun clearReports()
}
