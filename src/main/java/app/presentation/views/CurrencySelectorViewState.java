/*
 * Moxy view state for the currency picker: each call is queued through viewCommands.beforeApply
 * and sent to every attached view unless none is attached, then passed to afterApply. Both
 * commands use AddToEndSingleStrategy, so a view that attaches later gets only the newest submit
 * flag and the newest list.
 */
package app.presentation.views;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

import ru.cybenia.app.domain.model.currency.Currency;

public final class CurrencySelectorViewState extends MvpViewState<CurrencySelectorView> implements CurrencySelectorView {
    @Override
    public final void setSubmitEnabled(boolean enableSubmit) {
        CurrencySelectorViewState.EnableCommand command = new CurrencySelectorViewState.EnableCommand(enableSubmit);
        // Queued even with no view attached, so the latest flag is replayed on attach.
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CurrencySelectorView view : this.views) {
            view.setSubmitEnabled(enableSubmit);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showCurrencies(List<Currency> currencies) {
        // Only the list reference is kept; the command does not copy the list.
        CurrencySelectorViewState.PopulateCurrenciesCommand command = new CurrencySelectorViewState.PopulateCurrenciesCommand(currencies);
        this.viewCommands.beforeApply(command);
        if (this.hasNotView()) {
            return;
        }

        for (CurrencySelectorView view : this.views) {
            view.showCurrencies(currencies);
        }

        this.viewCommands.afterApply(command);
    }

    /**
     * Its tag "populateCurrencies" differs from the method name showCurrencies;
     * AddToEndSingleStrategy matches queued commands by class, not by tag.
     */
    public final class PopulateCurrenciesCommand extends ViewCommand<CurrencySelectorView> {
        public final List<Currency> currencies;

        public PopulateCurrenciesCommand(List<Currency> currencies) {
            super("populateCurrencies", AddToEndSingleStrategy.class);
            this.currencies = currencies;
        }

        @Override
        public final void apply(CurrencySelectorView mvpView) {
            mvpView.showCurrencies(this.currencies);
        }
    }

    /**
     * Replays setSubmitEnabled with the stored flag.
     */
    public final class EnableCommand extends ViewCommand<CurrencySelectorView> {
        public final boolean enableSubmit;

        public EnableCommand(boolean enableSubmit) {
            super("enable", AddToEndSingleStrategy.class);
            this.enableSubmit = enableSubmit;
        }

        @Override
        public final void apply(CurrencySelectorView mvpView) {
            mvpView.setSubmitEnabled(this.enableSubmit);
        }
    }
}
