// Stand-in for Mapbox Maps v10 (not served here): the compass plugin's compass view, as far as this app calls it.
package com.mapbox.maps.plugin.compass;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

public class CompassViewImpl extends AppCompatImageView {
    /** Runs when the compass is tapped (the plugin turns the map back to north). */
    public Runnable compassClickListener;

    public CompassViewImpl(Context context) {
        super(context);
    }

    /** Invoked when the compass view is clicked (Mapbox's CompassPlugin.onCompassClicked()). */
    public void onCompassClicked() {
        if (compassClickListener != null) compassClickListener.run();
    }
}
