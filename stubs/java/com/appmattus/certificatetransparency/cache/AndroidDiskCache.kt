// Stand-in for the certificate-transparency library's disk cache (not served on Maven Central):
// keeps the last log list in the app's cache directory.
package com.appmattus.certificatetransparency.cache

import android.content.Context
import com.appmattus.certificatetransparency.datasource.DataSource
import com.appmattus.certificatetransparency.loglist.RawLogListResult
import java.io.File
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

interface DiskCache : DataSource<RawLogListResult>

class AndroidDiskCache(context: Context) : DiskCache {
    private val dir = File(context.cacheDir, "certificate-transparency")
    override val coroutineContext: CoroutineContext = EmptyCoroutineContext

    override suspend fun get(): RawLogListResult? {
        val list = File(dir, "loglist.json")
        val sig = File(dir, "loglist.sig")
        if (!list.exists() || !sig.exists()) return null
        return RawLogListResult.Success(list.readText(), sig.readBytes())
    }

    override suspend fun set(value: RawLogListResult) {
        if (value !is RawLogListResult.Success) return
        dir.mkdirs()
        File(dir, "loglist.json").writeText(value.logList)
        File(dir, "loglist.sig").writeBytes(value.signature)
    }
}
