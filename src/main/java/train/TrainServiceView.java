/*
 * Declares the view calls for a train service screen that a presenter drives through Moxy. Screen
 * content and the ticket chooser use AddToEndSingle, so a reattached view gets their latest state,
 * while document opening and progress notices run once. Three calls share the progress tag, so
 * only the newest of them is kept for replay.
 */
package train;

import java.util.List;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;

import ru.cybenia.app.domain.model.service.train.TrainService;
import ru.cybenia.app.domain.model.service.train.TrainTicket;
import ru.cybenia.app.domain.model.service.train.TrainTicketPenalty;

public interface TrainServiceView extends ProgressView2 {

    @AddToEndSingle
    void showChooseTrainTickets(long orderId, List<TrainTicket> tickets, List<TrainTicketPenalty> penalties);

    @AddToEndSingle
    void populateTrainService(TrainService service);

    @OneExecution
    void openPdf(String pdfUrl);

    @OneExecution
    void openZip(String zipPath);

    /**
     * Shares the progress tag with the overlay and dialog calls below, and a new one replaces any
     * earlier one in the queue.
     */
    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    void showLoadingProgress();

    @OneExecution
    void showRestoreServiceProgress();

    @OneExecution
    void showCalculateFeesProgress();

    @OneExecution
    void showDownloadTicketsProgress();

    @OneExecution
    void showAutoCancelSuccess();

    @OneExecution
    void hideServiceProgress();

    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    void showProgressOverlay();

    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    void showProgressDialog();


    @OneExecution
    void showPurchaseProgress();

    @OneExecution
    void showAnnulProgress();

    @OneExecution
    void showCancelProgress();

    @OneExecution
    void showAutoCancelSuccessProgress();
}
