/*
 * Delivers a loaded list of transfer variants to the presenter's view state as a no-argument
 * Kotlin function. It always hides progress first, then shows the variants, or the empty result
 * for an empty list.
 */
package transfer.checkout.tasks;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import java.util.List;

import kotlin.Unit;

import ru.cybenia.app.domain.model.variant.transfer.TransferVariant;
import ru.cybenia.app.presentation.variant.transfer.TransferVariantListPresenter;

public final class TransferVariantsResultAction extends Lambda implements Function0 {
    public final TransferVariantListPresenter presenter;
    public final List<TransferVariant> variants;

    public TransferVariantsResultAction(TransferVariantListPresenter presenter, List<TransferVariant> list) {
        // Arity 0 matches Function0.
        super(0);
        this.presenter = presenter;
        this.variants = list;
    }

    @Override
    public final Object invoke() {
        this.presenter.getViewState().hideProgress();
        // The list must not be null, since isEmpty is called on it.
        if (!this.variants.isEmpty()) {
            ((TransferVariantsView) this.presenter.getViewState()).populateVariants(this.variants);
        } else {
            this.presenter.getViewState().showEmptyResult();
        }
        // Function0 must return a value, so Unit stands in for none.
        return Unit.INSTANCE;
    }
}
