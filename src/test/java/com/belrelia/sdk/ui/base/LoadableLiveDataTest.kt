package com.belrelia.sdk.ui.base

import android.app.Application
import com.belrelia.sdk.ui.base.utils.LoadableLiveData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoadableLiveDataTest {
    @Test
    fun aLoadRunningIsKeptWhenNotForcedAndItsResultIsPosted() = runBlocking {
        val data = LoadableLiveData("old")
        val gate = CompletableDeferred<Unit>()
        val scope = CoroutineScope(Dispatchers.Default)

        data.load(scope, context = Dispatchers.Default) { gate.await(); "first" }
        assertTrue(data.isLoading)
        data.load(scope, force = false, context = Dispatchers.Default) { "second" }
        gate.complete(Unit)

        withTimeout(5000) {
            while (data.isLoading) {
                shadowOf(Looper.getMainLooper()).idle()
                kotlinx.coroutines.delay(10)
            }
        }
        assertEquals("first", data.data)
    }

    @Test
    fun aLoadWhoseLoaderThrowsEndsLoadingAndKeepsTheData() = runBlocking {
        val data = LoadableLiveData("old")
        val scope = CoroutineScope(Dispatchers.Default + CoroutineExceptionHandler { _, _ -> })

        data.load(scope, context = Dispatchers.Default) { throw IOException("the request failed") }

        withTimeout(5000) {
            while (data.isLoading) {
                shadowOf(Looper.getMainLooper()).idle()
                kotlinx.coroutines.delay(10)
            }
        }
        assertEquals("old", data.data)
    }
}
