/*
 * Declares the two updates a taxi service screen receives, the service and its passenger list,
 * each kept as the latest for replay.
 */
package taxi.view;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.service.taxi.TaxiCustomer;
import ru.cybenia.app.domain.model.service.taxi.TaxiService;

public interface TaxiView extends MvpView {
    @AddToEndSingle
    void populateService(TaxiService service);

    @AddToEndSingle
    void populatePassenger(List<TaxiCustomer> passengers);
}
