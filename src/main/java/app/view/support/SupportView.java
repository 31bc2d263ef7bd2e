/*
 * Moxy view contract that shows a company manager and support links. The latest value of each is
 * kept for replay.
 */
package app.view.support;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.CompanyManager;
import ru.cybenia.app.domain.model.desktop.SupportLinks;

public interface SupportView extends MvpView {

    @AddToEndSingle
    void populateManager(CompanyManager manager);

    @AddToEndSingle
    void populateLinks(SupportLinks links);
}
