/*
 * View contract for the service list screen. `populateServices` keeps only its newest call for
 * replay to a view that attaches later.
 */
package services;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.service.ServiceType;

public interface ServiceListView extends MvpView {
    @AddToEndSingle
    void populateServices(List<? extends ServiceType> services);
}
