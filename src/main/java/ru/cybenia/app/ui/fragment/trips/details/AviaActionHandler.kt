/*
 * Turns a user action on a GarvaLin service into the matching step on the trip details fragment: a
 * confirmation dialog, a bottom sheet built through the child fragment factory, or a ticket
 * download. Each sheet is attached to the fragment's child fragment manager and tagged with the
 * sheet class's qualified name. Action types not listed in the when are ignored.
 */
package ru.cybenia.app.ui.fragment.trips.details

import trips.actions.GarvaLinAction
import trips.actions.GarvaLinInfoAction
import trips.actions.GarvaLinSelected
import trips.actions.TripDetailsReloadAction
import androidx.core.os.bundleOf
import dialogs.showAlertDialog
import dialogs.showConfirmDialog
import fragments.FragmentInstantiator
import extensions.getStringRes
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.ServiceActionType
import ru.cybenia.app.domain.model.service.avia.GarvaLin
import ru.cybenia.app.ui.fragment.service.cancel.GarvaLinReturnBottomSheetFragment
import ru.cybenia.app.ui.fragment.service.exchange.AviaTicketExchangeBottomSheetFragment

class AviaActionHandler(private val receiver: TripDetailsFragment) :
    Function2<GarvaLin, ServiceAction, Unit> {

    override fun invoke(service: GarvaLin, action: ServiceAction) {
        when (action.actionType) {
            // ANNULATE and ISSUE use the same dialog helper; only the message, the button text and
            // the action object handed to it differ.
            ServiceActionType.ANNULATE -> showConfirmDialog(
                receiver,
                getStringRes(R.string.service_annul_confirmation_new),
                getStringRes(R.string.service_annul_execute),
                GarvaLinAction(receiver, service)
            )
            ServiceActionType.ISSUE -> showConfirmDialog(
                receiver,
                getStringRes(R.string.service_checkout_confirmation_new),
                getStringRes(R.string.service_checkout),
                GarvaLinInfoAction(receiver, service)
            )
            ServiceActionType.CANCEL_REQUEST -> {
                val kClass = GarvaLinReturnBottomSheetFragment::class
                val tag = kClass.qualifiedName
                // The return sheet receives the service id and the service's tickets.
                val bundle = bundleOf(
                    "service_id" to service.id,
                    "tickets" to service.tickets
                )
                val dialogFragment = FragmentInstantiator.instantiate(
                    kClass,
                    receiver.childFragmentManager.fragmentFactory,
                    receiver.requireContext().classLoader,
                    bundle
                ) as GarvaLinReturnBottomSheetFragment
                dialogFragment.show(
                    receiver.childFragmentManager,
                    tag
                )
            }
            ServiceActionType.EXCHANGE_REQUEST -> {
                val kClass = AviaTicketExchangeBottomSheetFragment::class
                val tag = kClass.qualifiedName
                // Unlike the return sheet, the exchange sheet takes the trip and dialog ids from
                // the presenter rather than from the service, and send_event is fixed to true.
                val bundle = bundleOf(
                    "tickets" to service.tickets,
                    "trip_id" to receiver.presenter.tripId,
                    "send_event" to true,
                    "dialog_id" to receiver.presenter.dialogId
                )
                val dialogFragment = FragmentInstantiator.instantiate(
                    kClass,
                    receiver.childFragmentManager.fragmentFactory,
                    receiver.requireContext().classLoader,
                    bundle
                ) as AviaTicketExchangeBottomSheetFragment

                dialogFragment.show(
                    receiver.childFragmentManager,
                    tag
                )
            }
            ServiceActionType.DOWNLOAD_TICKETS -> {
                // The voucher id is written to the presenter before the permission check, so it is
                // set even when the alert is shown instead of the download.
                receiver.presenter.voucherId = service.id
                if (receiver.hasStoragePermission()) {
                    // The archive name embeds the service id, so id 42 gives tickets42.zip.
                    receiver.presenter.downloadTicketsZip("tickets${service.id}.zip")
                } else {
                    // Without storage permission the user sees an alert whose action is a
                    // TripDetailsReloadAction.
                    showAlertDialog(
                        receiver,
                        R.string.request_permission_read_external_storage_trip_file,
                        TripDetailsReloadAction(receiver)
                    )
                }
            }

            ServiceActionType.RESTORE->{
                // RESTORE confirms with GarvaLinSelected as the dialog's action object.
                showConfirmDialog(receiver,getStringRes(R.string.service_restore_confirmation),getStringRes(R.string.service_restore), GarvaLinSelected(receiver, service))

            }

            else -> {}
        }
    }

}
