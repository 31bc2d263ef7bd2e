/*
 * A container fragment whose launch screen is built from its arguments bundle, holding dialog id,
 * trip id, contact person id and dialog type, through
 * FragmentNavFactory.instance.supportDialogArgs.
 */
package support.dialog2

import app.ui.bottomsheet.ContainerFragment
import app.module.FragmentNavFactory
import ru.cybenia.app.domain.model.support.Dialog
import com.github.terrakok.cicerone.Screen as LaunchScreen

class DialogArgsFragment: ContainerFragment() {
    companion object

    /**
     * Being lazy, the bundle is read only on the first getLaunchScreen call, and the same screen
     * is returned afterwards.
     */
    private val args: LaunchScreen by lazy {
        // A missing dialog_id falls back to -1, while the other longs default to 0. A missing
        // dialog_type makes the cast throw.
        val dialogId = requireArguments().getLong("dialog_id", -1)
        val bokingId = requireArguments().getLong("trip_id")
        val contactPersonId = requireArguments().getLong("contact_person_id")
        val dialogType = requireArguments().getSerializable("dialog_type") as Dialog.DialogType

        FragmentNavFactory.instance.supportDialogArgs(
            dialogId,
            bokingId,
            contactPersonId,
            dialogType
        )
    }

    override fun getLaunchScreen(): LaunchScreen = args
}
