/*
 * Dispatches a tapped action on an AlraBex service in the trip details screen. invoke casts the
 * stored receiver back to the fragment and switches on the action type. Annul, issue and VIP-hall
 * auto cancel each show a confirm dialog first, passing it an action object built from the
 * fragment and the service. Voucher printing stores the service id on the presenter, then either
 * downloads at once or shows a storage permission alert.
 */
package ru.cybenia.app.ui.fragment.trips.details

import trips.actions.ReloadTripData
import trips.actions.AlraBexAction
import trips.actions.AlraBexCancelAction
import trips.actions.AlraBexServiceSelected
import dialogs.showAlertDialog
import dialogs.showConfirmDialog
import kotlin.jvm.internal.FunctionReference
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.ServiceActionType.ANNULATE
import ru.cybenia.app.domain.model.service.ServiceActionType.ISSUE
import ru.cybenia.app.domain.model.service.ServiceActionType.PRINT_VIP_HALL_VOUCHER
import ru.cybenia.app.domain.model.service.ServiceActionType.VIP_HALL_CANCEL_AUTO
import ru.cybenia.app.domain.model.service.alrabex.AlraBexService
import extensions.textOf

/**
 * Two-argument reference bound to alraBexServiceActionClickListener. invoke casts receiver back to
 * TripDetailsFragment.
 */
class AlraBexServiceActionListener(receiver: TripDetailsFragment) :
    FunctionReference(
        2,
        receiver,
        TripDetailsFragment::class.java,
        "alraBexServiceActionClickListener",
        "alraBexServiceActionClickListener(Lru/cybenia/app/domain/model/service/alrabex/AlraBexService;Lru/cybenia/app/domain/model/service/ServiceAction;)V",
        0
    ),
    (AlraBexService, ServiceAction) -> Any? {

        /**
         * Action types without a branch below fall into the empty else branch, so a new type does
         * nothing until it gets its own branch.
         */
        override fun invoke(service: AlraBexService, action: ServiceAction) {
            with(this.receiver as TripDetailsFragment) {
                when (action.actionType) {
                    ANNULATE -> {
                        showConfirmDialog(textOf(R.string.service_annul_confirmation_new), textOf(R.string.service_annul_execute), AlraBexAction(this, service))
                    }
                    ISSUE -> {
                        showConfirmDialog(textOf(R.string.service_checkout_confirmation_new), textOf(R.string.service_checkout), AlraBexCancelAction(this, service))
                    }
                    VIP_HALL_CANCEL_AUTO -> {
                        showConfirmDialog(textOf(R.string.service_cancel_confirmation_new), textOf(R.string.service_cancel),  AlraBexServiceSelected(this, service))
                    }
                    PRINT_VIP_HALL_VOUCHER -> {
                        // The id is stored before the permission check, so the presenter holds it
                        // even when the alert is shown instead of a download.
                        tripDetailsPresenter.voucherId = service.id
                        if(hasStoragePermission()) {
                            tripDetailsPresenter.downloadVoucher()
                        }
                        else{
                            showAlertDialog(R.string.request_permission_read_external_storage_trip_file, ReloadTripData(this))
                        }
                    }
                    else -> {

                    }
                }
            }
        }
}
