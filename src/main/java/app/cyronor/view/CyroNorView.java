/*
 * Moxy view contract whose four calls (filter, date, button state, selected fare) all use
 * AddToEndSingle, so a reattached view gets only the latest of each; progress comes from
 * ProgressView2.
 */
package app.cyronor.view;

import app.error.ProgressView2;

import java.time.LocalDate;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.params.CyroNorFilter;
import ru.cybenia.app.domain.model.service.cyronor.CyroNorFare;

public interface CyroNorView extends ProgressView2 {

    @AddToEndSingle
    void populateFiltering(CyroNorFilter filter);

    @AddToEndSingle
    void onDateChanged(LocalDate date);

    @AddToEndSingle
    void setButtonEnabled(boolean enabled);

    @AddToEndSingle
    void onCyroNorSelected(CyroNorFare cyroNorFare);

}
