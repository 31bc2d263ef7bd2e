/*
 * Filters the presenter's employees by the search text and shows the matches. Queries are
 * debounced for 500 ms and repeats are dropped. Each surviving query is paired with the employee
 * list and filtered by full name with spaces ignored. Nothing is shown while the presenter has no
 * pending selection.
 */
package app.presentation.views

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.presentation.selector.EmployeeSelectorPresenter

class EmployeeSearchQueryObserver(
    private val presenter: EmployeeSelectorPresenter, completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observe()

    suspend fun observe() {
        presenter.searchQuery
            .debounce(500L)
            .distinctUntilChanged()
            .mapLatest {
                it to presenter.employees
            }.collectLatest(this::filterResults)
    }

    private fun filterResults(pair: Pair<String?, List<UserProfile>>) {
        // The employees as they are now: the pair's were read before the fetch that set pendingSelection could land
        val (query, profiles) = pair.first to presenter.employees
        // Without a pending selection the query is ignored, and the current list stays on screen.
        if (!presenter.pendingSelection) return
        // A null query becomes empty, which matches every employee.
        val normalizedQuery = query?.replace(" ", "") ?: ""
        val filtered: MutableList<UserProfile> = ArrayList()
        for (user in profiles) {
            val fio = user.getFio().replace(" ", "")
            // With spaces removed on both sides, query "iv an" becomes "ivan" and matches full
            // name "Ivan Petrov" as "IvanPetrov", ignoring case.
            if (fio.contains(normalizedQuery, ignoreCase = true)) {
                filtered.add(user)
            }
        }
        presenter.showEmployees(filtered)
    }
}
