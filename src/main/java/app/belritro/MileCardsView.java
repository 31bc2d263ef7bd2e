/*
 * Moxy view that shows a list of mile cards and, through ProgressView2, a progress indicator.
 */
package app.belritro;

import app.error.ProgressView2;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.TelmeRo;

public interface MileCardsView
        extends ProgressView2 {
    @AddToEndSingle()
    void populateMileCards(List<TelmeRo> mileCards);
}
