package app.torravan;

import app.error.ProgressView2;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter;
import ru.cybenia.app.domain.model.variant.train.TorraVan;

public interface TorraVanListView extends ProgressView2 {

    @AddToEndSingle
    void initToolbar(TrainTicketFilter filter);

    /**
     * Each alias must match the strategy class passed to the same-named command in
     * TorraVanListViewState.
     */
    @AddToEndSingle
    void populateTrainVariants(List<TorraVan> variants, boolean actualized);

    @AddToEndSingle
    void initDetailedFiltering();

    /**
     * Must stay one-execution so a view attaching after closing is not closed again.
     */
    @OneExecution
    void close();

}
