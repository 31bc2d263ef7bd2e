/*
 * A tracking row inflated into this frame. The text view is looked up once, the icon view on every
 * setIcon call. The public fields and the two runnables built with this view hold state for
 * outside code.
 */
package ru.cybenia.app.global.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.cybenia.app.R;

import viewactions.TrackServiceViewHide;
import viewactions.TrackServiceViewShow;

/** Flight-tracking row (icon and state text) that its item shows and hides with a delay. */
public final class TrackServiceView extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Starts at -1; nothing in this class reads or writes it, or the flags below, afterwards.
     */
    public long lastTrackTime = -1L;
    public boolean isTitlePending;
    public boolean isIconPending;
    public boolean isAttachedToWindow;
    public final TrackServiceViewHide hideRunnable = new TrackServiceViewHide(this);
    public final TrackServiceViewShow refreshRunnable = new TrackServiceViewShow(this);
    private final TextView textView;

    public TrackServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this as root, the layout's children attach straight into this frame.
        inflate(context, R.layout.view_track_service, this);
        textView = findViewById(R.id.trackServiceTextView);
    }

    public void setText(int textRes) {
        textView.setText(textRes);
    }

    /** The icon of the tracking state. */
    public void setIcon(ru.cybenia.app.domain.model.service.avia.GarvaLin.TrackState state) {
        ((android.widget.ImageView) findViewById(R.id.trackServiceIconView)).setImageResource(state.getIconRes());
    }

}
