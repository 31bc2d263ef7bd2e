package cg

import android.util.Log

/** The app's logger: debug lines and errors to logcat under its owner's tag. */
interface a_2 {
    fun d(message: String?, t: Throwable?)
    fun error(t: Throwable?, message: () -> Any?)
    fun k(message: () -> Any?)
}

object b_2 {
    /** A logger named after the file whose (empty) lambda is passed in. */
    @JvmStatic
    fun a(owner: Function0<*>): a_2 {
        val tag = owner.javaClass.name.substringBefore('$').substringAfterLast('.').take(23)
        return object : a_2 {
            override fun d(message: String?, t: Throwable?) {
                Log.d(tag, message.orEmpty(), t)
            }

            override fun k(message: () -> Any?) {
                Log.i(tag, message()?.toString().orEmpty())
            }

            override fun error(t: Throwable?, message: () -> Any?) {
                Log.e(tag, message()?.toString().orEmpty(), t)
            }
        }
    }
}
