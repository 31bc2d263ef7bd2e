// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps.plugin.scalebar;

public class ScaleBarPlugin {
    private boolean enabled = true;

    public boolean getEnabled() { return enabled; }

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
}
