package threading

import android.os.Handler
import android.os.Looper

/** Runs the block at once on the main thread, or posts it there from any other thread. */
fun runOnMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}
