/*
 * Loads the user's saved searches for the AVIA service type, passed as its code. On success it
 * replaces presenter.userSearches with the result.
 */
package app.service.avia

import either.Either
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.presentation.service.create.additional.avia.AdditionalServiceAviaPresenter

suspend fun getUserSearches(presenter: AdditionalServiceAviaPresenter) {
    when (val result = presenter.userSearchesUseCase(ServiceType.AVIA.code)) {
        is Either.Left -> {
            // A failed lookup leaves the stored searches unchanged
        }
        is Either.Right -> presenter.userSearches = result.value
    }
}
