// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
package com.mapbox.maps;

public final class ScreenCoordinate {
    private final double x, y;

    public ScreenCoordinate(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() { return x; }

    public double getY() { return y; }

    @Override
    public String toString() { return "[x: " + x + ", y: " + y + "]"; }
}
