/*
 * Zero-argument function object that clears a TrackServiceView's isIconPending flag and, while
 * isTitlePending is false, records lastTrackTime and shows trackServiceRootView.
 */
package viewactions;

import app.task.ViewUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.TrackServiceView;

public final class TrackServiceViewShow extends Lambda implements Function0 {
    public final TrackServiceView view;

    public TrackServiceViewShow(TrackServiceView trackServiceView) {
        super(0);
        this.view = trackServiceView;
    }

    @Override
    public final Object invoke() {
        TrackServiceView trackServiceView = this.view;
        trackServiceView.isIconPending = false;
        // With isTitlePending true the call only clears the icon flag; lastTrackTime and
        // visibility stay as they were.
        if (!trackServiceView.isTitlePending) {
            trackServiceView.lastTrackTime = System.currentTimeMillis();
            ViewUtils.show(this.view.findViewById(R.id.trackServiceRootView));
        }
        return Unit.INSTANCE;
    }
}
