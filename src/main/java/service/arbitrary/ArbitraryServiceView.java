/*
 * Moxy view for a service screen. onOrderChanged and populateService keep only their newest call
 * for replay, and showProgress2 shares the "progress" tag with the other progress calls.
 */
package service.arbitrary;

import app.error.ProgressView2;

import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.StateStrategyType;
import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.service.arbitrary.ArbitraryService;

public interface ArbitraryServiceView extends ProgressView2 {
    @AddToEndSingle
    void onOrderChanged();

    @AddToEndSingle
    void populateService(ArbitraryService service);

    @StateStrategyType(tag = "progress", value = AddToEndSingleTagStrategy.class)
    void showProgress2();
}
