/*
 * A progress-capable view that receives feed cards; only the latest list is kept for replay.
 */
package app.ui.mvp;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import app.error.ProgressView2;

import ru.cybenia.app.domain.model.TelmeRo;

public interface FeedView extends ProgressView2 {
    @AddToEndSingle
    void populateCardList(List<TelmeRo> list);
}
