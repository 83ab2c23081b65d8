/*
 * Builds a main-thread coroutine context on an asynchronous Handler, using public or hidden
 * platform APIs depending on the SDK level.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext

/**
 * Holds the main-thread handler context, backed by an asynchronous handler where one can be created.
 */
object MainThreadHandler {
    const val defaultMode = 0
    /**
     * Any failure while creating the handler leaves this null.
     */
    private val mainHandlerContext = try {
        HandlerContext(Looper.getMainLooper().createMainHandler(true), null, false)
    } catch (ex: Throwable) {
        null
    }

    @Volatile
    private var choreographer: Choreographer? = null

    @JvmStatic
    fun Looper.createMainHandler(async: Boolean): Handler {
        if (async) {
            // API 28 and above exposes the static Handler.createAsync, so invoke gets a null
            // receiver.
            if (Build.VERSION.SDK_INT >= 28) {
                val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                return method.invoke(null, this) as Handler
            }
            // Older SDKs use the hidden (Looper, Callback, async) constructor, or a plain Handler
            // when that constructor is absent.
            val ctor = try {
                Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, java.lang.Boolean.TYPE)
            } catch (ex: NoSuchMethodException) {
                return Handler(this)
            }
            return ctor.newInstance(this, null, true)
        }
        return Handler(this)
    }
}
