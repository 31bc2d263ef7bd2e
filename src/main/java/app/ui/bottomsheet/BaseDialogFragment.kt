/*
 * The layout id from the constructor is inflated without attaching it to the container, and the
 * style is set in onCreate, before the dialog is built.
 */
package app.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import moxy.MvpAppCompatDialogFragment

/** A Moxy dialog that shows its layout in the theme the subclass names. */
abstract class BaseDialogFragment(private val layoutId: Int) : MvpAppCompatDialogFragment() {

    /**
     * Returning 0 keeps the default theme for the no-title style; subclasses override this to
     * choose one.
     */
    open fun getDialogTheme(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, getDialogTheme())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)
}
