package app.presentation.views;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;

import ru.cybenia.app.domain.model.Language;

public interface LanguageSelectorView extends ProgressView2 {
    /**
     * Delivered once and not replayed after reattach, so a selection is acted on a single time.
     */
    @OneExecution
    void applyLanguage(String code);

    @AddToEndSingle
    void showLanguages(List<Language> languages);

    /** Loading is the view's progress. */
    default void showLoading() {
        showProgress();
    }

    /** The list could not be loaded (the error is already reported): progress stops. */
    default void showError() {
        hideProgress();
    }
}
