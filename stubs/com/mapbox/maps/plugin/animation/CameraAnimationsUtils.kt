// Stand-in for Mapbox Maps v10 (not served here): only what this app calls.
@file:JvmName("CameraAnimationsUtils")

package com.mapbox.maps.plugin.animation

import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapboxMap

/** Moves the camera at once; the stand-in map has nothing to animate. */
fun MapboxMap.easeTo(cameraOptions: CameraOptions) = setCamera(cameraOptions)
