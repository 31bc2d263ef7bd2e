/*
 * Handles action taps on a transfer service in trip details, as a two-argument function reference
 * bound to TripDetailsFragment's transferServiceActionClickListener. invoke casts the receiver to
 * the fragment and matches the action type. Annul, issue, transfer cancel and arbitrary cancel
 * request each show a confirm dialog whose action object wraps the fragment and the service.
 * Voucher download stores the service id on the presenter, then starts the download or shows a
 * storage permission alert.
 */
package ru.cybenia.app.ui.fragment.trips.details

import trips.actions.TransferCloseAction
import trips.actions.TransferDismissAction
import trips.actions.TransferOpenAction
import trips.actions.TransferRemoveAction
import trips.actions.TripDetailsRefreshAction
import dialogs.showAlertDialog
import dialogs.showConfirmDialog
import kotlin.jvm.internal.FunctionReference
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.ServiceActionType.ANNULATE
import ru.cybenia.app.domain.model.service.ServiceActionType.CANCEL_REQUEST_ARBITRARY
import ru.cybenia.app.domain.model.service.ServiceActionType.DOWNLOAD_VOUCHER
import ru.cybenia.app.domain.model.service.ServiceActionType.ISSUE
import ru.cybenia.app.domain.model.service.ServiceActionType.TRANSFER_CANCEL
import ru.cybenia.app.domain.model.service.transfer.TransferService
import extensions.textOf

class TransferServiceActionListener(receiver: TripDetailsFragment) : FunctionReference(2, receiver, TripDetailsFragment::class.java, "transferServiceActionClickListener",
    "transferServiceActionClickListener(Lru/cybenia/app/domain/model/service/transfer/TransferService;Lru/cybenia/app/domain/model/service/ServiceAction;)V", 0),
    (TransferService, ServiceAction) -> Any? {

        /**
         * Unmatched action types reach the empty else branch and have no effect.
         */
        override fun invoke(service: TransferService, action: ServiceAction) {
        with(this.receiver as TripDetailsFragment) {
            when (action.actionType) {
                ANNULATE -> {
                    showConfirmDialog(textOf(R.string.service_annul_confirmation_new), textOf(R.string.service_annul_execute), TransferOpenAction(this, service))
                }
                ISSUE -> {
                    showConfirmDialog(textOf(R.string.service_checkout_confirmation_new), textOf(R.string.service_checkout), TransferCloseAction(this, service))
                }
                // TRANSFER_CANCEL and CANCEL_REQUEST_ARBITRARY share the same cancel texts; only
                // the action object passed to the dialog differs.
                TRANSFER_CANCEL -> {
                    showConfirmDialog(textOf(R.string.service_cancel_confirmation_new), textOf(R.string.service_cancel), TransferRemoveAction(this, service))
                }
                DOWNLOAD_VOUCHER -> {
                    // The id is stored ahead of the permission check, so the presenter has it
                    // whether the download starts or the alert appears.
                    tripDetailsPresenter.voucherId = service.id
                    if(hasStoragePermission()) {
                        tripDetailsPresenter.downloadVoucher()
                    }
                    else{
                        showAlertDialog(R.string.request_permission_read_external_storage_trip_file, TripDetailsRefreshAction(this))
                    }
                }
                CANCEL_REQUEST_ARBITRARY -> {
                    showConfirmDialog(textOf(R.string.service_cancel_confirmation_new), textOf(R.string.service_cancel), TransferDismissAction(this, service))
                }
                else -> {
                    //do nothing
                }
            }
        }
    }

}
