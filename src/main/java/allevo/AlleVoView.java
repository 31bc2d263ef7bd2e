/*
 * Moxy view contract whose single command hands restriction lists to the screen, keeping only the
 * latest for replay.
 */
package allevo;

import java.util.List;

import moxy.MvpView;
import moxy.viewstate.strategy.alias.AddToEndSingle;

import ru.cybenia.app.domain.model.allevo.AlleVoRestriction;

public interface AlleVoView
        extends MvpView
{
    @AddToEndSingle
    void populateAlleVo(
            List<AlleVoRestriction> restrictions);
}
