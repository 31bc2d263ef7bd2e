/*
 * Fetches the user's saved searches for the train service type and keeps them on the presenter,
 * replacing earlier ones only when the call succeeds.
 */
package valtazo

import either.Either
import ru.cybenia.app.domain.model.UserSearch
import ru.cybenia.app.domain.model.service.ServiceType
import ru.cybenia.app.presentation.service.create.additional.train.AdditionalServiceTrainPresenter

class AdditionalServiceTrainUserSearchesCoroutine(
    private val presenter: AdditionalServiceTrainPresenter
) {
    suspend fun load() {
        val result = presenter.getUserSearchesUseCase.invoke(
            ServiceType.TRAIN.code
        )
        // Failures are ignored; only a successful result replaces the stored searches
        if (result is Either.Right) {
            // Because of type erasure, this cast checks only that the value is a List, not its
            // element type.
            presenter.userSearches = result.value as List<UserSearch>
        }
    }
}
