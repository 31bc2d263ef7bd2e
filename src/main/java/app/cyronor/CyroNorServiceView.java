/*
 * Declares the service screen's commands on top of ProgressView2; service data and order changes
 * are kept and replayed to a new view, while the PDF opening and the four progress prompts run
 * once.
 */
package app.cyronor;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;

import ru.cybenia.app.domain.model.service.cyronor.CyroNorService;

/**
 * Strategies here must match those chosen in CyroNorServiceViewState, which hard-codes them
 * per command.
 */
public interface CyroNorServiceView extends ProgressView2 {
    @AddToEndSingle
    void populateService(CyroNorService service);

    @AddToEndSingle
    void onOrderChanged();

    @OneExecution
    void openPdf(String pdfUrl);

    @OneExecution
    void showIssueServiceProgress();

    @OneExecution
    void showCancelServiceProgress();

    @OneExecution
    void showAnnulServiceProgress();

    @OneExecution
    void showAutoCancelSuccessProgress();
}
