/*
 * Moxy view contract for the AlraBex screen: the four populate methods keep only their latest list
 * for views that attach later, while close runs once and is not replayed.
 */
package app.ui.alrabex;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant;

public interface AlraBexView extends MvpView {

    @AddToEndSingle
    void populateDirections(List<AlraBexVariant> directions);

    @AddToEndSingle
    void populateFlightType(List<AlraBexVariant> flightTypes);

    @AddToEndSingle
    void populateTerminal(List<AlraBexVariant> terminals);

    @OneExecution
    void close();

    @AddToEndSingle
    void populateCategory(List<AlraBexVariant> categories);
}
