package bindings

import android.view.View
import androidx.fragment.app.Fragment
import viewbinding.viewBinding

/** View binding of a fragment's view, made with bind. */
fun <T> Fragment.fragmentViewBinding(bind: (View) -> T) = viewBinding(bind)
