/*
 * Starts the trip details page by hiding the loading indicator and loading the user's time zone.
 * It then launches two coroutines in the presenter scope, one for airlines and trip details and
 * one for the current user's profile. pageLoader returns without waiting for either coroutine.
 */
package app.trips2

import app.profile.usecase.GetUserProfileUseCase
import either.Either
import org.koin.core.component.get
import prefs.PrefsWrapper
import kotlinx.coroutines.launch
import moxy.presenterScope
import ru.cybenia.app.presentation.trips.details.TripDetailsPresenter

suspend fun pageLoader(presenter: TripDetailsPresenter) {
    presenter.viewState.hideLoading()
    presenter.loadUserTimeZone()
    presenter.presenterScope.launch { getAirlinesListAndTripDetails(presenter) }
    presenter.presenterScope.launch {
        when (val r = presenter.get<GetUserProfileUseCase>()(presenter.get<PrefsWrapper>().getUserId().get())) {
            is Either.Left -> presenter.showError(presenter.errorHandler.awaitErrorMessage(r.error, "getUserProfileUseCase"))
            is Either.Right -> with(r.value){
                // On success the profile's isUser and isCoordinator flags are copied into isLoaded
                // and isBusy.
                presenter.isLoaded = isUser
                presenter.isBusy = isCoordinator
            }
        }
    }
}
