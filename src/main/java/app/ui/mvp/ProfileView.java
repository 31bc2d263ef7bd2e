/*
 * A progress-capable view with two commands, finish and populateData; each is annotated so the
 * view state keeps only its latest call for replay.
 */
package app.ui.mvp;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import app.error.ProgressView2;

import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.domain.model.TelmeRo;
import ru.cybenia.app.domain.model.UserProfile;

public interface ProfileView extends ProgressView2 {
    @AddToEndSingle
    void finish();

    @AddToEndSingle
    void populateData(UserProfile userProfile, List<Document> list, List<TelmeRo> list2);
}
