package actionbuttons

import android.widget.LinearLayout
import app.passenger.items.ServiceActionButtons
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.ServiceActionButtonBackground
import ru.cybenia.app.domain.model.service.ServiceApprovalStatus

fun populateActionButtons(
    background: ServiceActionButtonBackground,
    layout: LinearLayout,
    actions: List<ServiceAction>,
    approvalStatus: ServiceApprovalStatus?,
    invisibleWhenEmpty: Boolean,
    onActionClick: (ServiceAction) -> Unit,
) = ServiceActionButtons.populateActionButtons(background, layout, actions, approvalStatus, invisibleWhenEmpty, onActionClick)
