/*
 * Declares the Moxy view contract for scheme acceptance: progress calls from ProgressView2, a
 * main-button toggle, scheme list population and a one-shot finish.
 */
package app.acceptation2;

import app.error.ProgressView2;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;
import moxy.viewstate.strategy.alias.OneExecution;

import ru.cybenia.app.domain.model.allevo.AcceptationScheme;

public interface AlleVoView extends ProgressView2 {

    @AddToEndSingle
    void showMainButton(boolean z, boolean z2);

    @OneExecution
    void finish();

    @AddToEndSingle
    void populateSchemes(List<AcceptationScheme> list);
}
