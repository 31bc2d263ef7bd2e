/*
 * Moxy view contract for the AlraBex variant list: filter setup, variant display and an
 * empty-result signal, on top of the progress methods of ProgressView2.
 */
package app.service.alrabex;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import app.error.ProgressView2;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexDetailedFilter;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant;

public interface AlraBexVariantListView extends ProgressView2 {
    /**
     * Only the latest call is kept in the queue and replayed to a view that attaches later.
     */
    @AddToEndSingle
    void initDetailedFiltering(AlraBexDetailedFilter alraBexDetailedFilter, boolean withGroups);

    @AddToEndSingle
    void populateVariants(List<AlraBexVariant> list);

    /**
     * Delivered once and not replayed to views that attach afterwards.
     */
    @OneExecution
    void resultIsEmpty();
}
