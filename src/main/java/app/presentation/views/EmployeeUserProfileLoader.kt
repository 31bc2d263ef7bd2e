/*
 * Loads one extra profile for the presenter's contact person and shows it together with the
 * profiles given to the constructor. A failure goes to the presenter's search error handler
 * instead.
 */
package app.presentation.views

import either.Either
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.UserProfile
import ru.cybenia.app.presentation.selector.EmployeeSelectorPresenter

class EmployeeUserProfileLoader(
    private val presenter: EmployeeSelectorPresenter,
    private val profiles: List<UserProfile>, completion: Any? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val result = presenter.profileStore.invoke(presenter.getContactPersonId2())
        // On success the loaded profile is appended to the known profiles
        val mapped: Either<Throwable, List<UserProfile>> = when (result) {
            is Either.Left -> Either.Left(result.left)
            is Either.Right -> Either.Right(buildList {
                // The given profiles keep their order, and the loaded profile always comes last.
                addAll(profiles)
                add(result.right)
            })
        }
        // The error path shows no partial list; the given profiles are dropped along with the
        // failure.
        when (mapped) {
            is Either.Left -> presenter.onSearchError(mapped.left)
            is Either.Right -> presenter.showEmployees(mapped.right)
        }
    }
}
