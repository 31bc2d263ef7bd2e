/*
 * Screen contract for the transfer variant list: the variants are restored on reattach, and the
 * empty result fires once.
 */
package transfer.checkout.tasks;

import app.error.ProgressView2;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.variant.transfer.TransferVariant;

public interface TransferVariantsView extends ProgressView2 {
    @AddToEndSingle
    void populateVariants(List<TransferVariant> variants);

    @OneExecution
    void showEmptyResult();
}
