package app.avia.list;

import app.avia.adapter.AviaVariantCardItem;
import ru.cybenia.app.domain.model.variant.avia.AviaVariant;

/** Row of the avia variant list: the variant card with the variant it shows. */
public final class AviaVariantItem extends AviaVariantCardItem {
    public final AviaVariant variant;

    public AviaVariantItem(AviaVariant variant, String currencySymbol) {
        super(variant, currencySymbol);
        this.variant = variant;
    }
}
