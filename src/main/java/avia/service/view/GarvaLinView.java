/*
 * Contract for a service-class screen: class data and button state are replayed to reattached
 * views, while selection fires only once.
 */
package avia.service.view;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.service.avia.GarvaLinClass;

/**
 * Вью для услуги
 */
public interface GarvaLinView extends MvpView {

    @AddToEndSingle
    void populateClass(GarvaLinClass serviceClass);

    @AddToEndSingle
    void enableButton(boolean enable);

    @OneExecution
    void onSelected();
}
