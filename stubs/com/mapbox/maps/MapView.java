// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.mapbox.maps.plugin.gestures.GesturesPlugin;
import com.mapbox.maps.plugin.scalebar.ScaleBarPlugin;

/** A plain view that holds the map state and its annotation views; it draws no map. A tap is a map click. */
public class MapView extends FrameLayout {
    private final MapboxMap mapboxMap = new MapboxMap(this);
    private final ViewAnnotationManager viewAnnotationManager = new ViewAnnotationManager(this);
    private final GesturesPlugin gestures = new GesturesPlugin();
    private final ScaleBarPlugin scaleBar = new ScaleBarPlugin();
    private float downX, downY;

    public MapView(Context context) { this(context, null); }

    public MapView(Context context, AttributeSet attrs) { super(context, attrs); }

    public MapboxMap getMapboxMap() { return mapboxMap; }

    public ViewAnnotationManager getViewAnnotationManager() { return viewAnnotationManager; }

    public GesturesPlugin getGestures() { return gestures; }

    public ScaleBarPlugin getScaleBar() { return scaleBar; }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        viewAnnotationManager.forget(child);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        viewAnnotationManager.position();
    }

    /**
     * A drag or pinch moves nothing here, unlike Mapbox, where it pans and zooms the camera; only
     * a tap within touch slop reaches the click listeners.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            gestures.dispatchMapClick(mapboxMap.coordinateForPixel(new ScreenCoordinate(event.getX(), event.getY())));
            performClick();
        }
        return true;
    }
}
