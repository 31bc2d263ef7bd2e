// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps;

public final class RenderedQueryGeometry {
    private final ScreenCoordinate screenCoordinate;

    public RenderedQueryGeometry(ScreenCoordinate screenCoordinate) { this.screenCoordinate = screenCoordinate; }

    public ScreenCoordinate getScreenCoordinate() { return screenCoordinate; }
}
