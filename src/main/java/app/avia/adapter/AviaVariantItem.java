/*
 * Renders one flight direction as a row: departure airport and time from the first segment,
 * arrival airport and time from the last, total travel time, carrier logos and a transfer summary.
 * createBinding inflates the trip details layout and verifies each child view. bindView then fills
 * those views from the model and sets the row's click listener. formatTravelTime turns a Duration
 * into day, hour and minute parts and serves both the total-time label and the transfer text. The
 * click callback given to the constructor is kept in onVariantClick.
 */
package app.avia.adapter;

import coil.ImageLoader;
import coil.Coil;
import kotlin.collections.CollectionsKt;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import kotlin.collections.ArraysKt;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.avia.GarvaLin;

import bindings.BindingContextKt;
import app.binding2.ItemTripsServiceDetailsBinding;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import app.ui.click2.ClickHandler;
import app.update.CommonUtilsKt;
import app.task.ViewUtils;
import views.ViewVisibility;

public final class AviaVariantItem extends ModelAbstractBindingItem<GarvaLin.Direction, ViewBinding> {

    public final int viewType;
    /**
     * Callback that takes the direction; the wildcard-typed constructor argument is cast to this
     * exact type when stored.
     */
    public final Function1<GarvaLin.Direction, Unit> onVariantClick;

    public AviaVariantItem(GarvaLin.Direction direction, Function1<? super GarvaLin.Direction, Unit> onVariantClick) {
        super(direction);
        this.onVariantClick = (Function1<GarvaLin.Direction, Unit>) onVariantClick;

        // A fixed resource id serves as the view type, so every variant row shares one recycled
        // layout kind.
        viewType = R.id.avia_variant_segment_item_id;
    }

    @Override
    public final int getType() {
        return viewType;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_trips_service_details, parent, false);
        // Holds the id of the child view that is looked up last, reported if it is missing
        int missingId = R.id.aviaVariantArrivalAirportView;
        // Views are looked up one by one in a fixed order, with missingId advanced before each
        // lookup, so the thrown exception names the first absent view. The connector and the
        // barrier are only checked for presence and are not kept in the binding.
        MaterialTextView arrivalAirportView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.aviaVariantArrivalAirportView);
        if (arrivalAirportView != null) {
            missingId = R.id.aviaVariantArrivalTimeView;
            MaterialTextView arrivalTimeView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.aviaVariantArrivalTimeView);
            if (arrivalTimeView != null) {
                missingId = R.id.aviaVariantCarrierLogoView;
                AppCompatImageView carrierLogoView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.aviaVariantCarrierLogoView);
                if (carrierLogoView != null) {
                    missingId = R.id.aviaVariantConnectorView;
                    if (androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.aviaVariantConnectorView) != null) {
                        missingId = R.id.aviaVariantDepartureAirportView;
                        MaterialTextView departureAirportView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.aviaVariantDepartureAirportView);
                        if (departureAirportView != null) {
                            missingId = R.id.aviaVariantDepartureTimeView;
                            MaterialTextView departureTimeView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.aviaVariantDepartureTimeView);
                            if (departureTimeView != null) {
                                missingId = R.id.aviaVariantDurationView;
                                MaterialTextView durationView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.aviaVariantDurationView);
                                if (durationView != null) {
                                    missingId = R.id.aviaVariantOperatingCarrierLogoView;
                                    AppCompatImageView operatingCarrierLogoView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                            R.id.aviaVariantOperatingCarrierLogoView);
                                    if (operatingCarrierLogoView != null) {
                                        missingId = R.id.aviaVariantTransferLabelView;
                                        MaterialTextView transferLabelView = (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                R.id.aviaVariantTransferLabelView);
                                        if (transferLabelView != null) {
                                            missingId = R.id.barriedSeparator;
                                            if ((Barrier) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.barriedSeparator) != null) {
                                                ConstraintLayout layout = (ConstraintLayout) view;
                                                // The root layout is passed twice, once as the
                                                // binding root and once as itemLayout, which
                                                // bindView uses for the click listener.
                                                return new ItemTripsServiceDetailsBinding(layout, arrivalAirportView, arrivalTimeView,
                                                        carrierLogoView, departureAirportView, departureTimeView, durationView,
                                                        operatingCarrierLogoView, transferLabelView, layout);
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
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        ItemTripsServiceDetailsBinding binding = (ItemTripsServiceDetailsBinding) viewBinding;
        super.bindView(binding, payloads);
        GarvaLin.Direction direction = getModel();

        // A missing first segment or departure date leaves the text null. Times use 24-hour HH:mm,
        // e.g. 07:05.
        binding.aviaVariantDepartureAirportView.setText(direction.getFirstSegment() != null ? direction.getFirstSegment().getDepartureAirportCode() : null);
        binding.aviaVariantDepartureTimeView.setText(direction.getFirstSegment() != null && direction.getFirstSegment().getDepartureDate() != null ?
                CommonUtilsKt.formatTemporal(direction.getFirstSegment().getDepartureDate(), "HH:mm") : null);

        // Arrival data comes from the last segment, so with segments A→B and B→C the row shows C
        // and the arrival time of the B→C flight. An empty segment list leaves both fields null.
        binding.aviaVariantArrivalAirportView.setText(CollectionsKt.lastOrNull(direction.getSegments()) != null ? CollectionsKt.lastOrNull(direction.getSegments()).getArrivalAirportCode() : null);
        binding.aviaVariantArrivalTimeView.setText(CollectionsKt.lastOrNull(direction.getSegments()) != null && CollectionsKt.lastOrNull(direction.getSegments()).getArrivalDate() != null ?
                CommonUtilsKt.formatTemporal(CollectionsKt.lastOrNull(direction.getSegments()).getArrivalDate(), "HH:mm") : null);

        // The total travel time goes through formatTravelTime with the label wrapper turned on.
        binding.aviaVariantDurationView.setText(formatTravelTime(direction.getTravelTime(), BindingContextKt.getResources(binding), true));

        // One fewer transfer than segments: three segments give 2, one segment gives 0 and an
        // empty list gives -1.
        int transfersCount = direction.getSegments().size() - 1;

        Uri validatingCarrierUri = Uri.EMPTY;
        Uri operatingCarrierUri = Uri.EMPTY;

        List<Object> logoRequests = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(direction.getSegments(), 10));
        // Each segment enqueues a circle-cropped request for its validating carrier logo into the
        // same carrier image view. validatingCarrierUri is overwritten on every pass.
        for (GarvaLin.Segment segment : direction.getSegments()) {
            validatingCarrierUri = segment.airlineImageUrl(segment.getValidatingCarrier());

            // operatingCarrierUri changes only for segments whose operating carrier differs from
            // the validating one. It ends as the logo URI of the last such segment, or as
            // Uri.EMPTY if none differ.
            if (!Intrinsics.areEqual(segment.getValidatingCarrier(), segment.getOperatingCarrier())) {
                operatingCarrierUri = segment.airlineImageUrl(segment.getOperatingCarrier());
            }

            AppCompatImageView imageView = binding.aviaVariantCarrierLogoView;
            Intrinsics.checkNotNullExpressionValue(imageView, "aviaVariantCarrierLogoView");

            Context context = imageView.getContext();

            Intrinsics.checkNotNullExpressionValue(context, "context");
            ImageLoader imageLoader = Coil.imageLoader(context);

            Context context2 = imageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "context");

            ImageRequest.Builder builder = new ImageRequest.Builder(context2);
            builder.data(validatingCarrierUri);
            builder.target(imageView);
            builder.transformations(new CircleCropTransformation());
            // Below API 28 hardware bitmaps are turned off for this request; from API 28 the
            // loader's default is kept.
            if (Build.VERSION.SDK_INT >= 28) {
            } else {

                builder.allowHardware(false);
            }
            logoRequests.add(imageLoader.enqueue(builder.build()));
        }

        AppCompatImageView imageView2 = binding.aviaVariantOperatingCarrierLogoView;
        Intrinsics.checkNotNull(imageView2);
        // The operating carrier logo is only shown when it differs from the validating carrier
        ViewVisibility.setVisible(imageView2, !Intrinsics.areEqual(operatingCarrierUri, Uri.EMPTY));

        Context context2 = imageView2.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        ImageLoader imageLoader2 = Coil.imageLoader(context2);

        Context context3 = imageView2.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "context");

        ImageRequest.Builder builder2 = new ImageRequest.Builder(context3);
        builder2.data(operatingCarrierUri);
        builder2.target(imageView2);
        builder2.transformations(new CircleCropTransformation());
        // Same API split as in the per-segment requests.
        if (Build.VERSION.SDK_INT >= 28) {
        } else {
            builder2.allowHardware(false);
        }
        // This request is enqueued even when the URI is Uri.EMPTY and the view has been hidden.
        imageLoader2.enqueue(builder2.build());

        // The listener is attached to the whole row through itemLayout and is built from this item
        // and the value 22.
        binding.itemLayout.setOnClickListener(new ClickHandler(this, 22));

        String transferText;

        // A negative count arises only from an empty segment list, and that case gets the
        // direct-flight string.
        if (transfersCount < 0) {
            Context context4 = BindingContextKt.getContext(binding);
            transferText = ViewUtils.getString(R.string.avia_variant_direct);
        } else {
            // A single segment gets the zero-transfers string instead.
            if (transfersCount == 0) {
                transferText = BindingContextKt.getResources(binding).getString(R.string.plural_transfers_zero);

            } else {
                // For two or more segments the transfer durations are summed from Duration.ZERO,
                // so stops of 1h and 45m give 1h 45m. An empty transfer list leaves the sum at
                // zero.
                List<GarvaLin.Direction.Transfer> transfers = direction.getTransfers();
                ArrayList<Duration> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(transfers, 10));
                Iterator it = transfers.iterator();
                while (it.hasNext()) {
                    arrayList.add(((GarvaLin.Direction.Transfer) it.next()).getDuration());
                }
                Duration duration = Duration.ZERO;
                for (Duration duration2 : arrayList) {
                    duration = duration.plus(duration2);
                }
                // The count is passed both to choose the plural form and as the format argument.
                // The summed duration is then appended after a space, without the travel-time
                // label.
                String concat = ViewUtils.getQuantityString(BindingContextKt.getResources(binding), R.plurals.transfers, transfersCount, transfersCount) + " ";
                Intrinsics.checkNotNull(duration);
                transferText = concat + formatTravelTime(duration, BindingContextKt.getResources(binding), false);
            }
            Intrinsics.checkNotNull(transferText);
        }

        binding.aviaVariantTransferLabelView.setText(transferText);
    }

    /**
     * Builds up to three parts, days, hours and minutes, each kept only when its value is above
     * zero. Days come from Duration.toDays, hours from hoursOfDay and minutes from minutesOfDay.
     * The Resources argument supplies the format strings. When no part is positive the joined text
     * is empty.
     */
    public final String formatTravelTime(Duration travelTime, Resources context, boolean showLabel) {
        String[] nullablePart2 = new String[3];

        Duration duration = travelTime;
        Number timesOfDay = duration.toDays() > 0 ? duration.toDays() : null;
        nullablePart2[0] = timesOfDay != null ? ViewUtils.getFormattedString(context, R.string.days_formatted, timesOfDay.longValue()) : null;

        Number timesOfDay2 = CommonUtilsKt.hoursOfDay(duration) > 0 ? CommonUtilsKt.hoursOfDay(duration) : null;
        nullablePart2[1] = timesOfDay2 != null ? ViewUtils.getFormattedString(context, R.string.hours_formatted, timesOfDay2.intValue()) : null;

        Number timesOfDay3 = CommonUtilsKt.minutesOfDay(duration) > 0 ? CommonUtilsKt.minutesOfDay(duration) : null;
        nullablePart2[2] = timesOfDay3 != null ? ViewUtils.getFormattedString(context, R.string.minutes_formatted, timesOfDay3.intValue()) : null;


        // filterNotNull keeps the parts in day, hour, minute order and drops the absent ones. They
        // are joined with single spaces, and the -1 limit disables truncation.
        String join = CollectionsKt.joinToString(ArraysKt.filterNotNull(nullablePart2), " ", "", "", -1, "...", null);
        if (showLabel) {
            // With showLabel the joined text becomes the argument of the travel-time label string.
            // The transfer text passes false to get the bare duration.
            join = ViewUtils.getFormattedString(context, R.string.service_travel_time_label_second_type, join);
        }
        return join;
    }
}
