/*
 * Loads the languages for the language selector. It treats the presenter's settingsLazy value as a
 * LoadLanguageList and runs it. A failure goes to the presenter's onLanguageListError; success
 * shows the languages and hides the progress indicator.
 */
package app.presentation.views

import app.data.resources.LoadLanguageList
import either.fold
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import ru.cybenia.app.domain.model.Language
import ru.cybenia.app.presentation.selector.LanguageSelectorPresenter

class LoadLanguages(
    private val presenter: LanguageSelectorPresenter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (presenter.settingsLazy.value as LoadLanguageList).invoke().fold(
            ifLeft = { LanguageSelectorPresenter.onLanguageListError(presenter, it as Throwable) },
            ifRight = {
                @Suppress("UNCHECKED_CAST")
                presenter.viewState.showLanguages(it as List<Language>)
                presenter.viewState.hideProgress()
            }
        )
    }
}
