/*
 * Stores each Report as its own file in a reports folder under the app's files directory. The
 * timestamp, apiKey and appName go into the file name and the content is the file body. save
 * writes a file and records the outcome in isSaved, deleteReport removes the file, and
 * iterateReports rebuilds Reports from every readable file, deleting those whose names don't
 * parse. loadLegacyEventsFromDisk turns an older single line-based file into unsaved Reports and
 * then deletes that file. Both flows are cold, so no disk work happens until they are collected.
 */
package com.calreren.sdk.report

import android.content.Context
import com.calreren.sdk.infra.JGOLogger
import com.calreren.sdk.parsers.JGOJsonSerialization
import com.calreren.sdk.property.JGOPropertyManager
import app.interop.reportError
import kotlinx.coroutines.flow.flow
import app.reporting.Report
import app.reporting.ReportRepository
import app.settings.AppPreferences
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.FileReader
import java.io.IOException
import java.util.regex.Pattern

internal class JGOAndroidReportRepository(
    private val appContext: Context,
    private val sessionProvider: AppPreferences,
    private val reporter: JGOReports,
    private val json: JGOJsonSerialization,
    private val logger: JGOLogger,
) : ReportRepository {

    /**
     * Recomputed on every access from the context's files directory, so save, iterate, delete and
     * clear all resolve the same folder.
     */
    val reportsDir: String
        get() = "${appContext.filesDir}/reports"

    override fun deleteReport(report: Report) {
        if (!report.isSaved) return

        val reportDir = File(reportsDir)
        val file = File(reportDir, Companion.buildFileName(report))
        // Counts as deleted when the folder or the file is missing, so a report with nothing on
        // disk ends up with isSaved false.
        val deleted = (!reportDir.exists() || !reportDir.isDirectory || !file.exists()) || file.delete()

        // if it wasn't deleted, just assume its saved still if it failed or was never saved then not
        report.isSaved = !deleted
    }

    override fun loadLegacyEventsFromDisk(propertyManager: JGOPropertyManager) = flow {
        val reportFilePath = "${appContext.filesDir}/report.txt"
        val file = File(reportFilePath)

        // With no legacy file, the flow completes without emitting anything.
        if (!file.exists()) return@flow

        // Every imported Report takes its apiKey and appName from the current property and
        // preferences, not from the line.
        val apiKey = propertyManager.getActiveProperty().apiKey
        val appName = sessionProvider.appName

        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader(reportFilePath))
            var line = reader.readLine()

            while (line != null) {
                // 0 -> timestamp, 1 -> content/json
                val split = line.split("_JGORS_")
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()

                if (split.size == 2) {
                    val timestamp = split[0].toLong()
                    val obj = json.parseJsonObject(split[1])
                    // Only JSON objects that carry a non-null "event" entry are emitted.
                    if (obj != null && (obj["event"] as String?) != null) {
                        emit(Report(timestamp, apiKey, appName, split[1], isSaved = false))
                    }
                }
                line = reader.readLine()
            }
        } catch (e: IOException) {
            // a read failure ends the import without being reported
        } catch (e: OutOfMemoryError) {
            System.gc()
            reporter.logError(
                JGOReportEventType.DEBUG_MEMORY_ERROR,
                "Out of memory error loading EVENTs",
            )
        } finally {
            try {
                reader?.close()
            } catch (e: IOException) {
                reportError(e)
            }
            // the legacy file is removed whether or not reading succeeded
            file.delete()
        }
    }

    override fun iterateReports() = flow {
        val reportDir = File(reportsDir)
        if (!reportDir.exists() || !reportDir.isDirectory) return@flow

        val files = reportDir.listFiles()
        for (file in files) {
            // Subdirectories and unreadable entries are passed over without being deleted.
            if (!file.isFile || !file.canRead()) continue

            try {
                // readFromDisk returns null when the read fails; that file is skipped but kept.
                readFromDisk(file)?.let { emit(it) }
            } catch (e: IllegalArgumentException) {
                // files that don't parse are removed
                logger.debug("JGOAndroidReportRepository") { "Couldn't parse '${file.name}': ${e.message}" }
                file.delete()
            }
        }
    }

    override fun save(report: Report) {
        if (report.isSaved) return

        // mkdir only creates the last path level and reports failure by returning false, not by
        // throwing. A folder that still doesn't exist surfaces later as a failed write.
        val reportDir = try {
            File(reportsDir).apply {
                if (!exists() || !isDirectory) {
                    mkdir()
                }
            }
        } catch (e: Exception) {
            logger.error("JGOAndroidReportRepository", null) { "creating report directory error: $e" }
            null
        }

        val saved = if (reportDir != null) {
            writeReport(reportDir, report)
        } else {
            false
        }

        // isSaved is set to false on any failure, so a later save call tries again.
        report.isSaved = saved
    }

    private fun writeReport(dir: File, report: Report): Boolean {
        var output: FileOutputStream? = null
        var saved = false
        try {
            output = FileOutputStream(File(dir, Companion.buildFileName(report)))
            // A null content makes write throw; the catch below turns that into saved being false.
            output.write(report.content?.toByteArray())
            saved = true
        } catch (e: Exception) {
            logger.error("JGOAndroidReportRepository", null) { "writing report error: $e" }
        } finally {
            try {
                output?.close()
            } catch (e: Exception) {
                logger.error("JGOAndroidReportRepository", null) { "Closing report error: $e" }
            }
        }
        return saved
    }

    override fun clearReports() {
        val dir = File(reportsDir)
        if (!dir.exists()) return
        deleteRecursively(dir)
    }

    private fun readFromDisk(file: File): Report? {
        val name = file.name
        if (!name.startsWith("jgo") || !name.endsWith(".rep")) {
            throw IllegalArgumentException("Couldn't parse: '$name'")
        }

        // "jgo-1700-KEY-App.rep" becomes "-1700-KEY-App", which splits into "", "1700", "KEY" and
        // "App". Index 0 is therefore always empty. An apiKey or appName containing "-" gives more
        // than four parts and the file is rejected.
        val parts = name.drop(3).dropLast(4).split(Pattern.quote("-").toRegex()).dropLastWhile { it.isEmpty() }
        if (parts.size != 4) {
            throw IllegalArgumentException("Couldn't parse: '$name' split got: ${parts.size}, not 4")
        }

        val timestamp = try {
            parts[1].toLong()
        } catch (e: NumberFormatException) {
            throw IllegalArgumentException("Couldn't parse: '$name': ${e.message}")
        }
        val apiKey = parts[2]
        // Reverses buildFileName's "null" placeholder for a missing appName.
        val appName = parts[3].takeIf { it != "null" }

        var input: FileInputStream? = null
        try {
            input = FileInputStream(file)
            // The buffer is sized from the file length and filled by a single read call.
            val buffer = ByteArray(file.length().toInt())
            input.read(buffer)
            input.close()
            return Report(
                timestamp = timestamp,
                apiKey = apiKey,
                appName = appName,
                content = String(buffer),
                isSaved = true,
            )
        } catch (e: Exception) {
            logger.error("JGOAndroidReportRepository", null) { "Reading report error: $e" }
        } finally {
            try {
                input?.close()
            } catch (e: Exception) {
                logger.error("JGOAndroidReportRepository", null) { "Closing report error: $e" }
            }
        }
        return null
    }

    companion object {

        /**
         * Children are deleted before their parent, because a non-empty directory can't be
         * deleted.
         */
        fun deleteRecursively(file: File) {
            if (file.isDirectory) {
                for (child in file.list()) {
                    deleteRecursively(File(file, child))
                }
            }
            file.delete()
        }

        /**
         * Produces "jgo-<timestamp>-<apiKey>-<appName or null>.rep", the format readFromDisk
         * parses and deleteReport looks up.
         */
        fun buildFileName(report: Report): String =
            "jgo-${report.timestamp}-${report.apiKey}-${report.appName ?: "null"}.rep"
    }
}
