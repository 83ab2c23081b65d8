// Stand-in for the certificate-transparency library's log-list results (not served on Maven
// Central).
package com.appmattus.certificatetransparency.loglist

/** The log list as fetched: its JSON text and signature, or why it could not be had. */
sealed class RawLogListResult {
    class Success(val logList: String, val signature: ByteArray) : RawLogListResult()

    open class Failure : RawLogListResult()
}

/** The log list after its signature was checked. */
sealed class LogListResult {
    class Valid(val logList: String) : LogListResult()

    class Invalid(val reason: String) : LogListResult()
}
