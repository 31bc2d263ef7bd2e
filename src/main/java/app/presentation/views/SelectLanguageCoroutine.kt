/*
 * Applies a chosen language through SetLanguageUseCase with its locale code. On success it hides
 * progress, stores the language code in the preference and passes the stored value back to the
 * view. A failure goes to onLanguageListError.
 */
package app.presentation.views

import app.data.resources.SetLanguageUseCase
import either.Either
import prefs.PrefsWrapper
import ru.cybenia.app.domain.model.Language
import ru.cybenia.app.presentation.selector.LanguageSelectorPresenter

suspend fun LanguageSelectorPresenter.applyLanguage(
    language: Language,
) {
    val result = (languageListLazy.value as SetLanguageUseCase).invoke(language.localeCode)
    when (result) {
        is Either.Left -> LanguageSelectorPresenter.onLanguageListError(this, result.error)
        is Either.Right -> {
            viewState.hideProgress()
            (profileLazy.value as PrefsWrapper).languagePreference
                .set(language.code)

            val preference = (profileLazy.value as PrefsWrapper).languagePreference
            viewState.applyLanguage(preference.get())
        }
    }
}
