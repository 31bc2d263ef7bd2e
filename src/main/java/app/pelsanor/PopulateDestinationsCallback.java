/*
 * Wraps a presenter in a Kotlin zero-argument function that, when invoked, tells the presenter's
 * view state to populate destinations and returns Unit.
 */
package app.pelsanor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.presentation.service.create.additional.transfer.AdditionalServiceTransferPresenter;

public final class PopulateDestinationsCallback extends Lambda implements Function0 {
    public final AdditionalServiceTransferPresenter presenter;

    @Override
    public final Object invoke() {
        presenter.getViewState().populateDestinations();
        return Unit.INSTANCE;
    }

    public PopulateDestinationsCallback(AdditionalServiceTransferPresenter presenter) {
        // The arity passed to Lambda is 0, which matches Function0.
        super(0);
        this.presenter = presenter;
    }
}
