/*
 * Zero-argument function object that sets a TrackServiceView's isAttachedToWindow field to false,
 * resets lastTrackTime to minus one and posts a DelayedViewHideRunnable with code 12 to the view.
 */
package viewactions;


import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.global.ui.view.TrackServiceView;

public final class TrackServiceViewHide extends Lambda implements Function0 {
    public final TrackServiceView view;

    public TrackServiceViewHide(TrackServiceView trackServiceView) {
        super(0);
        this.view = trackServiceView;
    }

    @Override
    public final Object invoke() {
        TrackServiceView trackServiceView = this.view;
        trackServiceView.isAttachedToWindow = false;
        // TrackServiceViewShow sets this to the current time when it shows the view, so minus one
        // marks that no show time is held.
        trackServiceView.lastTrackTime = -1L;
        TrackServiceView view = this.view;
        view.post(new DelayedViewHideRunnable(view, 12));
        return Unit.INSTANCE;
    }
}
