package app.presentation.views

import ru.cybenia.app.presentation.selector.LanguageSelectorPresenter

class LoadLanguages(private val presenter: LanguageSelectorPresenter) {
    internal suspend operator fun invoke() {
        // Progress is hidden here only on success; errors go to onLanguageListError instead.
        presenter.settingsUseCase.invoke().fold(
            ifLeft = { presenter.onLanguageListError(it) },
            ifRight = {
                presenter.viewState.showLanguages(it)
                presenter.viewState.hideProgress()
            }
        )
    }
}
