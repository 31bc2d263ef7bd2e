/*
 * Builds asynchronous Handlers for a looper, whose messages are not held back by synchronization
 * barriers, using Handler.createAsync from API 28 and a hidden constructor on older versions.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * runCatching discards both the constructed HandlerContext and any failure, so this block
     * never makes object initialization throw.
     */
    init {
        runCatching {
            HandlerContext(createHandler(Looper.getMainLooper()), null, false)
        }
    }

    @Suppress("DiscouragedPrivateApi")
    fun createHandler(looper: Looper): Handler {
        // Handler.createAsync only exists from API 28; older versions use the async constructor via reflection
        if (Build.VERSION.SDK_INT >= 28) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        // If the hidden three-argument constructor is missing, the method falls back to a plain
        // synchronous Handler.
        val constructor = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            return Handler(looper)
        }
        return constructor.newInstance(looper, null, true)
    }
}
