/*
 * Declares what the bus variant list screen can be told: show results, an empty state or an error,
 * plus the progress calls it inherits.
 */
package bus2;

import app.error.ProgressView2;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.variant.BusVariant;

public interface BusVariantListView extends ProgressView2 {
    /**
     * Only the latest list is kept for replay.
     */
    @AddToEndSingle
    void showVariants(List<BusVariant> variants);

    @OneExecution
    void showEmpty();

    /** The search failed: the list offers a retry. */
    @OneExecution
    void showError();
}
