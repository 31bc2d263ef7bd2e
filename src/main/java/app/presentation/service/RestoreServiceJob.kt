/*
 * Restores the presenter's bus service through restoreServiceUseCase and shows progress first. A
 * failure becomes an error message passed to presenter.showError. A true result tells the view the
 * service is restored and reloads its details. A false result hides progress and shows a fixed
 * alert string.
 */
package app.presentation.service

import app.trip.ServiceQueryUseCase
import either.Either
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.R
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.presentation.service.bus.BusServiceDetailPresenter

class RestoreServiceJob(private val presenter: BusServiceDetailPresenter) {

    suspend operator fun invoke() {
        presenter.viewState.showProgress()
        val restoreResult = when (val result = presenter.restoreServiceUseCase(ServiceQueryUseCase.Params(presenter.getBusId(), ServiceType.BUS))) {
            // A failure is turned into a readable error message
            is Either.Left -> Either.Left(presenter.errorHandler.awaitErrorMessage(result.value, "restoreServiceUseCase"))
            is Either.Right -> result
        }

        when (restoreResult) {
            is Either.Left -> presenter.showError(restoreResult.value)
            is Either.Right -> {
                if (restoreResult.value) {
                    presenter.viewState.onServiceRestored()
                    // The reload runs as a separate coroutine in presenterScope, so invoke returns
                    // without waiting for it. Progress is not hidden on this path.
                    presenter.presenterScope.launch { LoadServiceDetailJob(presenter).invoke() }
                } else {
                    presenter.viewState.hideProgress()
                    presenter.notifier.alert(R.string.trip_services_restore_error)
                }
            }
        }
    }

}
