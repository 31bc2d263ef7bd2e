/*
 * A Kotlin zero-argument callback that ends a bus search on the presenter's view state. It always
 * hides progress first, then shows the variants, or the empty state when the list has none.
 */
package bus2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

import ru.cybenia.app.domain.model.variant.BusVariant;
import ru.cybenia.app.presentation.variant.bus.list.BusVariantListPresenter;

public final class ShowVariantsAction extends Lambda implements Function0 {
    public final BusVariantListPresenter presenter;
    public final List<BusVariant> variants;

    @Override
    public Object invoke() {
        presenter.getViewState().hideProgress();
        // An empty list goes to showEmpty; a null list would throw here.
        if (!variants.isEmpty()) {
            ((BusVariantListView) presenter.getViewState()).showVariants(variants);
        } else {
            presenter.getViewState().showEmpty();
        }
        return Unit.INSTANCE;
    }

    public ShowVariantsAction(BusVariantListPresenter presenter, List<BusVariant> variants) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.presenter = presenter;
        this.variants = variants;
    }
}
