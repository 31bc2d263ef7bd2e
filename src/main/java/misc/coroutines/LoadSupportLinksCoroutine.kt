/*
 * Fetches support links, then the user profile for companyId, and merges the two results into one.
 * It then either hands the first error to reportError or hides progress and fills the list with
 * the links. LoadSupportLinksCoroutine wraps this as a suspend function that takes a scope.
 */
package misc.coroutines

import either.Either
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.CompanyManager
import ru.cybenia.app.domain.model.desktop.SupportLinks
import ru.cybenia.app.presentation.misc.MiscPresenter

suspend fun MiscPresenter.loadSupportLinks() {
    val linksResult = presenterEventsLazy.value()

    // The profile request still runs when the links request has already failed. A profile without
    // a manager counts as success, with CompanyManager.generateItem() in its place.
    val profileResult: Either<Throwable, CompanyManager> = when (val result = userProfileUseCaseLazy.value(companyId)) {
        is Either.Left -> Either.Left(result.error)
        is Either.Right -> Either.Right(result.value.manager ?: CompanyManager.generateItem())
    }

    // A failed links request wins over a failed profile request
    val combinedResult: Either<Throwable, Pair<SupportLinks, CompanyManager>> = when (linksResult) {
        is Either.Left -> Either.Left(linksResult.error)
        is Either.Right -> when (profileResult) {
            is Either.Left -> Either.Left(profileResult.error)
            is Either.Right -> Either.Right(Pair(linksResult.value, profileResult.value))
        }
    }

    when (combinedResult) {
        is Either.Left -> reportError(combinedResult.error)
        is Either.Right -> {
            viewState.hideProgress()
            viewState.populateRecyclerView(documents, mileCards, combinedResult.value.first)
        }
    }
}

/**
 * The scope argument is ignored, and each invoke just runs loadSupportLinks on the wrapped
 * presenter.
 */
class LoadSupportLinksCoroutine(private val presenter: MiscPresenter) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.loadSupportLinks()
}
