package bus2;

import bd.a_2;
import cd.m_2;

import java.util.List;

import oc.o_2;

import ru.cybenia.app.domain.model.variant.BusVariant;
import ru.cybenia.app.presentation.variant.bus.list.BusVariantListPresenter;

/**
 * Result callback. It hides progress first, then shows either the variants or the empty state,
 * never both.
 */
public final class ShowVariantsAction extends m_2 implements a_2 {
    public final BusVariantListPresenter presenter;
    public final List<BusVariant> variants;

    @Override
    public Object invoke() {
        presenter.getViewState().hideProgress();
        // An empty list goes to showEmpty rather than showing an empty list of variants.
        if (!variants.isEmpty()) {
            ((BusVariantListView) presenter.getViewState()).showVariants(variants);
        } else {
            presenter.getViewState().showEmpty();
        }
        return o_2.a;
    }

    public ShowVariantsAction(BusVariantListPresenter presenter, List<BusVariant> variants) {
        super(0);
        this.presenter = presenter;
        this.variants = variants;
    }
}
