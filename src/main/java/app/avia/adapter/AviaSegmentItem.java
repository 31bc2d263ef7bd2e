/*
 * Renders one flight segment as a list row built on FastAdapter's model binding item.
 * createBinding inflates the row layout and looks up each required child view, throwing an
 * exception that names the first one it cannot find. bindView then fills those views from the
 * model segment: departure and arrival each get a time, a localized date, a city and an airport
 * line. It also loads the carrier logo asynchronously through Coil with a circle crop, shows an
 * operating-carrier line and logo only when the operating airline differs from the validating
 * carrier, and builds a travel-time text from day, hour and minute parts. The date formatter is
 * built once per item, on first use, and is reused for both dates.
 */
package app.avia.adapter;

import coil.ImageLoader;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import coil.request.ImageRequest;
import kotlin.collections.ArraysKt;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;


import com.google.android.material.textview.MaterialTextView;

import app.task.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import app.binding2.AviaSegmentBinding;

import app.update.CommonUtilsKt;

import app.locale.LocalizedStrings;

import app.ui.clicks.ImageViewHelper;

import app.flow.KotlinExtensionsKt;

import coil.transform.CircleCropTransformation;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.avia.AviaVariantSegment;

import viewbinding.BindingContext;

/**
 * The model is an AviaVariantSegment, but the base type is used raw, so getModel() results are
 * cast back to that class wherever fields are read.
 */
public final class AviaSegmentItem extends ModelAbstractBindingItem {
    /**
     * Resource id that getType returns as this item's view type, so the adapter keeps rows of this
     * kind apart from rows built by other item classes.
     */
    public final int viewType = R.id.avia_segment_item_id;
    /**
     * Holds the SimpleDateFormat produced by DateFormatProvider, created on the first getValue()
     * and cached afterwards. The locale is read only at that moment, so a locale change after the
     * first bind does not reach this item's formatter.
     */
    public final Lazy dateFormat;

    public AviaSegmentItem(AviaVariantSegment linkedSegment) {
        super(linkedSegment);
        dateFormat = (Lazy) LazyKt.lazy(DateFormatProvider.INSTANCE);
    }

    /**
     * Expects the binding created by createBinding below; any other ViewBinding type fails the
     * cast on the first line.
     */
    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        AviaSegmentBinding binding = (AviaSegmentBinding) viewBinding;
        super.bindView(binding, payloads);

        ConstraintLayout aviaSegmentContainer = binding.aviaSegmentContainer;
        // Both colors are set on every bind, from color resources, rather than only once when the
        // row is inflated.
        ViewUtils.setBackgroundColorRes(aviaSegmentContainer, R.color.bgBright);

        View servicePointsSeparator = binding.servicePointsSeparator;
        ViewUtils.setBackgroundColorRes(servicePointsSeparator, R.color.separator);

        AviaVariantSegment segment = (AviaVariantSegment) getModel();
        // Times use the fixed "HH:mm" pattern with the app locale, so 7:05 in the evening shows as
        // "19:05". The date line goes through the cached "dd MMMM, EE" formatter, which gives, for
        // example, "05 March, Tue" in an English locale.
        binding.serviceDepartureTimeView.setText(CommonUtilsKt.formatDateTimeWithLocale(segment.getDepartureDate(), "HH:mm", LocalizedStrings.INSTANCE.getCurrentLocale()));
        binding.serviceDepartureDateView.setText(((SimpleDateFormat) dateFormat.getValue()).format(CommonUtilsKt.toDate(segment.getDepartureDate())));
        binding.serviceDepartureCityView.setText(segment.getDepartureCityName());
        // Airport name and code are combined, and blank entries are dropped first. For example,
        // name "Sheremetyevo" with code "SVO" gives "Sheremetyevo, SVO", a blank name gives just
        // "SVO", and two blanks give an empty string.
        Iterable strArr = CollectionsKt.listOf(new String[]{segment.getDepartureAirportName(), segment.getDepartureAirportCode()});
        ArrayList departureAirport = new ArrayList();
        for (Object next : strArr) {
            if (!StringsKt.isBlank((String) next)) {
                departureAirport.add(next);
            }
        }

        // The arguments are separator ", ", empty prefix and postfix, and limit -1, which means no
        // limit, so the "..." truncation marker is never used.
        binding.serviceDepartureAirportView.setText(CollectionsKt.joinToString(departureAirport, ", ", "", "", -1, "...", null));

        binding.serviceArrivalTimeView.setText(CommonUtilsKt.formatDateTimeWithLocale(segment.getArrivalDate(), "HH:mm", LocalizedStrings.INSTANCE.getCurrentLocale()));
        binding.serviceArrivalDateView.setText(((SimpleDateFormat) dateFormat.getValue()).format(CommonUtilsKt.toDate(segment.getArrivalDate())));
        binding.serviceArrivalCityView.setText(segment.getArrivalCityName());
        // The arrival airport line is built the same way as the departure one, with the same blank
        // filtering and ", " joining.
        Iterable strArr2 = CollectionsKt.listOf(new String[]{segment.getArrivalAirportName(), segment.getArrivalAirportCode()});
        ArrayList arrivalAirport = new ArrayList();
        for (Object next2 : strArr2) {
            if (! StringsKt.isBlank((String) next2)) {
                arrivalAirport.add(next2);
            }
        }
        binding.serviceArrivalAirportView.setText(CollectionsKt.joinToString(arrivalAirport, ", ", "", "", -1, "...", null));

        // The logo is requested only when nullIfBlank returns non-null for the airline value. The
        // image loaded, however, is the validating carrier's square image, not one derived from
        // that airline field.
        if (KotlinExtensionsKt.nullIfBlank(segment.getAirline()) != null) {
            AppCompatImageView serviceCarrierImageView = binding.serviceCarrierImageView;
            Uri validatingCarrierSquareImageUrl = segment.getValidatingCarrierSquareImageUrl();
            // Gets the loader through the project helper. The request below is built from the
            // image view's own context and targets that view, so Coil writes the result straight
            // into it.
            ImageLoader imageLoader = ImageViewHelper.getImageLoader(serviceCarrierImageView, "context");
            Context context = serviceCarrierImageView.getContext();
            ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context);
            imageRequestBuilder.data(validatingCarrierSquareImageUrl);
            imageRequestBuilder.target(serviceCarrierImageView);
            imageRequestBuilder.transformations(new CircleCropTransformation());
            // Below API level 28 the request turns off hardware bitmaps; on 28 and above Coil's
            // default setting applies.
            if (Build.VERSION.SDK_INT < 28) {
                imageRequestBuilder.allowHardware(Boolean.FALSE);
            }
            // enqueue returns at once. The image arrives later on the target view, so bindView
            // never waits for the network.
            imageLoader.enqueue(imageRequestBuilder.build());
        }

        // Intrinsics.areEqual is a null-safe equals, so two null codes count as equal and the
        // operating-carrier views stay hidden.
        if (!Intrinsics.areEqual(segment.getValidatingCarrier(), segment.getOperatingAirline())) {
            TextView serviceOperatingCarrierView = binding.serviceOperatingCarrierView;
            ViewUtils.show(serviceOperatingCarrierView);
            // The operating airline's display name is inserted into the service_operating_carrier
            // string resource.
            serviceOperatingCarrierView.setText(ViewUtils.getFormattedString(R.string.service_operating_carrier, segment.getOperatingAirlineName()));

            AppCompatImageView serviceOperatingCarrierImageView = binding.aviaVariantOperatingCarrierLogoView;
            ViewUtils.show(serviceOperatingCarrierImageView);
            // The operating airline's logo is loaded exactly like the carrier logo above: circle
            // crop, and no hardware bitmaps below API level 28.
            Uri operatingAirlineSquareImageUrl = segment.getOperatingAirlineSquareImageUrl();
            ImageLoader imageLoader2 = ImageViewHelper.getImageLoader(serviceOperatingCarrierImageView, "context");
            Context context2 = serviceOperatingCarrierImageView.getContext();
            ImageRequest.Builder imageRequestBuilder2 = new ImageRequest.Builder(context2);
            imageRequestBuilder2.data(operatingAirlineSquareImageUrl);
            imageRequestBuilder2.target(serviceOperatingCarrierImageView);
            imageRequestBuilder2.transformations(new CircleCropTransformation());
            if (Build.VERSION.SDK_INT < 28) {
                imageRequestBuilder2.allowHardware(Boolean.FALSE);
            }
            imageLoader2.enqueue(imageRequestBuilder2.build());
        } else {
            // Both views are hidden explicitly because the branch above only ever shows them. A
            // row view reused from a segment with a different operator would otherwise keep a
            // stale operator line and logo.
            binding.serviceOperatingCarrierView.setVisibility(View.GONE);
            binding.aviaVariantOperatingCarrierLogoView.setVisibility(View.GONE);
        }
        // Flight number and aircraft are joined with ", " without blank filtering, and only
        // surrounding whitespace is trimmed. For example, "SU 1234" and "A320" give "SU 1234,
        // A320".
        Iterable aeroplane = CollectionsKt.listOf(new String[]{segment.getAirlineNumber(), segment.getAircraft()});
        binding.serviceCarrierView.setText(StringsKt.trim(CollectionsKt.joinToString(aeroplane, ", ", "", "", -1, "...", null)).toString());
        // Three slots, in order days, hours and minutes. A slot left null is dropped before the
        // parts are joined.
        String[] split = new String[3];
        Number days = segment.getElapsedTime().toDays() ;
        // The day part is kept only when toDays() is above zero, so trips under 24 hours show no
        // day text.
        days = days.longValue() > 0 ? days: null;


        String m = days != null ? ViewUtils.getContextString(BindingContext.getContext(binding), R.string.days_formatted, days.longValue()) : null;
        split[0] = m;
        Number hours = CommonUtilsKt.hoursOfDay(segment.getElapsedTime());
        // The hour part is kept only when hoursOfDay returns a positive value; zero leaves its
        // slot null.
        hours = (hours.intValue() > 0 ? 1 : 0) != 0 ? hours : null;

        split[1] = hours != null ? ViewUtils.getContextString(BindingContext.getContext(binding), R.string.hours_formatted, hours.intValue()) : null;
        // The minute part is always filled, even when minutesOfDay is 0. If toDays is 0,
        // hoursOfDay gives 2 and minutesOfDay gives 0, the text has an hours part followed by a
        // zero-minutes part.
        split[2] = ViewUtils.getContextString(BindingContext.getContext(binding), R.string.minutes_formatted, CommonUtilsKt.minutesOfDay(segment.getElapsedTime()));
        // Null slots are removed and the rest joined with single spaces, and that string fills the
        // service_travel_time_label template. With days 0, hours 3 and minutes 20 the template
        // receives two parts.
        List schedule = ArraysKt.filterNotNull(split);
        binding.serviceTravelTimeView.setText(ViewUtils.getContextString(BindingContext.getContext(binding),R.string.service_travel_time_label, CollectionsKt.joinToString(schedule, " ", "", "", -1, "...", null)));
    }

    @Override
    public final int getType() {
        return viewType;
    }

    /**
     * The row is inflated without attaching it to the parent, because the list attaches it itself.
     * Each required child is then looked up in order. i always holds the id currently being
     * checked, so when a lookup returns null the code falls through to the throw with the id of
     * the first missing view.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View rootView = inflater.inflate(R.layout.item_avia_segment, parent, false);
        int i = R.id.aviaSegmentContainer;
        // Some views in this chain are looked up only to confirm they exist: the airport
        // containers, the barriers, the date containers and the departure and arrival images. They
        // are not passed to the binding.
        ConstraintLayout aviaSegmentContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, i);
        if (aviaSegmentContainer != null) {
            i = R.id.aviaVariantOperatingCarrierLogoView;
            AppCompatImageView aviaVariantOperatingCarrierLogoView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
            if (aviaVariantOperatingCarrierLogoView != null) {
                i = R.id.serviceArrivalAirportContainer;
                RelativeLayout serviceArrivalAirportContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                if (serviceArrivalAirportContainer != null) {
                    i = R.id.serviceArrivalAirportView;
                    MaterialTextView serviceArrivalAirportView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                    if (serviceArrivalAirportView != null) {
                        i = R.id.serviceArrivalBarrier;
                        Barrier serviceArrivalBarrier = (Barrier) ViewBindings.findChildViewById(rootView, i);
                        if (serviceArrivalBarrier != null) {
                            i = R.id.serviceArrivalCityView;
                            MaterialTextView serviceArrivalCityView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                            if (serviceArrivalCityView != null) {
                                i = R.id.serviceArrivalDateContainer;
                                if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, i)) != null) {
                                    i = R.id.serviceArrivalDateView;
                                    MaterialTextView serviceArrivalDateView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                                    if (serviceArrivalDateView != null) {
                                        i = R.id.serviceArrivalImageView;
                                        if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, i)) != null) {
                                            i = R.id.serviceArrivalTimeView;
                                            MaterialTextView serviceArrivalTimeView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                                            if (serviceArrivalTimeView != null) {
                                                i = R.id.serviceCarrierImageView;
                                                AppCompatImageView serviceCarrierImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
                                                if (serviceCarrierImageView != null) {
                                                    i = R.id.serviceCarrierView;
                                                    MaterialTextView serviceCarrierView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (serviceCarrierView != null) {
                                                        i = R.id.serviceDatesBarrier;
                                                        Barrier serviceDatesBarrier = (Barrier) ViewBindings.findChildViewById(rootView, i);
                                                        if (serviceDatesBarrier != null) {
                                                            i = R.id.serviceDepartureAirportContainer;
                                                            RelativeLayout serviceDepartureAirportContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                                            if (serviceDepartureAirportContainer != null) {
                                                                i = R.id.serviceDepartureAirportView;
                                                                MaterialTextView serviceDepartureAirportView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                                                                if (serviceDepartureAirportView != null) {
                                                                    i = R.id.serviceDepartureBarrier;
                                                                    Barrier serviceDepartureBarrier = (Barrier) ViewBindings.findChildViewById(rootView, i);
                                                                    if (serviceDepartureBarrier != null) {
                                                                        i = R.id.serviceDepartureCityView;
                                                                        MaterialTextView serviceDepartureCityView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                                                                        if (serviceDepartureCityView != null) {
                                                                            i = R.id.serviceDepartureDateContainer;
                                                                            if (((ConstraintLayout) ViewBindings.findChildViewById(rootView, i)) != null) {
                                                                                i = R.id.serviceDepartureDateView;
                                                                                MaterialTextView serviceDepartureDateView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                if (serviceDepartureDateView != null) {
                                                                                    i = R.id.serviceDepartureImageView;
                                                                                    if (((AppCompatImageView) ViewBindings.findChildViewById(rootView, i)) != null) {
                                                                                        i = R.id.serviceDepartureTimeView;
                                                                                        MaterialTextView serviceDepartureTimeView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                        if (serviceDepartureTimeView != null) {
                                                                                            i = R.id.serviceOperatingCarrierView;
                                                                                            MaterialTextView serviceOperatingCarrierView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                            if (serviceOperatingCarrierView != null) {
                                                                                                i = R.id.servicePointsSeparator;
                                                                                                View servicePointsSeparator = ViewBindings.findChildViewById(rootView, i);
                                                                                                if (servicePointsSeparator != null) {
                                                                                                i = R.id.serviceTravelTimeView;
                                                                                                MaterialTextView serviceTravelTimeView = (MaterialTextView) ViewBindings.findChildViewById(rootView, i);
                                                                                                if (serviceTravelTimeView != null) {
                                                                                                // The root must be a RelativeLayout, or this cast
                                                                                                // fails. Only the views that bindView uses go into
                                                                                                // the binding.
                                                                                                return new AviaSegmentBinding((RelativeLayout) rootView, aviaSegmentContainer, aviaVariantOperatingCarrierLogoView, serviceArrivalAirportView, serviceArrivalCityView, serviceArrivalDateView, serviceArrivalTimeView, serviceCarrierImageView, serviceCarrierView, serviceDepartureAirportView, serviceDepartureCityView, serviceDepartureDateView, serviceDepartureTimeView, serviceOperatingCarrierView, servicePointsSeparator, serviceTravelTimeView);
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
                    }
                }
            }
        }
        // Reached only after a lookup returned null. getResourceName gives the full
        // "package:type/entry" name of the missing id for the exception message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
