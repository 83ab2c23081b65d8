// Stand-in for the certificate-transparency library's log-list parser (not served on Maven
// Central): a fetched list is taken as valid; its signature is not checked.
package com.appmattus.certificatetransparency.internal.loglist.parser

import com.appmattus.certificatetransparency.loglist.LogListResult
import com.appmattus.certificatetransparency.loglist.RawLogListResult

class RawLogListToLogListResultTransformer {
    fun transform(raw: RawLogListResult): LogListResult = when (raw) {
        is RawLogListResult.Success -> LogListResult.Valid(raw.logList)
        is RawLogListResult.Failure -> LogListResult.Invalid(raw.toString())
    }
}
