/*
 * Maps the inherited list view calls onto screen-level names, so an implementer supplies the
 * screen methods and each inherited call reaches one of them through a default method.
 */
package app.avia.list;

import java.util.List;

import ru.cybenia.app.domain.model.variant.avia.AviaDetailedFilter;
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter;
import ru.cybenia.app.domain.model.variant.avia.AviaVariant;

/** The avia variant list screen: the list presenter's view calls under the screen's own names. */
public interface AviaVariantListView extends app.avia.filter2.AviaVariantListView {
    void showLoading();

    void hideLoading();

    void showDetailedFilter(AviaDetailedFilter filter);

    void showVariants(List<AviaVariant> variants);

    void showTransferButtons(boolean visible);

    void setFiltering(AviaTicketFilter filter);

    void scrollToTop();

    /**
     * Unlike the methods above it, this one has no inherited call forwarding to it here, so the
     * implementer must supply it directly.
     */
    void onBackPressed();

    @Override
    default void showProgress() { showLoading(); }

    @Override
    default void hideProgress() { hideLoading(); }

    @Override
    default void initDetailedFiltering(AviaDetailedFilter filter) { showDetailedFilter(filter); }

    @Override
    default void populateFiltering(AviaTicketFilter filter) { setFiltering(filter); }

    @Override
    default void populateAviaVariants(List<AviaVariant> variants) { showVariants(variants); }

    /**
     * Radio filter visibility is forwarded as the transfer buttons' visibility, with the flag
     * passed unchanged.
     */
    @Override
    default void showRadioFilter(boolean visible) { showTransferButtons(visible); }

    @Override
    default void scrollRecyclerViewToTop() { scrollToTop(); }

    /** Nothing was found: the loading placeholders go. */
    @Override
    default void resultIsEmpty() { hideLoading(); }
}
