package actions

import android.view.View
import androidx.fragment.app.Fragment

/** Toolbar back button: leaves the screen the way the system back does. */
class TrainServiceBackAction(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
}
