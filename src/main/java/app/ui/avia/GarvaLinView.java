/*
 * View contract for a screen showing one GarvaLin service. The latest populateGarvaLin is kept for
 * replay, and progress calls come from ProgressView2.
 */
package app.ui.avia;

import app.error.ProgressView2;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.service.avia.GarvaLin;

public interface GarvaLinView extends ProgressView2 {

    @AddToEndSingle
    void populateGarvaLin(GarvaLin service);
}
