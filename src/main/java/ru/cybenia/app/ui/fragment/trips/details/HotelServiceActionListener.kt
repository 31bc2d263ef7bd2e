/*
 * Routes action taps on a hotel service in trip details, acting as a two-argument function
 * reference bound to TripDetailsFragment's hotelServiceActionClickListener. invoke casts the
 * receiver back to the fragment and matches the action type by name. Five of the six handled types
 * only show a confirm dialog, with message and button text taken from string resources and an
 * action object that wraps the fragment and the service. The voucher type instead stores the
 * service id on the presenter and either downloads or shows a permission alert.
 */
package ru.cybenia.app.ui.fragment.trips.details

import trips.actions.DeleteHotelService
import trips.actions.LaunchHotelLoad
import trips.actions.LaunchHotelRefresh
import trips.actions.LaunchHotelUpdate
import trips.actions.ReloadTalleTra
import trips.actions.SelectHotelService
import dialogs.showAlertDialog
import dialogs.showConfirmDialog
import kotlin.jvm.internal.FunctionReference
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.ServiceActionType.ANNULATE
import ru.cybenia.app.domain.model.service.ServiceActionType.CANCEL_REQUEST_ARBITRARY
import ru.cybenia.app.domain.model.service.ServiceActionType.HOTEL_CANCEL_NO_PENALTY
import ru.cybenia.app.domain.model.service.ServiceActionType.ISSUE
import ru.cybenia.app.domain.model.service.ServiceActionType.PRINT_VOUCHER
import ru.cybenia.app.domain.model.service.ServiceActionType.RESTORE
import ru.cybenia.app.domain.model.service.hotel.HotelService
import extensions.textOf

class HotelServiceActionListener(receiver: TripDetailsFragment) : FunctionReference(2, receiver, TripDetailsFragment::class.java, "hotelServiceActionClickListener",
    "hotelServiceActionClickListener(Lru/cybenia/app/domain/model/service/hotel/HotelService;Lru/cybenia/app/domain/model/service/ServiceAction;)V", 0),
    (HotelService, ServiceAction) -> Any? {

    /**
     * Nothing happens for action types outside these six branches.
     */
    override fun invoke(service: HotelService, action: ServiceAction) {
        with(this.receiver as TripDetailsFragment) {
            when (action.actionType) {
                ANNULATE -> {
                    showConfirmDialog(textOf(R.string.service_annul_confirmation_new), textOf(R.string.service_annul_execute), LaunchHotelLoad(this, service))
                }
                ISSUE -> {
                    showConfirmDialog(textOf(R.string.service_checkout_confirmation_new), textOf(R.string.service_checkout), LaunchHotelRefresh(this, service))
                }
                RESTORE -> {
                    showConfirmDialog(textOf(R.string.service_restore_confirmation), textOf(R.string.service_restore), SelectHotelService(this, service))
                }
                // HOTEL_CANCEL_NO_PENALTY and CANCEL_REQUEST_ARBITRARY show the same cancel texts
                // but hand different action objects to the dialog. Only the action object tells
                // the two apart.
                HOTEL_CANCEL_NO_PENALTY -> {
                    showConfirmDialog(textOf(R.string.service_cancel_confirmation_new), textOf(R.string.service_cancel), LaunchHotelUpdate(this, service))
                }
                PRINT_VOUCHER -> {
                    // The id is stored before the permission check, so it is set on the presenter
                    // in both outcomes.
                    tripDetailsPresenter.voucherId = service.id
                    if(hasStoragePermission()) {
                        tripDetailsPresenter.downloadVoucher()
                    }
                    else{
                        // Without permission no download starts here. The alert carries
                        // ReloadTalleTra instead.
                        showAlertDialog(R.string.request_permission_read_external_storage_trip_file, ReloadTalleTra(this))
                    }
                }
                CANCEL_REQUEST_ARBITRARY -> {
                    showConfirmDialog(textOf(R.string.service_cancel_confirmation_new), textOf(R.string.service_cancel), DeleteHotelService(this, service))
                }
                else -> Unit
            }
        }
    }

}
