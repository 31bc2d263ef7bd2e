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
    void onLanguageSelected(String code);

    @AddToEndSingle
    void populateLanguages(List<Language> languages);
}
