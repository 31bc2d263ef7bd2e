/*
 * Routes many unrelated callback interfaces through one object: each override casts the stored
 * target to the type it expects and forwards the call. The kind value picks the branch inside
 * onRefresh, d, onSuccess and run, while a, m and f ignore it. A target of the wrong type fails
 * with ClassCastException at the cast, so target and kind must match the interface the object is
 * registered for.
 */
package app.callbacks

import com.google.android.gms.tasks.OnSuccessListener
import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.request.RequestLoader
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.FeatureExtensionValue
import com.mapbox.maps.QueryFeatureExtensionCallback
import com.mapbox.maps.QueryFeaturesCallback
import com.mapbox.maps.SnapshotCompleteCallback
import com.mapbox.maps.Snapshotter
import com.mapbox.maps.plugin.animation.easeTo
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPluginImpl
import com.mapbox.maps.plugin.locationcomponent.PuckLocatedAtPointListener
import kotlinx.coroutines.launch
import moxy.presenterScope
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import ru.cybenia.app.ui.fragment.desktop.request.TripRequestsFragment
import ru.cybenia.app.ui.fragment.profile.old.ProfilePageMileCardsFragment
import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantMapFragment
import ru.cybenia.app.ui.fragment.variant.train.list.TorraVanListFragment

// One callback object whose behaviour is selected by kind.
class MultiTypeCallback(val target: Any?, val kind: Int) :
    m0.e_2,
    s0.d_2,
    e5.a_2.a_3,
    r8.a_2,
    w9.a_2.a_3<Any?>,
    OnSuccessListener<Any?>,
    SnapshotCompleteCallback,
    QueryFeaturesCallback,
    SwipeRefreshLayout.OnRefreshListener,
    QueryFeatureExtensionCallback {

    /**
     * Wraps committed input content in a ContentInfoCompat payload for the target view, and
     * returns true only when ViewCompat.l yields null for that payload.
     */
    override fun a(
        inputContentInfo: s0.e_2,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        val view = target as View
        var extras = opts
        // On API 25+ with flag bit 1 set, inputContentInfo.a.b() must succeed first; any exception
        // rejects the content with false.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                inputContentInfo.a.b()
            } catch (unused: Exception) {
                return false
            }
            val inputContentInfo2 = inputContentInfo.a.d() as Parcelable
            // Copies opts instead of writing into it, so the caller's Bundle stays unchanged; a
            // null opts gives a fresh Bundle holding only the parcelable.
            val bundle = if (extras == null) {
                Bundle()
            } else {
                Bundle(extras)
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo2)
            extras = bundle
        }
        val clipData =
            ClipData(
                inputContentInfo.a.description,
                ClipData.Item(inputContentInfo.a.a())
            )
        // Both builders get source value 2; only the builder class differs by API level, and the
        // shared b_2 type lets the remaining setup stay common.
        val contentBuilderCompat: ContentInfoCompat.b_2 = if (Build.VERSION.SDK_INT >= 31) {
            ContentInfoCompat.a_2(clipData, 2)
        } else {
            ContentInfoCompat.c_3(clipData, 2)
        }
        val contentBuilder = contentBuilderCompat
        contentBuilder.d(inputContentInfo.a.c())
        contentBuilder.c(extras)
        return if (ViewCompat.l(
                view,
                contentBuilder.b()
            ) == null
        ) {
            true
        } else {
            false
        }
    }

    /**
     * Kind 10 launches a RequestLoader in the presenter's scope and kind 11 refreshes the profile
     * presenter; any other kind refreshes the list presenter and clears the spinner right after
     * that call.
     */
    override fun onRefresh() {
        when (this.kind) {
            10 -> {
                val fragment = target as TripRequestsFragment
                fragment.presenter.presenterScope.launch(block = RequestLoader(fragment.presenter))
            }
            11 -> {
                val fragment2 = target as ProfilePageMileCardsFragment
                fragment2.presenter.refresh()
            }
            else -> {
                val fragmentTorraVanList = target as TorraVanListFragment
                fragmentTorraVanList.presenter.refresh()
                val torraVanListBinding = fragmentTorraVanList.binding
                torraVanListBinding.refreshLayout.setRefreshing(false)
            }
        }
    }

    /**
     * Kind 4 passes the target String to the provided value; every other kind stores the value in
     * builder.b, increments builder.d, notifies builder.c with builder.Q(), then calls
     * builder.b.c(), all under the builder's lock.
     */
    override fun d(requestType: w9.b_2<Any?>) {
        when (this.kind) {
            4 -> {
                (requestType.get() as q8.a_2).a(target as String)
            }
            else -> {
                val builder = target as m9.b_2
                synchronized(builder) {
                    builder.b =
                        requestType.get() as n8.a_2
                    // JVM monitors are reentrant, so this inner lock on the same builder never
                    // blocks the thread that already holds it.
                    synchronized(builder) {
                        builder.d++
                        val listener = builder.c
                        // A null listener only skips the notification; the counter is incremented
                        // either way.
                        if (listener != null) {
                            listener.a(builder.Q())
                        }
                    }
                    builder.b.c()
                }
            }
        }
    }

    override fun m(): Any? {
        return (target as d5.c_2).k()
    }

    override fun f(bundle: Bundle?) {
        (target as p8.a_2).a.f(bundle)
    }

    /**
     * Kind 6 sends header metadata to the listener, so token "abc" becomes the value "Bearer abc";
     * a null token still reaches the listener, just without that entry. Other kinds pass the token
     * unchanged to a function target.
     */
    override fun onSuccess(token: Any?) {
        if (this.kind == 6) {
            val listener = target as yb.a_2.a_3
            val str = token as String?
            val key = s9.i_2.b
            t9.j_2.a("FirestoreCallCredentials", "Successfully fetched token.")
            val tokenMetadata = yb.b0_2()
            if (str != null) {
                tokenMetadata.h(key, "Bearer $str")
            }
            listener.a(tokenMetadata)
            return
        }
        // Generic erasure means the runtime cast checks only for a one-argument function, not its
        // parameter type.
        @Suppress("UNCHECKED_CAST")
        val listener2 = target as (Any?) -> Unit
        listener2.invoke(token)
    }

    /**
     * Kinds 7 and 8 hand the result to static helpers on Snapshotter and
     * LocationComponentPluginImpl; any other kind reads it as a feature-extension result and fits
     * the hotel map camera around its points.
     */
    override fun run(expected: Expected<*, *>) {
        when (this.kind) {
            7 -> {
                Snapshotter.a(target as Snapshotter, expected)
            }
            8 -> {
                LocationComponentPluginImpl.c(target as PuckLocatedAtPointListener, expected)
            }
            else -> {
                val fragmentHotelVariantMap = target as HotelVariantMapFragment
                // A null value leaves the camera untouched.
                val eBASGroupType = expected.value as FeatureExtensionValue?
                if (eBASGroupType != null) {
                    val featureCollection = eBASGroupType.featureCollection
                    if (featureCollection != null) {
                        val fromFeatures = FeatureCollection.fromFeatures(featureCollection)
                        val arrayList = ArrayList<Point>()
                        val features = fromFeatures.features()
                        if (features != null) {
                            for (feature in features) {
                                val geometry = feature.geometry()
                                // Each feature must carry a Point geometry, or this cast throws.
                                arrayList.add(geometry as Point)
                            }
                        }
                        // One or zero points give nothing to frame, so the camera moves only for
                        // two or more, e.g. three hotels are fitted with a 200 inset on every
                        // side.
                        if (arrayList.size > 1) {
                            val cameraOptionsCalculate =
                                fragmentHotelVariantMap.mapboxMap.cameraForCoordinates(
                                    arrayList,
                                    EdgeInsets(
                                        200.0,
                                        200.0,
                                        200.0,
                                        200.0
                                    )
                                )
                            fragmentHotelVariantMap.mapboxMap.easeTo(
                                cameraOptionsCalculate
                            )
                        }
                    }
                }
            }
        }
    }
}
