package misc.coroutines

import either.Either
import ru.cybenia.app.domain.model.CompanyManager
import ru.cybenia.app.domain.model.desktop.SupportLinks
import ru.cybenia.app.presentation.misc.MiscPresenter

/**
 * Both requests always run, one after the other; the links are fetched first.
 */
suspend fun MiscPresenter.loadSupportLinks() {
    val linksResult = presenterEventsLazy.value.execute()

    // A profile without a manager still succeeds, with CompanyManager.generateItem() in its place;
    // only a failed request fails.
    val profileResult: Either<CompanyManager> = when (val result = userProfileUseCaseLazy.value.get(null)) {
        is Either.Failure -> result
        is Either.Success -> Either.Success(result.value.manager ?: CompanyManager.generateItem())
    }

    // A failed links request wins over a failed profile request
    val combinedResult: Either<Pair<SupportLinks, CompanyManager>> = when (linksResult) {
        is Either.Failure -> linksResult
        is Either.Success -> when (profileResult) {
            is Either.Failure -> profileResult
            is Either.Success -> Either.Success(Pair(linksResult.value, profileResult.value))
        }
    }

    when (combinedResult) {
        is Either.Failure -> reportError(combinedResult.error)
        is Either.Success -> {
            // Progress is hidden only on success; a failure goes to reportError.
            viewState.hideProgress()
            viewState.populateRecyclerView(documents, mileCards, combinedResult.value.first)
        }
    }
}
