/*
 * Moxy view contract for a progress indicator. Both calls share the "progress" tag with
 * AddToEndSingleTagStrategy, so only the latest of the two is kept and replayed.
 */
package app.error;

import moxy.MvpView;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.StateStrategyType;

public interface ProgressView2 extends MvpView {
    @StateStrategyType(value = AddToEndSingleTagStrategy.class, tag ="progress")
    void showProgress();

    @StateStrategyType(value = AddToEndSingleTagStrategy.class, tag ="progress")
    void hideProgress();
}
