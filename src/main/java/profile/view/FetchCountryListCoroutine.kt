/*
 * Loads the country list via profileUseCase, storing it in presenter.countries or passing the
 * error to the router.
 */
package profile.view

import app.data.resources.LoadAllCities
import either.Either
import ru.cybenia.app.domain.model.Country
import ru.cybenia.app.presentation.profile.edit.ProfilePageEditPresenter

class FetchCountryListCoroutine(private val presenter: ProfilePageEditPresenter) {
    suspend operator fun invoke() {
        val profileUseCase = presenter.profileUseCase
        // The cast checks only for Either; the List<Country> type is not verified at runtime.
        when (val result = profileUseCase() as Either<Throwable, List<Country>>) {
            is Either.Left -> {
                presenter.router.awaitErrorMessage(result.error, "getCountryListUseCase")
            }

            is Either.Right -> {
                presenter.countries = result.value
            }
        }
    }
}
