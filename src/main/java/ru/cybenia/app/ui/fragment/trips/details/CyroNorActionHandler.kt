package ru.cybenia.app.ui.fragment.trips.details

import trips.actions.CyroNorInitAction
import trips.actions.CyroNorLoadAction
import trips.actions.CyroNorUpdateAction
import dialogs.showConfirmDialog
import extensions.getStringRes
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.ServiceActionType
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.cyronor.CyroNorService

/**
 * Maps an CyroNor service action to a confirmation dialog. The matching CyroNor action
 * object is passed to the dialog together with its message and button text.
 */
class CyroNorActionHandler(private val receiver: TripDetailsFragment) : Function2<CyroNorService, ServiceAction, Unit>{

    override fun invoke(service:  CyroNorService, action : ServiceAction) {

        // Only ANNULATE, ISSUE and CYRONOR_CANCEL_AUTO do anything. Every other action type is
        // ignored.
        when (action.actionType) {
            ServiceActionType.ANNULATE -> showConfirmDialog(receiver, getStringRes(R.string.service_annul_confirmation_new), getStringRes(R.string.service_annul_execute), CyroNorInitAction(receiver, service))
            ServiceActionType.ISSUE -> showConfirmDialog(receiver, getStringRes(R.string.service_checkout_confirmation_new), getStringRes(R.string.service_checkout), CyroNorLoadAction(receiver, service))
            ServiceActionType.CYRONOR_CANCEL_AUTO -> showConfirmDialog(receiver, getStringRes(R.string.service_cancel_confirmation_new), getStringRes(R.string.service_cancel), CyroNorUpdateAction(receiver, service))
            else -> {}
        }
    }
}
