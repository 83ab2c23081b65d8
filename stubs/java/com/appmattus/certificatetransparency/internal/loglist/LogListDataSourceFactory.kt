// Stand-in for the certificate-transparency library's in-memory log-list cache (not served on
// Maven Central).
package com.appmattus.certificatetransparency.internal.loglist

import com.appmattus.certificatetransparency.datasource.DataSource
import com.appmattus.certificatetransparency.loglist.RawLogListResult
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object LogListDataSourceFactory {
    class InMemoryCache : DataSource<RawLogListResult> {
        private var value: RawLogListResult? = null
        override val coroutineContext: CoroutineContext = EmptyCoroutineContext
        override suspend fun get(): RawLogListResult? = value
        override suspend fun set(value: RawLogListResult) {
            if (value is RawLogListResult.Success) this.value = value
        }
    }
}
