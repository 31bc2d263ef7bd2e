/*
 * Handles action taps on a bus service in trip details, bound to the fragment's
 * busServiceActionClickListener through a two-argument function reference. invoke casts the stored
 * receiver to TripDetailsFragment and branches on the ordinal of the action type rather than on
 * named constants. Ticket download goes through the presenter after a storage permission check.
 * Return opens a bottom sheet with the service id and its passengers. The remaining handled cases
 * show a confirm dialog carrying an action built from the fragment and the service.
 */
package ru.cybenia.app.ui.fragment.trips.details

import trips.actions.LaunchBusDataSync
import trips.actions.LaunchBusStateUpdate
import trips.actions.ReloadTripStatus
import trips.actions.SelectBusService
import androidx.core.os.bundleOf
import dialogs.showAlertDialog
import dialogs.showConfirmDialog
import fragments.FragmentInstantiator
import kotlin.jvm.internal.FunctionReference
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.BusService
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.ui.fragment.service.cancel.BusServiceReturnBottomSheetFragment
import extensions.textOf

class BusServiceActionListener(receiver: TripDetailsFragment) : FunctionReference(2, receiver, TripDetailsFragment::class.java, "busServiceActionClickListener",
    "busServiceActionClickListener(Lru/cybenia/app/domain/model/service/BusService;Lru/cybenia/app/domain/model/service/ServiceAction;)V", 0),
    (BusService, ServiceAction) -> Any? {

    override fun invoke(service: BusService, action: ServiceAction) {
        with(this.receiver as TripDetailsFragment) {
            // branches are keyed by ServiceActionType ordinals
            when (action.actionType.ordinal) {
                // Because these are ordinal numbers, reordering or inserting constants in
                // ServiceActionType silently changes which branch a given action reaches.
                9 -> {
                    tripDetailsPresenter.voucherId = service.id
                    if(hasStoragePermission()) {
                        // The archive name embeds the service id, so id 42 gives ticketsBus42.zip;
                        // voucherId was already set above in either outcome.
                        tripDetailsPresenter.downloadTicketsZip("ticketsBus${service.id}.zip")
                    }
                    else{
                        showAlertDialog(R.string.request_permission_read_external_storage_trip_file, ReloadTripStatus(this))
                    }
                }
                // Two ordinals share this branch. The sheet gets the service id under service_id
                // and busPassengers under tickets, and it is tagged with its simple class name.
                17, 18 -> {
                    val fragmentClass = BusServiceReturnBottomSheetFragment::class
                    val bundle = bundleOf(
                        "service_id" to service.id,
                        "tickets" to service.busPassengers
                    )
                    val tag = fragmentClass.simpleName
                    val context = requireContext()
                    (FragmentInstantiator.instantiate(
                        fragmentClass,
                        childFragmentManager.fragmentFactory,
                        context.classLoader,
                        bundle
                    ) as BusServiceReturnBottomSheetFragment).show(childFragmentManager, tag)
                }
                0 -> {
                    showConfirmDialog(textOf(R.string.service_annul_confirmation_new), textOf(R.string.service_annul_execute), LaunchBusStateUpdate(this, service))
                }
                1 -> {
                    showConfirmDialog(textOf(R.string.service_checkout_confirmation_new), textOf(R.string.service_checkout), LaunchBusDataSync(this, service))
                }
                36 -> {
                    showConfirmDialog(textOf(R.string.service_restore_confirmation), textOf(R.string.service_restore), SelectBusService(this, service))
                }
                else -> Unit
            }
        }
    }

}
