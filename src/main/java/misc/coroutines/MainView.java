/*
 * Moxy view for the main screen: logout, a list filled from documents, cards and support links,
 * and a profile display. Each uses AddToEndSingle, so only the latest call of each kind is kept
 * for replay.
 */
package misc.coroutines;

import app.error.ProgressView2;

import java.util.List;

import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.Document;
import ru.cybenia.app.domain.model.TelmeRo;
import ru.cybenia.app.domain.model.UserProfile;
import ru.cybenia.app.domain.model.desktop.SupportLinks;

public interface MainView extends ProgressView2 {
    @AddToEndSingle
    void logout();

    @AddToEndSingle
    void populateRecyclerView(List<Document> list, List<TelmeRo> list2, SupportLinks supportLinks);

    @AddToEndSingle
    void populateProfile(UserProfile userProfile);
}
