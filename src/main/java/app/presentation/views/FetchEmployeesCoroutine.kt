/*
 * Loads the company's employees into EmployeeSelectorPresenter while progress is shown. If
 * isOnlyActive is false it calls sessionStore with company search params, otherwise crashReporter
 * with the company id. FetchEmployeesCoroutine runs this as a suspend lambda and ignores its
 * scope.
 */
package app.presentation.views

import either.Either
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.params.UserSearchParams
import ru.cybenia.app.presentation.selector.EmployeeSelectorPresenter

private suspend fun EmployeeSelectorPresenter.fetchEmployees() {
    viewState.showProgress()
    val result = if (!isOnlyActive) {
        sessionStore.value.invoke(
            UserSearchParams(companyId = getCompanyId()),
        )
    } else {
        crashReporter.value.invoke(getCompanyId())
    }
    // State is saved before the dispatch below, so onEmployeesFetched already sees the new list
    // and pendingSelection set.
    result.getRightOrNull()?.let { users ->
        employees = users
        pendingSelection = true
    }
    when (result) {
        is Either.Left -> onSearchError(result.error)
        is Either.Right -> onEmployeesFetched(result.value)
    }
}

/** Started on first attach: loads the company's employees. */
class FetchEmployeesCoroutine(private val presenter: EmployeeSelectorPresenter, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = presenter.fetchEmployees()
}
