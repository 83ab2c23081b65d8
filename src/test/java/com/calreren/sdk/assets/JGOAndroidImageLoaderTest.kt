package com.calreren.sdk.assets

import actions.TestScene
import android.graphics.Bitmap
import app.bridge.SdkDelegate
import app.core.SizeCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubs.scene.SceneBackend

/** An image preloaded through the app's image loader from the backend stand-in: its size is kept; a box's load caches its file. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JGOAndroidImageLoaderTest {
    private lateinit var backend: SceneBackend

    @Before fun start() { backend = SceneBackend.start(0) }
    @After fun stop() = backend.stop()

    private fun waitFor(check: () -> Boolean) { TestScene.waitFor { check() } }

    @Test
    fun aPreloadedImageHasItsSizeKeptAndItsFileCached() {
        val component = SdkDelegate.instance.component
        val url = backend.baseUrl() + "/images/40x20.png"
        assertFalse(component.imageLoader.isAvailable(url))

        val size = GlobalScope.async(Dispatchers.IO) { component.imageLoader.preload(url, true) }
        waitFor { size.isCompleted }
        assertEquals(SizeCache.Size2(40, 20), size.getCompleted())
        assertEquals(SizeCache.Size2(40, 20), component.sizeCache.getSize(url))

        // With the caches cleared, a box's bitmap load fetches the file again and keeps it.
        component.imageLoader.clearCache()
        var loaded: Result<Bitmap>? = null
        SdkDelegate.instance.serviceFactory.imageBackend.loadBitmap(null, url, null) { loaded = it }
        waitFor { loaded != null }
        assertEquals(40, loaded!!.getOrThrow().width)
        assertTrue(component.imageLoader.isAvailable(url))
    }

    @Test
    fun aPreloadThatFailedRunsAgainWhenAskedAgain() {
        val component = SdkDelegate.instance.component
        val port = backend.baseUrl().substringAfterLast(':').toInt()
        val url = backend.baseUrl() + "/images/30x10.png"
        backend.stop()
        val failed = GlobalScope.async(Dispatchers.IO) { runCatching { component.imageLoader.preload(url, true) } }
        waitFor { failed.isCompleted }
        assertTrue(failed.getCompleted().isFailure)

        backend = SceneBackend.start(port)
        val size = GlobalScope.async(Dispatchers.IO) { runCatching { component.imageLoader.preload(url, true) } }
        waitFor { size.isCompleted }
        assertEquals(SizeCache.Size2(30, 10), size.getCompleted().getOrNull())
    }

    @Test
    fun aBitmapLoadThatFailsReportsTheFailure() {
        // A notification's image waits for this answer; a missing image must end the wait.
        val url = backend.baseUrl() + "/images/missing.png"
        var loaded: Result<Bitmap>? = null
        SdkDelegate.instance.serviceFactory.imageBackend.loadBitmap(null, url, null) { loaded = it }
        waitFor { loaded != null }
        assertEquals(true, loaded?.isFailure)
    }

    @Test
    fun theGlideBackendReadsAnImageSizeThroughTheAppsGlideModule() {
        // The app's @GlideModule (its generated module) gives Glide the bounds-only decoder and the SDK's OkHttp client.
        val url = backend.baseUrl() + "/images/40x20.png"
        val size = GlobalScope.async(Dispatchers.Main) { SdkDelegate.instance.serviceFactory.imageCache.loadImageSize(url, true) }
        waitFor { size.isCompleted }
        assertEquals(SizeCache.Size2(40, 20), size.getCompleted())
    }
}
