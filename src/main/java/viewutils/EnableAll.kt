package viewutils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children

/** Enables the view and every view inside it. */
fun View.enableAll() {
    isEnabled = true
    if (this is ViewGroup) children.forEach { it.enableAll() }
}
