/*
 * Renders one travel direction, a chain of segments, as a summary row. It shows the departure
 * airport code and time from the first segment, the arrival airport code and time from the last
 * segment, the total elapsed time, a carrier logo and a transfers label. createBinding inflates
 * and checks the row's views, and bindView fills them from the AviaVariantDirection model.
 * formatDuration turns a Duration into localized day, hour and minute text, both for the total
 * trip time and for the summed layover time. The transfers label text and its color depend on
 * whether the direction has any transfers.
 */
package app.avia.adapter;

import coil.ImageLoader;
import coil.Coil;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import kotlin.collections.CollectionsKt;
import coil.request.ImageRequest;
import kotlin.collections.ArraysKt;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

import app.task.ViewUtils;

import java.time.Duration;
import java.time.LocalDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.binding2.AviaVariantSegmentBinding;

import app.update.CommonUtilsKt;

import app.locale.LocalizedStrings;

import mi.StringJoiner;

import coil.transform.CircleCropTransformation;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.avia.AviaVariantDirection;
import ru.cybenia.app.domain.model.variant.avia.AviaVariantSegment;

import viewbinding.BindingContext;

/**
 * Unlike AviaSegmentItem, the base type is parameterized with the model class, although getModel()
 * results are still cast explicitly.
 */
public final class AviaVariantDirectionItem extends ModelAbstractBindingItem<AviaVariantDirection, ViewBinding> {
    public final int viewType = R.id.avia_variant_segment_item_id;

    public AviaVariantDirectionItem(AviaVariantDirection direction) {
        super(direction);
    }

    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        AviaVariantSegmentBinding binding = (AviaVariantSegmentBinding) viewBinding;
        super.bindView(binding, payloads);

        // With no first segment the text is set to null, which a TextView shows as empty.
        binding.aviaVariantDepartureAirportView.setText(((AviaVariantDirection) getModel()).getFirstSegment() != null
                ? ((AviaVariantDirection) getModel()).getFirstSegment().getDepartureAirportCode()
                : null);


        String departureDateSegment = null;
        AviaVariantSegment firstSegment = ((AviaVariantDirection) getModel()).getFirstSegment();
        LocalDateTime departureDate;
        // The time is formatted only when both the first segment and its departure date exist;
        // otherwise the view is cleared with null.
        if (firstSegment != null && (departureDate = firstSegment.getDepartureDate()) != null) {
            departureDateSegment = CommonUtilsKt.formatTemporal(departureDate, "HH:mm");

        }
        binding.aviaVariantDepartureTimeView.setText(departureDateSegment);

        // lastOrNull returns null for an empty segment list, so the arrival code is cleared
        // instead of throwing.
        binding.aviaVariantArrivalAirportView.setText(CollectionsKt.lastOrNull(((AviaVariantDirection) getModel()).getSegments()) != null
                ? ((AviaVariantSegment) CollectionsKt.lastOrNull(((AviaVariantDirection) getModel()).getSegments())).getArrivalAirportCode()
                : null);

        AviaVariantSegment lastSegment = (AviaVariantSegment) CollectionsKt.lastOrNull(((AviaVariantDirection) getModel()).getSegments());
        LocalDateTime arrivalDate;
        binding.aviaVariantArrivalTimeView.setText(lastSegment != null && (arrivalDate = lastSegment.getArrivalDate()) != null
                ? CommonUtilsKt.formatTemporal(arrivalDate, "HH:mm")
                : null);


        // Passing true wraps the day, hour and minute text in the
        // service_travel_time_label_second_type template.
        binding.aviaVariantDurationView.setText(formatDuration(((AviaVariantDirection) getModel()).getElapsedTime(), BindingContext.getResources(binding), true));

        // The transfers label is always made visible, because every direction gets either the
        // direct text or a transfers summary.
        ViewUtils.show(binding.aviaVariantTransferLabelView);
        // The number of transfers picks the direct-or-transfers branch, the plural form and the
        // text color further down.
        int position = ((AviaVariantDirection) getModel()).getTransfers().size();
        Iterable transfers = ((AviaVariantDirection) getModel()).getTransfers();

        Iterable transferDate = transfers;
        // collectionSizeOrDefault uses the collection's size as the initial capacity, falling back
        // to 10 for a plain Iterable.
        ArrayList transfersDate = new ArrayList(CollectionsKt.collectionSizeOrDefault(transferDate, 10));

        for (Object item : transferDate) {
            transfersDate.add(((AviaVariantDirection.Transfer) item).getDuration());
        }

        // Adds up all layover durations, starting from ZERO, so an empty transfer list gives a
        // zero duration. For example, layovers of 1 h 30 min and 45 min add up to 2 h 15 min.
        Duration summaryTime = Duration.ZERO;
        for (Duration time : (ArrayList < Duration >) transfersDate){
            summaryTime = summaryTime.plus(time);
        }

        Uri operatingCarrierLogo = Uri.EMPTY;
        Uri carrierLogo = null;

        ArrayList urls = new ArrayList(CollectionsKt.collectionSizeOrDefault(((AviaVariantDirection) getModel()).getSegments(), 10));
        // Every pass starts a logo request for the validating carrier of its segment into the same
        // aviaVariantCarrierLogoView. The urls list collects the Disposable handles that Coil's
        // enqueue returns.
        for (Object item : ((AviaVariantDirection) getModel()).getSegments()){
            carrierLogo =  ((AviaVariantSegment) item).airlineImageUrl(((AviaVariantSegment) item).getValidatingCarrier());
            // Null-safe comparison. When the two carriers differ, operatingCarrierLogo takes that
            // segment's operating airline image URL, so after the loop it holds the URL from the
            // last segment where they differ.
            if (!kotlin.jvm.internal.Intrinsics.areEqual(((AviaVariantSegment) item).getValidatingCarrier(), ((AviaVariantSegment) item).getOperatingAirline())) {
                operatingCarrierLogo = ((AviaVariantSegment) item).airlineImageUrl(((AviaVariantSegment) item).getOperatingAirline());
            }

            AppCompatImageView carrierImageView = binding.aviaVariantCarrierLogoView;

            Context context = carrierImageView.getContext();
            ImageLoader imageLoader = Coil.imageLoader(context);
            Context context2 = carrierImageView.getContext();
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context2);
            imageRequestBuilder.data(carrierLogo);
            imageRequestBuilder.target(carrierImageView);
            imageRequestBuilder.transformations(new CircleCropTransformation());
            // Below API level 28 hardware bitmaps are turned off for this request, matching the
            // segment item's logo loading.
            if (Build.VERSION.SDK_INT < 28) {
                imageRequestBuilder.allowHardware(Boolean.FALSE);
            }
            urls.add(imageLoader.enqueue(imageRequestBuilder.build()));
        }



        String transferLabel;
        // With no transfers the label is the avia_variant_direct string. Otherwise it is the
        // plural "transfers" text for the count, a space, and the summed layover time formatted
        // without the template wrapper.
        if (position == 0) {
            Context context3  = BindingContext.getContext(binding);
            transferLabel = ViewUtils.getAppString(R.string.avia_variant_direct);
        } else {
            // The count is passed twice: once to choose the plural form and once as the format
            // argument.
            String opCarrierName = ViewUtils.getQuantityString(BindingContext.getResources(binding), R.plurals.transfers, position, position);
            String summary2 = StringJoiner.join(opCarrierName, " ", formatDuration(summaryTime, BindingContext.getResources(binding), false));
            transferLabel = summary2;


        }
        MaterialTextView aviaVariantTransferLabelView = binding.aviaVariantTransferLabelView;
        Locale currentLocale = LocalizedStrings.INSTANCE.getCurrentLocale();
        // Lowercasing uses the app locale rather than the JVM default, so locale-specific case
        // rules, such as those for Turkish, follow the app's language.
        String lowerCase = transferLabel.toLowerCase(currentLocale);
        aviaVariantTransferLabelView.setText(lowerCase);


        Resources resources = aviaVariantTransferLabelView.getResources();
        // The blue tint marks direct directions, and the inactive color marks directions with
        // transfers.
        int colorId = position == 0 ? R.color.iconBlueLight : R.color.inactiveButton;
        Resources.Theme theme = null;
        // With a null theme the color is read from the resource alone, without theme attributes.
        // This two-argument getColor requires API level 23.
        int color = resources.getColor(colorId, theme);
        aviaVariantTransferLabelView.setTextColor(color);
    }

    @Override
    public final int getType() {
        return viewType;
    }

    /**
     * Follows the same pattern as AviaSegmentItem.createBinding: the ids are checked in order, and
     * i keeps the id of the first view that cannot be found for the exception.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_variant_avia_segment_new, parent, false);
        int i = R.id.aviaVariantArrivalAirportView;
        MaterialTextView aviaVariantArrivalAirportView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
        if (aviaVariantArrivalAirportView != null) {
            i = R.id.aviaVariantArrivalTimeView;
            MaterialTextView aviaVariantArrivalTimeView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
            if (aviaVariantArrivalTimeView != null) {
                i = R.id.aviaVariantCarrierLogoView;
                AppCompatImageView aviaVariantCarrierLogoView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                if (aviaVariantCarrierLogoView != null) {
                    i = R.id.aviaVariantConnectorView;
                    // The connector view, the barrier and containerDuration are only checked for
                    // existence; none of them reaches the binding.
                    View aviaVariantConnectorView = ViewBindings.findChildViewById(rootView, i);
                    if (aviaVariantConnectorView != null) {
                        i = R.id.aviaVariantDepartureAirportView;
                        MaterialTextView aviaVariantDepartureAirportView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                        if (aviaVariantDepartureAirportView != null) {
                            i = R.id.aviaVariantDepartureTimeView;
                            MaterialTextView aviaVariantDepartureTimeView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                            if (aviaVariantDepartureTimeView != null) {
                                i = R.id.aviaVariantDurationView;
                                MaterialTextView aviaVariantDurationView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                                if (aviaVariantDurationView != null) {
                                    i = R.id.aviaVariantTransferLabelView;
                                    MaterialTextView aviaVariantTransferLabelView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                                    if (aviaVariantTransferLabelView != null) {
                                        i = R.id.barriedSeparator;
                                        Barrier barriedSeparator = (Barrier) ViewBindings.findChildViewById(rootView, i);
                                        if (barriedSeparator != null) {
                                            i = R.id.containerDuration;
                                            LinearLayoutCompat containerDuration = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, i);
                                            if (containerDuration != null) {
                                            // The root must be a ConstraintLayout, or this cast
                                            // fails.
                                            return new AviaVariantSegmentBinding((ConstraintLayout) rootView, aviaVariantArrivalAirportView, aviaVariantArrivalTimeView, aviaVariantCarrierLogoView, aviaVariantDepartureAirportView, aviaVariantDepartureTimeView, aviaVariantDurationView, aviaVariantTransferLabelView);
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
        // Reached only when a lookup returned null; the message uses the full resource name of the
        // missing id.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Each of the day, hour and minute parts is included only when its value is above zero, and
     * the parts that remain are joined with single spaces. A zero Duration therefore yields an
     * empty string, or the second-type template filled with an empty string. Minutes of 0 are
     * dropped here, while AviaSegmentItem always includes them. With secondType false, a duration
     * where only hoursOfDay returns a positive value yields the hours part alone.
     */
    public final String formatDuration(Duration duration, Resources resources, boolean secondType) {
        Number days = duration.toDays();
        String daysLabel = null;
        days = days.longValue()> 0? days: null;
        // The day count is boxed as a Long for the format string, while hours and minutes below
        // are boxed as Integers.
        daysLabel = days != null ? ViewUtils.getResourcesString(resources, R.string.days_formatted, Long.valueOf(days.longValue())) : null;

        Number hours = CommonUtilsKt.hoursOfDay(duration);
        if (!((hours.intValue() > 0 ? 1 : 0) != 0)) {
            hours = null;
        }
        String hoursLabel = null;
        hoursLabel = hours != null ? ViewUtils.getResourcesString(resources, R.string.hours_formatted, Integer.valueOf(hours.intValue())) : null;

        String minutesLabel = null;
        Number minutes = CommonUtilsKt.minutesOfDay(duration);
        // Zero minutes become null, so an exact number of hours has no minute part.
        minutes = (minutes.intValue() > 0 ? 1 : 0) != 0 ? minutes : null;
        minutesLabel = minutes != null ? ViewUtils.getResourcesString(resources, R.string.minutes_formatted, Integer.valueOf(minutes.intValue())) : null;

        List schedule = ArraysKt.filterNotNull(new String[]{daysLabel, hoursLabel, minutesLabel});
        String joined = CollectionsKt.joinToString(schedule," ", "", "", -1, "...", null);
        return secondType ? ViewUtils.getResourcesString(resources, R.string.service_travel_time_label_second_type,joined) : joined;
    }
}
