package serviceitems

import android.view.ViewGroup
import android.widget.LinearLayout
import app.passenger.items.ServiceActionButtons
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.ServiceActionButtonBackground
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus

/**
 * One button per action in [container] (a LinearLayout, or a holder of one); a tap hands the action to [onClick].
 * With [showFinishActionIfApproving] the issue button shows whatever the approval status.
 */
fun createServiceActionButtons(
    backgroundVariant: ServiceActionButtonBackground,
    container: ViewGroup,
    actions: List<ServiceAction>,
    approvalStatus: ServiceApprovalStatus?,
    showFinishActionIfApproving: Boolean,
    onClick: (ServiceAction) -> Unit,
) {
    val layout = container as? LinearLayout ?: (0 until container.childCount).map { container.getChildAt(it) }
        .filterIsInstance<LinearLayout>().firstOrNull() ?: LinearLayout(container.context).also {
            // one row across the holder: the buttons share its width (each is 0 wide with weight 1)
            it.orientation = LinearLayout.HORIZONTAL
            container.addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    ServiceActionButtons.populateActionButtons(
        backgroundVariant, layout, actions, approvalStatus.takeUnless { showFinishActionIfApproving }, false, onClick
    )
}
