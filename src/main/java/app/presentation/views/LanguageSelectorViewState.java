/*
 * Moxy view state for the language picker: each LanguageSelectorView call is queued through
 * viewCommands, sent to every attached view when there is one, and replayed to views that attach
 * later. The chosen language code is a one-shot command, and the language list keeps only its
 * newest command. The two progress commands share the tag "progress", so only the latest state
 * survives. showLoading and showError are inherited interface defaults, so they reach this state
 * through its showProgress and hideProgress.
 */
package app.presentation.views;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

import ru.cybenia.app.domain.model.Language;

public final class LanguageSelectorViewState extends MvpViewState<LanguageSelectorView> implements LanguageSelectorView {
    @Override
    public final void applyLanguage(String code) {
        LanguageSelectorViewState.OnLanguageSelectedCommand command = new LanguageSelectorViewState.OnLanguageSelectedCommand(code);
        // The code is queued before the view check; with no view attached, applyLanguage fires
        // once on the next attach.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (LanguageSelectorView view : this.views) {
            view.applyLanguage(code);
        }

        // afterApply removes the one-shot command once the views have received it.
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showProgress() {
        // Records HideProgressCommand, which replays showProgress.
        LanguageSelectorViewState.HideProgressCommand command = new LanguageSelectorViewState.HideProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (LanguageSelectorView view : this.views) {
            view.showProgress();
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showLanguages(List<Language> languages) {
        // The list reference is stored without copying.
        LanguageSelectorViewState.PopulateLanguagesCommand command = new LanguageSelectorViewState.PopulateLanguagesCommand(languages);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (LanguageSelectorView view : this.views) {
            view.showLanguages(languages);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideProgress() {
        // Records ShowProgressCommand, which replays hideProgress.
        LanguageSelectorViewState.ShowProgressCommand command = new LanguageSelectorViewState.ShowProgressCommand();
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (LanguageSelectorView view : this.views) {
            view.hideProgress();
        }

        this.viewCommands.afterApply(command);
    }

    public final class PopulateLanguagesCommand extends ViewCommand<LanguageSelectorView> {
        public final List<Language> languages;

        public PopulateLanguagesCommand(List<Language> languages) {
            // Keeps only the latest list; earlier showLanguages commands are dropped.
            super("showLanguages", AddToEndSingleStrategy.class);
            this.languages = languages;
        }

        @Override
        public final void apply(LanguageSelectorView mvpView) {
            mvpView.showLanguages(this.languages);
        }
    }

    /**
     * Holds the language code for replay; OneExecutionStateStrategy lets it run only once.
     */
    public final class OnLanguageSelectedCommand extends ViewCommand<LanguageSelectorView> {
        public final String code;

        public OnLanguageSelectedCommand(String code) {
            super("applyLanguage", OneExecutionStateStrategy.class);
            this.code = code;
        }

        @Override
        public final void apply(LanguageSelectorView mvpView) {
            mvpView.applyLanguage(this.code);
        }
    }

    /**
     * Tagged "progress" under AddToEndSingleTagStrategy: queueing it evicts a queued
     * ShowProgressCommand, and apply calls showProgress.
     */
    public final class HideProgressCommand extends ViewCommand<LanguageSelectorView> {
        public HideProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(LanguageSelectorView mvpView) {
            mvpView.showProgress();
        }
    }

    /**
     * Shares the tag, so it evicts a queued HideProgressCommand; apply calls hideProgress.
     */
    public final class ShowProgressCommand extends ViewCommand<LanguageSelectorView> {
        public ShowProgressCommand() {
            super("progress", AddToEndSingleTagStrategy.class);
        }

        @Override
        public final void apply(LanguageSelectorView mvpView) {
            mvpView.hideProgress();
        }
    }
}
