/*
 * Full-screen map fragment that centres a Mapbox map on one hotel pin and draws that pin as a view
 * annotation with a round thumbnail. onCreate takes the pin from the arguments bundle and stores
 * it on the presenter; onViewCreated reads it back to apply a bundled map style, set the camera
 * and build the annotation. The view binding is resolved through the delegate each time it is
 * needed, and refresh removes the annotations before deferring to the base class.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.details;

import coil.transform.CircleCropTransformation;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import kotlin.io.CloseableKt;

import coil.Coil;
import coil.ImageLoader;

import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.mapbox.maps.ViewAnnotationOptions;

import d.ViewInsets;

import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Objects;

import kotlin.reflect.KProperty;

import coil.request.ImageRequest;

import moxy.MvpView;
import moxy.presenter.InjectPresenter;

import databinding.FragmentHotelOnMapBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariantPin;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.presentation.variant.hotel.details.HotelVariantMapSinglePresenter;

import viewbinding.BindingContext;

public final class HotelVariantMapSingleFragment extends BaseFragment implements MvpView {
    /**
     * Kotlin property metadata for the binding delegate; index 0 is the key getBinding passes to
     * getValue.
     */
    public static final KProperty[] DELEGATED_PROPERTIES = {ReflectKt.property(HotelVariantMapSingleFragment.class,
            "binding", "getBinding()Lru/cybenia/app/databinding/FragmentHotelOnMapBinding;")};
    public static final Companion Companion = new Companion();

    /**
     * Argument key holding the HotelVariantPin that onCreate hands to the presenter.
     */
    private static final String PIN_KEY = "pin";

    /**
     * Assigned by the generated presenters binder, which builds a new
     * HotelVariantMapSinglePresenter.
     */
    @InjectPresenter
    public HotelVariantMapSinglePresenter presenter;

    //region Views

    public final FragmentViewBindingDelegate binding = BindingContext.viewBinding(this, BindingFactory.INSTANCE);

    //endregion

    public HotelVariantMapSingleFragment() {
        super(Integer.valueOf(R.layout.fragment_hotel_on_map));
    }

    //region Lifecycle

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws if the fragment has no arguments, and requireNonNull then makes
        // the pin mandatory too, so a missing pin key fails with NullPointerException instead of
        // leaving the presenter without a pin.
        Bundle arguments = requireArguments();
        HotelVariantMapSinglePresenter presenter = this.presenter;
        Parcelable parcelable = arguments.getParcelable(PIN_KEY);
        Objects.requireNonNull(parcelable);
        presenter.pin = (HotelVariantPin) parcelable;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Everything runs inside one try so any Throwable, including checked ones from reading the
        // style stream, is rethrown unchanged through sneakyThrow.
        try {
            super.onViewCreated(view, savedInstanceState);
            Toolbar toolbar = getBinding().toolbar;
            ViewInsets.apply(toolbar, true, false, 253);

            MapboxMap mapboxMap = getMapView().getMapboxMap();
            Resources resources = getResources();
            // The raw style resource is copied into a string in 1024-char chunks until read
            // returns -1; the stream is closed on failure via closeFinally with the error before
            // it is rethrown, and again after a normal read.
            InputStream stream = resources.openRawResource(R.raw.style);
            Writer writer = new StringWriter();
            char[] buffer = new char[1024];
            try {
                InputStreamReader reader = new InputStreamReader(stream, "UTF-8");
                Reader bufferedReader = new BufferedReader(reader);
                while (true) {
                    int read = bufferedReader.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    writer.write(buffer, 0, read);
                }
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(stream, e);
                }
            }
            CloseableKt.closeFinally(stream, null);
            // The style-loaded callback is empty, so nothing here waits for the style before the
            // camera and annotation are set.
            mapboxMap.loadStyleJson(writer.toString(), (Style.OnStyleLoaded) style -> {
            });

            Toolbar titleToolbar = getBinding().toolbar;
            titleToolbar.setTitle(R.string.hotel_variants_map);
            titleToolbar.setBackButtonVisible(true);
            // The navigation click calls this fragment's refresh, which first clears the map's
            // annotations.
            titleToolbar.setNavigationOnClickListener(v -> refresh());
            titleToolbar.setDividerVisible(false);

            HotelVariantMapSinglePresenter presenter = this.presenter;
            HotelVariantPin pin = presenter.pin;
            // Mapbox points take longitude first, then latitude.
            Point point = Point.fromLngLat(pin.getLongitude(), pin.getLatitude());

            MapboxMap cameraMap = getMapView().getMapboxMap();
            CameraOptions options = new CameraOptions.Builder().zoom(15.0).center(point).build();
            cameraMap.setCamera(options);

            // Inflated without a parent, so the pin layout's own root layout params are not
            // applied; the wrapping container below supplies WRAP_CONTENT sizing instead.
            View layout = getLayoutInflater().inflate(R.layout.item_pin_active, null);
            View imageView = layout.findViewById(R.id.hotelImageView);
            ImageView hotelImageView = (ImageView) imageView;
            Uri thumbnailUrl = pin.getThumbnailUrl();
            Context loaderContext = hotelImageView.getContext();
            ImageLoader imageLoader = Coil.imageLoader(loaderContext);
            Context requestContext = hotelImageView.getContext();
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(requestContext);
            requestBuilder.data(thumbnailUrl);
            requestBuilder.target(hotelImageView);
            // The thumbnail is loaded asynchronously into the image view, cropped to a circle,
            // with hardware bitmaps turned off for this request.
            requestBuilder.transformations(new CircleCropTransformation());
            requestBuilder.allowHardware(Boolean.FALSE);
            imageLoader.enqueue(requestBuilder.build());

            ViewAnnotationOptions.Builder annotationBuilder = new ViewAnnotationOptions.Builder();
            annotationBuilder.geometry(point);
            ViewAnnotationOptions viewAnnotationOptions = annotationBuilder.build();
            Context context = requireContext();
            // The annotation view is a LinearLayout wrapped around the inflated pin and anchored
            // at the same point the camera is centred on.
            LinearLayout container = new LinearLayout(context);
            container.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
            ));
            container.addView(layout);
            getMapView().getViewAnnotationManager().addViewAnnotation(container, viewAnnotationOptions);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public final void refresh() {
        // The map's view annotations are removed before the base refresh runs.
        getMapView().getViewAnnotationManager().removeAllViewAnnotations();
        super.refresh();
    }

    //endregion

    //region Private

    public final FragmentHotelOnMapBinding getBinding() {
        // Resolved through the delegate using the property at index 0 of DELEGATED_PROPERTIES.
        return (FragmentHotelOnMapBinding) binding.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    public final MapView getMapView() {
        // Used by onViewCreated and refresh to reach the map view.
        return getBinding().hotelVariantMapView;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    public static final class Companion {
    }

    //endregion
}
