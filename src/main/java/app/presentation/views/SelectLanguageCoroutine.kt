package app.presentation.views

import either.Either
import ru.cybenia.app.domain.model.Language
import ru.cybenia.app.presentation.selector.LanguageSelectorPresenter

private suspend fun LanguageSelectorPresenter.selectLanguage(
    language: Language,
) {
    val result = languageListLazy.value.invoke(language.localeCode)
    when (result) {
        is Either.Left -> onLanguageListError(result.error)
        is Either.Right -> {
            viewState.hideProgress()
            profileLazy.value
                .languagePreference()
                .mark(language.code)

            // The preference is read back after marking, so the view shows the stored value rather
            // than the argument.
            val preference = profileLazy.value.languagePreference()
            viewState.showLanguage(preference.get())
        }
    }
}
