/*
 * Renders one TravelPlanSegment as a FastAdapter row with a title, time, note label, HTML
 * description and comment, plus an embedded map for hotel check-ins. createBinding inflates the
 * segment layout and checks each required child. bindView stores the MapboxMap and map card in
 * fields, then chooses which parts to show from the segment type. For a check-in it loads a map
 * style from a raw resource, pins the camera to the segment's coordinates at one fixed zoom and
 * places a pin view there. Any throwable raised while binding is rethrown unchanged through
 * sneakyThrow.
 */
package app.trip.items2;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import kotlin.io.CloseableKt;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraBoundsOptions;
import com.mapbox.maps.CoordinateBounds;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.ViewAnnotationOptions;
import com.mapbox.maps.plugin.scalebar.ScaleBarUtils;

import app.task.ViewUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.List;
import java.util.Locale;

import app.binding2.TravelPlanSegmentBinding;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.desktop.TravelPlanSegment;

import kotlin.text.StringsKt;

import viewbinding.BindingContext;

import app.update.CommonUtilsKt;

import app.ui.util.UiExtensionsKt;

public final class TravelPlanSegmentItem extends AbstractBindingItem {
    public final TravelPlanSegment segment;
    public final int typeId;
    /**
     * Reassigned on every bind from the bound MapView, so it refers to the last view this item was
     * bound to.
     */
    public MapboxMap mapboxMap;
    /**
     * Set on each bind to the map card of the current binding.
     */
    public MaterialCardView mapContainer;

    public TravelPlanSegmentItem(TravelPlanSegment segment) {
        this.segment = segment;
        this.typeId = R.id.travel_plan_item_id;
    }

    @Override
    public TravelPlanSegmentBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View viewinflated = inflater.inflate(R.layout.item_travel_plan_segment, parent, false);
        // Barriers are only checked for presence and are not kept in the binding. id holds the
        // last id looked up, so the exception names the first missing view.
        int id = R.id.barrierDescription;
        if ((Barrier)ViewBindings.findChildViewById(viewinflated, id) != null) {
            id = R.id.barrierTime;
            if ((Barrier)ViewBindings.findChildViewById(viewinflated, id) != null) {
                id = R.id.containerMap;
                MaterialCardView container = (MaterialCardView)ViewBindings.findChildViewById(viewinflated, id);
                if (container != null) {
                    id = R.id.hotelLocationMapView;
                    MapView hotelMap = (MapView)ViewBindings.findChildViewById(viewinflated, id);
                    if (hotelMap != null) {
                        id = R.id.progressBar;
                        ProgressBar pbMapLoading = (ProgressBar)ViewBindings.findChildViewById(viewinflated, id);
                        if (pbMapLoading != null) {
                            id = R.id.travelCommentInfo;
                            MaterialTextView tvComment = (MaterialTextView)ViewBindings.findChildViewById(viewinflated, id);
                            if (tvComment != null) {
                                id = R.id.travelPlanDescriptionView;
                                MaterialTextView tvDescription = (MaterialTextView)ViewBindings.findChildViewById(viewinflated, id);
                                if (tvDescription != null) {
                                    id = R.id.travelPlanNoteLabelView;
                                    MaterialTextView tvComeInLabel = (MaterialTextView)ViewBindings.findChildViewById(viewinflated, id);
                                    if (tvComeInLabel != null) {
                                        id = R.id.travelPlanTimeView;
                                        MaterialTextView timeView = (MaterialTextView)ViewBindings.findChildViewById(viewinflated, id);
                                        if (timeView != null) {
                                            id = R.id.travelPlanTitleView;
                                            MaterialTextView tvTitle = (MaterialTextView)ViewBindings.findChildViewById(viewinflated, id);
                                            if (tvTitle != null) {
                                                return new TravelPlanSegmentBinding((ConstraintLayout)viewinflated, container, hotelMap, pbMapLoading, tvComment, tvDescription, tvComeInLabel, timeView, tvTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = viewinflated.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindView(com.mikepenz.fastadapter.binding.BindingViewHolder holder, List payloads) {
        // The try wraps the whole bind so that checked exceptions from reading the raw style, such
        // as an unsupported encoding, can leave a method that declares none.
        try {
            super.bindView(holder, payloads);
            TravelPlanSegmentBinding binding = (TravelPlanSegmentBinding)holder.getBinding();
            MapView hotelLocationMapView = binding.hotelLocationMapView;
            this.mapboxMap = hotelLocationMapView.getMapboxMap();
            this.mapContainer = binding.containerMap;
            binding.travelPlanTitleView.setText(this.segment.getName());

            // HOTEL_CHECK_IN shows the note and the map. HOTEL_CHECK_OUT shows the note but hides
            // the map and the spinner. Every other type hides all three.
            switch (this.segment.getSegmentType()) {
                case HOTEL_CHECK_IN:
                    ViewUtils.show(binding.travelPlanNoteLabelView);
                    // 将地图样式作为原始文件加载。
                    MapboxMap map = this.mapboxMap;
                    // Style loading is skipped when the MapView returns no map.
                    if (map != null) {
                        InputStream input = BindingContext.getResources(binding).openRawResource(R.raw.style);
                        Writer writer = new StringWriter();
                        // Reads the whole raw style into a string as UTF-8, in chunks of up to
                        // 1024 chars. input is passed to CloseableKt.closeFinally on both the failure path, together
                        // with the error, and the success path.
                        char[] buffer = new char[1024];

                        try {
                            Reader reader = new BufferedReader(new InputStreamReader(input, "UTF-8"));

                            int n;
                            while((n = reader.read(buffer)) != -1) {
                                writer.write(buffer, 0, n);
                            }
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                // closeFinally closes input and attaches any close failure to
                                // error as a suppressed exception; this finally runs as error is
                                // rethrown.
                                CloseableKt.closeFinally(input, error);
                            }
                        }

                        // Success path: closes the stream with no pending error.
                        CloseableKt.closeFinally(input, (Throwable)null);
                        String json = writer.toString();
                        // The progress bar is hidden only in the style-loaded callback, so it
                        // stays visible until loading ends.
                        map.loadStyleJson(json, (com.mapbox.maps.Style.OnStyleLoaded) style -> ViewUtils.hide(binding.progressBar));
                    }

                    ViewUtils.show(binding.containerMap);
                    Point p = Point.fromLngLat(this.segment.getLongitude(), this.segment.getLatitude());
                    MapboxMap boundsMap = this.mapboxMap;
                    // Bounds with both corners at the same point restrict the camera to that
                    // single coordinate. Point.fromLngLat takes longitude before latitude.
                    CameraBoundsOptions.Builder boundsBuilder = (new CameraBoundsOptions.Builder()).bounds(new CoordinateBounds(p, p, false));
                    Double zoom = 13.19;
                    // Setting the minimum and maximum zoom to the same value fixes the zoom at
                    // 13.19, so the map cannot be zoomed.
                    boundsBuilder = boundsBuilder.minZoom(zoom);
                    boundsBuilder = boundsBuilder.maxZoom(zoom);
                    CameraBoundsOptions cameraOption = boundsBuilder.build();
                    boundsMap.setBounds(cameraOption);
                    Context theCtx = BindingContext.getContext(binding);
                    LayoutInflater inflater = LayoutInflater.from(theCtx);
                    View viewA = inflater.inflate(R.layout.layout_hotel_map_pin, (ViewGroup)null);
                    // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height, so the
                    // wrapper sizes itself to the pin view.
                    FrameLayout.LayoutParams targetParams = new FrameLayout.LayoutParams(-2, -2);
                    ViewAnnotationOptions.Builder hotelIconBuilder = new ViewAnnotationOptions.Builder();
                    hotelIconBuilder.geometry(Point.fromLngLat(this.segment.getLongitude(), this.segment.getLatitude()));
                    ViewAnnotationOptions hotelIconOption = hotelIconBuilder.build();
                    // The inflated pin is placed inside a fresh LinearLayout with those params,
                    // and that wrapper is what the annotation manager shows at the segment's
                    // point.
                    LinearLayout layoutCover = new LinearLayout(theCtx);
                    layoutCover.setLayoutParams((ViewGroup.LayoutParams)targetParams);
                    layoutCover.addView(viewA);
                    // Clearing existing annotations first stops a recycled MapView from collecting
                    // one pin per bind.
                    hotelLocationMapView.getViewAnnotationManager().removeAllViewAnnotations();
                    hotelLocationMapView.getViewAnnotationManager().addViewAnnotation(layoutCover, hotelIconOption);
                    hotelLocationMapView.isInTouchMode();
                    // Hides the map's scale bar for this view.
                    ScaleBarUtils.getScaleBar(hotelLocationMapView).setEnabled(false);
                    break;
                case HOTEL_CHECK_OUT:
                    ViewUtils.show(binding.travelPlanNoteLabelView);
                    ViewUtils.hide(binding.progressBar);
                    ViewUtils.hide(binding.containerMap);
                    break;
                default:
                    ViewUtils.hide(binding.progressBar);
                    ViewUtils.hide(binding.containerMap);
                    ViewUtils.hide(binding.travelPlanNoteLabelView);
            }

            TextView textView = binding.travelPlanNoteLabelView;
            String noteOfCome = null;
            // Departure types and check-in get the lower-cased travel_plan_after string, check-out
            // gets travel_plan_before, and every other type gets null text. Locale.ROOT avoids
            // locale-specific case rules such as the Turkish dotted i.
            switch (this.segment.getSegmentType()) {
                case HOTEL_CHECK_IN:
                case AVIA_DEPARTURE:
                case TRAIN_DEPARTURE:
                    BindingContext.getContext(binding);
                    noteOfCome = ViewUtils.getString(R.string.travel_plan_after).toLowerCase(Locale.ROOT);
                    break;
                case HOTEL_CHECK_OUT:
                    BindingContext.getContext(binding);
                    noteOfCome = ViewUtils.getString(R.string.travel_plan_before).toLowerCase(Locale.ROOT);
                    break;
                default:
                    break;
            }

            textView.setText(noteOfCome);
            // The segment time is formatted as 24-hour hours and minutes, for example 09:05 or
            // 21:30.
            binding.travelPlanTimeView.setText((CharSequence)CommonUtilsKt.formatTemporal(this.segment.getDate(), "HH:mm"));
            textView = binding.travelPlanDescriptionView;
            // The description is rendered as HTML. Visibility depends on the raw description
            // through StringsKt.isBlank, not on the rendered text.
            textView.setText((CharSequence)UiExtensionsKt.fromHtml2(this.segment.getDescription()));
            ViewUtils.setVisible(textView, !StringsKt.isBlank(this.segment.getDescription()));
            textView = binding.travelCommentInfo;
            // The comment is shown as plain text and hidden when it is empty or whitespace only.
            textView.setText((CharSequence)this.segment.getComment());
            ViewUtils.setVisible(textView, !StringsKt.isBlank(this.segment.getComment()));
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public int getType() {
        return this.typeId;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the given throwable is thrown as is, without a
        // check. The RuntimeException return type only lets callers write throw sneakyThrow(...);
        // the method never returns.
        throw (T) thrown;
    }
}
