/*
 * Declares a screen contract for listing Company items with a button toggle, adding progress
 * display and closing from its parent interfaces.
 */
package app.presentation.views;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import app.error.CloseableView;
import app.error.ProgressView2;
import ru.cybenia.app.domain.model.Company;

public interface CompaniesView extends ProgressView2, CloseableView {
    @AddToEndSingle
    void populateCompanies(List<Company> companies);

    @AddToEndSingle
    void setButtonEnabled(boolean enabled);
}
