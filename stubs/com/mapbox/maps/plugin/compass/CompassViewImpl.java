// Stand-in for Mapbox Maps v10 (not served here): the compass plugin's compass view, as far as this app calls it.
package com.mapbox.maps.plugin.compass;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class CompassViewImpl extends AppCompatImageView {
    /** Runs when the compass is tapped (the plugin turns the map back to north). */
    public Runnable onCompassClicked;

    public CompassViewImpl(Context context) {
        super(context);
    }

    /** The compass's click handler. */
    public static void c(CompassViewImpl compass, View view) {
        if (compass.onCompassClicked != null) compass.onCompassClicked.run();
    }
}
