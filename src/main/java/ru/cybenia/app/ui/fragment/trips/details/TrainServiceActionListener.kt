/*
 * Dispatches action taps on a train service in trip details through a two-argument function
 * reference bound to TripDetailsFragment's trainServiceActionClickListener. invoke casts the
 * receiver back to the fragment and switches on the action type. Annul, issue, restore and
 * arbitrary cancel request show confirm dialogs, each with an action object built from the
 * fragment and the service. Ticket download checks storage permission first. Automatic
 * cancellation shows no dialog and starts a fee calculation job in the presenter's coroutine
 * scope.
 */
package ru.cybenia.app.ui.fragment.trips.details

import trips.actions.DeleteTrainService
import trips.actions.LoadTrainDetails
import trips.actions.ReloadTripFiles
import trips.actions.RemoveTrainService
import trips.actions.TrainServiceAction
import dialogs.showAlertDialog
import dialogs.showConfirmDialog
import app.trips2.CalculateTrainFeesJob
import kotlin.jvm.internal.FunctionReference
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.ServiceAction
import ru.cybenia.app.domain.model.service.ServiceActionType.ANNULATE
import ru.cybenia.app.domain.model.service.ServiceActionType.CANCEL_REQUEST_ARBITRARY
import ru.cybenia.app.domain.model.service.ServiceActionType.DOWNLOAD_PROVIDER_TICKETS
import ru.cybenia.app.domain.model.service.ServiceActionType.ISSUE
import ru.cybenia.app.domain.model.service.ServiceActionType.RESTORE
import ru.cybenia.app.domain.model.service.ServiceActionType.TRAIN_CANCEL_AUTO
import ru.cybenia.app.domain.model.service.train.TrainService
import extensions.textOf

class TrainServiceActionListener(receiver: TripDetailsFragment) : FunctionReference(2, receiver, TripDetailsFragment::class.java, "trainServiceActionClickListener",
    "trainServiceActionClickListener(Lru/cybenia/app/domain/model/service/train/TrainService;Lru/cybenia/app/domain/model/service/ServiceAction;)V", 0),
    (TrainService, ServiceAction) -> Any? {

        /**
         * Action types not listed here reach the empty else branch and do nothing.
         */
        override fun invoke(service: TrainService, action: ServiceAction) {
        with(this.receiver as TripDetailsFragment) {
            when (action.actionType) {
                ANNULATE -> {
                    showConfirmDialog(textOf(R.string.service_annul_confirmation_new), textOf(R.string.service_annul_execute), RemoveTrainService(this, service))
                }
                ISSUE -> {
                    showConfirmDialog(textOf(R.string.service_checkout_confirmation_new), textOf(R.string.service_checkout), LoadTrainDetails(this, service))
                }
                RESTORE -> {
                    showConfirmDialog(textOf(R.string.service_restore_confirmation), textOf(R.string.service_restore), TrainServiceAction(this, service))
                }
                DOWNLOAD_PROVIDER_TICKETS -> {
                    // voucherId is set before the permission check. The zip name embeds the
                    // service id, so id 7 gives tickets7.zip.
                    tripDetailsPresenter.voucherId = service.id
                    if(hasStoragePermission())  {
                        tripDetailsPresenter.downloadTicketsZip("tickets${service.id}.zip")
                    }
                    else{
                        showAlertDialog(R.string.request_permission_read_external_storage_trip_file, ReloadTripFiles(this))
                    }
                }
                CANCEL_REQUEST_ARBITRARY -> {
                    showConfirmDialog(textOf(R.string.service_cancel_confirmation_new), textOf(R.string.service_cancel), DeleteTrainService(this, service))
                }
                TRAIN_CANCEL_AUTO -> {
                    // The job is launched in the presenter's coroutine scope rather than a
                    // fragment scope. It receives the presenter, the service id, the service's
                    // tickets and null as its last argument.
                    val presenter = tripDetailsPresenter
                    presenter.presenterScope.launch(
                        block = CalculateTrainFeesJob(presenter, service.id, service.tickets, null)
                    )
                }
                else -> {/*do nothing*/}
            }
        }
    }

}
