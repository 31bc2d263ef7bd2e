/*
 * Moxy view contract for a priced service screen: a price, the service, a PDF address, a one-off
 * auto-cancel notice and three action overlays. The data methods keep only their newest call for
 * replay. openPdf and the auto-cancel notice run once and are then dropped. The progress methods
 * declared here share the "progress" tag, so the latest one displaces the others.
 */
package app.alrabex.coroutines;

import java.math.BigDecimal;

import app.error.ProgressView2;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.service.alrabex.AlraBexService;

public interface AlraBexView extends ProgressView2 {
    @AddToEndSingle
    void populatePrice(BigDecimal price);

    @AddToEndSingle
    void populateService(AlraBexService service);

    @OneExecution
    void openPdf(String pdfUrl);

    @OneExecution
    void showAutoCancelSuccessProgress();

    /**
     * Each default forwards to one overlay method below, so an implementing view only has to
     * supply those three.
     */
    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    default void showProgress3() { showCancelProgress(); }

    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    default void hideProgress3() { showPurchaseProgress(); }

    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    default void showSecondaryProgress() { showAnnulProgress(); }

    /** The action overlays of cancelling, buying and annulling the service (the view's names of the three above). */
    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    void showCancelProgress();

    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    void showPurchaseProgress();

    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    void showAnnulProgress();
}
