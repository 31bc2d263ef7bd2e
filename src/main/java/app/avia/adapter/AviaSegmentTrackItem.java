/*
 * Fills one row of a flight-tracking list from a pair: the tracking state of a flight segment
 * first and the booked segment second. The list library calls createBinding once per row view; it
 * inflates the layout, looks up each child and throws if any is missing. It then calls bindView
 * for each item, which sets visibility by subscription, chooses the action-button label from track
 * data and flight status, and builds the gate, luggage and check-in lines. It also loads flag and
 * carrier images through Coil and writes times, airports and the flight number. highlightText is
 * shared by the three status lines and colors everything after each line's label.
 */
package app.avia.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.content.ContextCompat;
import kotlin.collections.CollectionsKt;
import app.task.ViewUtils;


import coil.ImageLoader;

import com.google.android.material.textview.MaterialTextView;
import ru.cybenia.app.ui.fragment.variant.additional.avia.AviaClickListener;

import androidx.core.content.res.ResourcesCompat;

import app.ui.clicks.ImageViewHelper;

import app.binding2.ItemAviaTrackSegmentBinding;

import java.time.LocalDate;
import java.time.LocalDateTime;

import coil.request.ImageRequest;

import coil.transform.CircleCropTransformation;

import viewbinding.BindingContext;

import kotlin.text.StringsKt;

import views.ViewVisibility;

import app.update.DateFunctions;

import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.Unit;


import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBinding;

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Country;
import ru.cybenia.app.domain.model.service.avia.GarvaLin;
import ru.cybenia.app.domain.model.variant.avia.GarvaLinTrack;
import ru.cybenia.app.global.ui.view.TrackServiceView;
import ru.cybenia.app.res.view.CustomMaterialTextView;

/**
 * A list item whose model is a pair of tracking data and booked segment; the view binding is
 * produced by createBinding and consumed by bindView, so both must agree on
 * ItemAviaTrackSegmentBinding.
 */
public final class AviaSegmentTrackItem extends ModelAbstractBindingItem<Pair<GarvaLinTrack.CheckSegment, GarvaLin.Segment>, ViewBinding> {

    /**
     * Fixed for every instance, so all rows of this class share one view type and can recycle each
     * other's views.
     */
    public final int viewType;
    /**
     * Callback that takes a Uri, stored as given to the constructor.
     */
    public final Function1<Uri, Unit> onUriClick;

    /**
     * The pair's first element drives tracking state, colors and times; the second supplies
     * carrier, airport and city names.
     */
    public AviaSegmentTrackItem(Pair<GarvaLinTrack.CheckSegment, GarvaLin.Segment> model, Function1<? super Uri, Unit> onUriClick) {
        super(model);
        // The wildcard type accepts any callback whose parameter is Uri or a supertype, so
        // narrowing it to Function1<Uri, Unit> keeps every call with a Uri valid.
        this.onUriClick = (Function1<Uri, Unit>) onUriClick;
        // The view type is a resource ID, which keeps it distinct from view types that other item
        // classes take from their own IDs.
        this.viewType = R.id.avia_segment_track_item_id;
    }

    /**
     * The adapter groups views for recycling by this value, so a row made by this item is only
     * reused for another AviaSegmentTrackItem.
     */
    @Override
    public final int getType() {
        return viewType;
    }

    /**
     * Rebinds every field on each call and ignores the payload contents beyond passing them to the
     * base class, so a recycled view is fully overwritten except where noted below.
     */
    @Override
    public final void bindView(ViewBinding viewBinding, List payloads) {
        // Throws ClassCastException if another binding type arrives; createBinding always returns
        // this type, so the two stay paired.
        ItemAviaTrackSegmentBinding binding = (ItemAviaTrackSegmentBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        // The base class handles its own binding before the fields below are written.
        super.bindView(binding, payloads);

        final GarvaLinTrack.CheckSegment segment = getModel().getFirst();
        final GarvaLin.Segment service = getModel().getSecond();

        // When the user is not subscribed, the gate, luggage and check-in rows, their icons and
        // the separator are hidden, though their texts are still computed and set further down.
        ViewVisibility.setVisible(binding.gatewayIconView, segment.isSubscribed());
        ViewVisibility.setVisible(binding.gatewayView, segment.isSubscribed());
        ViewVisibility.setVisible(binding.luggageView, segment.isSubscribed());
        ViewVisibility.setVisible(binding.luggageIconView, segment.isSubscribed());
        ViewVisibility.setVisible(binding.checkInView, segment.isSubscribed());
        ViewVisibility.setVisible(binding.checkInIconView, segment.isSubscribed());
        ViewVisibility.setVisible(binding.separator, segment.isSubscribed());

        // The date comes from the device clock and default zone, so the same segment can show
        // differently near midnight or across time zones.
        LocalDate today = LocalDate.now();
        LocalDateTime departureDateTime = segment.getExpectedDepartureDateTime();
        // A missing expected departure is replaced by a date a week in the past, which can never
        // equal today, so isSameDate is false in that case.
        LocalDate departureDate = departureDateTime != null ? departureDateTime.toLocalDate() : LocalDate.now().minusDays(7);
        // Null-safe equality on the two dates; true only when the expected departure falls on
        // today's date.
        boolean isSameDate = Intrinsics.areEqual(departureDate, today);
        // Starting label: without track data the button reads live; with track data it reads
        // unknown unless the subscribed branch below overrides it. With track data but no
        // subscription the label stays unknown.
        int actionResId = !segment.getHasTrackData() ? R.string.avia_tracking_live : R.string.avia_tracking_unknown;
        // With track data and a subscription, the label resets to live and only a canceled or
        // unknown status changes it; any other status, or a null status, keeps live.
        if (segment.getHasTrackData() && segment.isSubscribed()) {
            GarvaLinTrack.FlightStatus status = segment.getStatus();
            actionResId = R.string.avia_tracking_live;
            // The null check is needed because a switch on a null enum reference throws
            // NullPointerException.
            if (status != null) {
                switch (status) {
                    case STATUS_CANCELED:
                        actionResId = R.string.avia_tracking_canceled;
                        break;
                    case STATUS_UNKNOWN:
                        actionResId = R.string.avia_tracking_unknown;
                        break;
                }
            }
        }
        // A fresh listener is installed on every bind, replacing the one from the previous model
        // when the view is recycled.
        binding.btnAction.setOnClickListener(new AviaClickListener(this, segment, 11));
        // The button hides only for a landed flight; a null status leaves it visible.
        ViewVisibility.setVisible(binding.btnAction, segment.getStatus() != GarvaLinTrack.FlightStatus.STATUS_LANDED);

        // The track view is disabled before it is shown, so it only displays the receiving-data
        // text and does not act as a control.
        binding.trackView.setEnabled(false);
        // Shown only when the flight departs today and no track data has arrived yet; a missing
        // departure date always hides it, as traced above.
        ViewVisibility.setVisible(binding.trackView, isSameDate && !segment.getHasTrackData());
        binding.trackView.setText(R.string.avia_tracking_receiving_data);

        // The label is written after the listener and visibility, using the resource chosen in the
        // branches above.
        binding.btnAction.setText(ViewUtils.getStringRes(actionResId));

        // Green when a gate is known, the inactive color otherwise; the color is applied only to
        // the part after the label.
        int departureGateColor = segment.getDepartureGate() != null ? R.color.greenMain : R.color.inactiveButton;
        // With a gate the text is the label, a space and the gate; without one it is the label and
        // the no-info text joined by a space, with no prefix or suffix and no length limit, so the
        // ellipsis argument never applies.
        String gateText = segment.getDepartureGate() != null ? ViewUtils.getStringRes(R.string.avia_tracking_status_gateway) + " " + segment.getDepartureGate() : CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{ViewUtils.getStringRes(R.string.avia_tracking_status_gateway), ViewUtils.getStringRes(R.string.avia_tracking_status_gateway_no_info)}), " ", "", "", -1, "...", null);
        // Wrapped as a Spannable so highlightText can add spans to it before it reaches the view.
        Spannable gatewaySpannable = SpannableString.valueOf(gateText);
        Context context = binding.gatewayView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The highlight starts at the label's length, so it covers the space and the value; for a
        // label "Gate" and gate "B7" the text "Gate B7" is colored from index 4 to 7.
        highlightText(gatewaySpannable, context, ViewUtils.getStringRes(R.string.avia_tracking_status_gateway).length(), departureGateColor);
        binding.gatewayView.setText(gatewaySpannable);

        // Default luggage text is the label and the no-info text; it stays a plain CharSequence
        // until the blank check below wraps it.
        CharSequence luggageText = CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{ViewUtils.getStringRes(R.string.avia_tracking_status_luggage), ViewUtils.getStringRes(R.string.avia_tracking_status_luggage_no_info)}), " ", "", "", -1, "...", null);
        // The color depends only on the belt number being non-null, so a blank but non-null belt
        // gets the green color while the text still reads no-info.
        int luggageColor = segment.getBaggageBeltNumber() != null ? R.color.greenMain : R.color.inactiveButton;
        LocalDateTime departureDateTime2 = segment.getExpectedDepartureDateTime();
        // Null when there is no expected departure, which makes the same-day comparison below
        // false.
        LocalDate departureDate2 = departureDateTime2 != null ? departureDateTime2.toLocalDate() : null;
        // Only the inner track-data branch changes the text; a same-day departure without track
        // data leaves the default luggage text in place.
        if (segment.getHasTrackData() || Intrinsics.areEqual(departureDate2, LocalDate.now())) {
            if (segment.getHasTrackData()) {
                String baggageBeltNumber = segment.getBaggageBeltNumber();
                // A non-blank belt replaces the no-info part; for belt "5" the text becomes the
                // label, a space and "5". A blank or null belt keeps the default text.
                luggageText = baggageBeltNumber != null && !StringsKt.isBlank(baggageBeltNumber) ? CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{ViewUtils.getStringRes(R.string.avia_tracking_status_luggage), segment.getBaggageBeltNumber()}), " ", "", "", -1, "...", null) : luggageText;
            }
        }
        // Spans are added only to non-blank text; a blank text is set on the view as it is.
        if (!StringsKt.isBlank(luggageText)) {
            Spannable luggageSpannable = SpannableString.valueOf(luggageText);
            Context context2 = binding.luggageView.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            // As with the gate, coloring starts right after the luggage label, so the space and
            // belt number or no-info text are highlighted.
            highlightText(luggageSpannable, context2, ViewUtils.getStringRes(R.string.avia_tracking_status_luggage).length(), luggageColor);
            luggageText = luggageSpannable;
        }
        // Receives either the highlighted Spannable or the unchanged blank text.
        binding.luggageView.setText(luggageText);

        // Green when a check-in desk is known, the inactive color otherwise.
        int checkInColor = segment.getCheckInDesk() != null ? R.color.greenMain : R.color.inactiveButton;
        // Check-in follows the gate rule: the label, a space and the desk, or the no-info text.
        String checkInText = segment.getCheckInDesk() != null ? ViewUtils.getStringRes(R.string.avia_tracking_status_check_in) + " " + segment.getCheckInDesk() : CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{ViewUtils.getStringRes(R.string.avia_tracking_status_check_in), ViewUtils.getStringRes(R.string.avia_tracking_status_check_in_no_info)}), " ", "", "", -1, "...", null);
        Spannable checkInSpannable = SpannableString.valueOf(checkInText);
        Context context3 = binding.checkInView.getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        // Coloring starts after the check-in label, covering the space and the desk or no-info
        // text.
        highlightText(checkInSpannable, context3, ViewUtils.getStringRes(R.string.avia_tracking_status_check_in).length(), checkInColor);
        binding.checkInView.setText(checkInSpannable);

        AppCompatImageView appCompatImageView = binding.departureImageView;
        Intrinsics.checkNotNull(appCompatImageView);
        // The flag view hides when the departure country is unknown; if hidden, no image request
        // is made.
        ViewVisibility.setVisible(appCompatImageView, segment.getDepartureCountry() != null);
        Country country = segment.getDepartureCountry();
        if (country != null) {
            // Country flags are drawables named "<country code>flag"
            Context resourcesContext = BindingContext.getContext(binding);
            // Locale.ROOT keeps the lowercasing independent of the device language, so a code "XY"
            // always becomes "xy" and the drawable name "xyflag".
            String code = country.getCode().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(code, "toLowerCase(...)");
            String flag = code + "flag";
            // Looks the drawable up by name in the app package at run time; the Android lookup
            // returns 0 when no drawable has that name.
            int flagResourceId = resourcesContext.getResources().getIdentifier("drawable/" + flag, null, resourcesContext.getPackageName());
            // The loader is obtained for this image view and used only for this one request.
            ImageLoader imageLoader = ImageViewHelper.getImageLoader(appCompatImageView, "context");
            Context imageContext = appCompatImageView.getContext();
            Intrinsics.checkNotNullExpressionValue(imageContext, "context");
            ImageRequest.Builder flagRequest = new ImageRequest.Builder(imageContext);
            // The request data is the drawable resource ID found above, and the result is drawn
            // into the departure flag view with a circular crop.
            flagRequest.data(flagResourceId);
            flagRequest.target(appCompatImageView);
            flagRequest.transformations(new CircleCropTransformation());
            // Below API level 28 the request is told not to use hardware bitmaps; on 28 and above
            // the loader's own setting applies.
            if (!(Build.VERSION.SDK_INT >= 28)) {
                flagRequest.allowHardware(Boolean.FALSE);
            }
            // Enqueueing is asynchronous, so the flag appears after bindView returns.
            imageLoader.enqueue(flagRequest.build());
        }

        // Repeats the departure flag steps for the arrival country and the arrival flag view, with
        // the same hide-on-null rule and naming scheme.
        AppCompatImageView appCompatImageView2 = binding.arrivalImageView;
        Intrinsics.checkNotNull(appCompatImageView2);
        ViewVisibility.setVisible(appCompatImageView2, segment.getArrivalCountry() != null);
        Country country2 = segment.getArrivalCountry();
        // Skipped entirely when the arrival country is null, leaving the view hidden as set just
        // above.
        if (country2 != null) {
            Context resourcesContext2 = BindingContext.getContext(binding);
            String code2 = country2.getCode().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(code2, "toLowerCase(...)");
            String flag2 = code2 + "flag";
            int flagResourceId2 = resourcesContext2.getResources().getIdentifier("drawable/" + flag2, null, resourcesContext2.getPackageName());
            ImageLoader imageLoader2 = ImageViewHelper.getImageLoader(appCompatImageView2, "context");
            Context imageContext2 = appCompatImageView2.getContext();
            Intrinsics.checkNotNullExpressionValue(imageContext2, "context");
            ImageRequest.Builder flagRequest2 = new ImageRequest.Builder(imageContext2);
            flagRequest2.data(flagResourceId2);
            flagRequest2.target(appCompatImageView2);
            flagRequest2.transformations(new CircleCropTransformation());
            if (!(Build.VERSION.SDK_INT >= 28)) {
                flagRequest2.allowHardware(Boolean.FALSE);
            }
            imageLoader2.enqueue(flagRequest2.build());
        }

        // Red when scheduled and expected departure differ, including when only one of them is
        // null; green when they are equal or both null.
        int departureColor = !Intrinsics.areEqual(segment.getScheduledDepartureDateTime(), segment.getExpectedDepartureDateTime()) ? R.color.redButton : R.color.greenMain;
        // The status text comes from the tracking segment itself, and only its color is decided
        // here.
        binding.serviceDepartureScheduleView.setText(segment.getDepartureStatusText());
        ViewUtils.setTextColorRes(binding.serviceDepartureScheduleView, departureColor);

        // Same rule as departure, written the other way round: equal or both-null times give
        // green, any difference gives red.
        int arrivalColor = Intrinsics.areEqual(segment.getScheduledArrivalDateTime(), segment.getExpectedArrivalDateTime()) ? R.color.greenMain : R.color.redButton;
        binding.serviceArrivalScheduleView.setText(segment.getArrivalStatusText());
        ViewUtils.setTextColorRes(binding.serviceArrivalScheduleView, arrivalColor);

        // Shows the scheduled times, not the expected ones, as 24-hour hours and minutes such as
        // 14:05; a null time sets null text, which clears the view.
        binding.serviceDepartureTimeView.setText(segment.getScheduledDepartureDateTime() != null ? DateFunctions.formatDateTime(segment.getScheduledDepartureDateTime(), "HH:mm") : null);
        binding.serviceArrivalTimeView.setText(segment.getScheduledArrivalDateTime() != null ? DateFunctions.formatDateTime(segment.getScheduledArrivalDateTime(), "HH:mm") : null);

        AppCompatImageView serviceCarrierImageView = binding.serviceCarrierImageView;
        Intrinsics.checkNotNullExpressionValue(serviceCarrierImageView, "serviceCarrierImageView");

        // The carrier logo URI is built by the booked segment from its operating carrier, so the
        // logo matches the operating carrier name shown below.
        Uri airlineImageUrl = service.airlineImageUrl(service.getOperatingCarrier());
        ImageLoader carrierImageLoader = ImageViewHelper.getImageLoader(serviceCarrierImageView, "context");
        Context carrierContext = serviceCarrierImageView.getContext();
        Intrinsics.checkNotNullExpressionValue(carrierContext, "context");
        ImageRequest.Builder carrierRequest = new ImageRequest.Builder(carrierContext);
        carrierRequest.data(airlineImageUrl);
        carrierRequest.target(serviceCarrierImageView);
        carrierRequest.transformations(new CircleCropTransformation());
        // Same API-level rule as the flag requests: hardware bitmaps are turned off for the logo
        // below level 28.
        if (!(Build.VERSION.SDK_INT >= 28)) {
            carrierRequest.allowHardware(Boolean.FALSE);
        }
        carrierImageLoader.enqueue(carrierRequest.build());
        // The carrier name comes from the booked segment, while the flight number further down
        // comes from the tracking segment.
        binding.serviceCarrierView.setText(service.getOperatingCarrierName());

        // The airport name and terminal are joined with a space, so a name "Central" and terminal
        // "B" give "Central B".
        String departureAirport = CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{service.getDepartureAirportName(), segment.getDepartureTerminal()}), " ", "", "", -1, "...", null);
        // Falls back to the city name only when the joined text is blank, e.g. an empty name and
        // empty terminal give " ", which counts as blank.
        binding.serviceDepartureAirportView.setText(StringsKt.isBlank(departureAirport) ? service.getDepartureCityName() : departureAirport);

        // Same join and blank fallback as departure, for the arrival airport, terminal and city.
        String arrivalAirport = CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{service.getArrivalAirportName(), segment.getArrivalTerminal()}), " ", "", "", -1, "...", null);
        binding.serviceArrivalAirportView.setText(StringsKt.isBlank(arrivalAirport) ? service.getArrivalCityName() : arrivalAirport);

        // Airline code and flight number joined by one space, so "XX" and "123" give "XX 123".
        binding.serviceFlightNumberView.setText(CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{segment.getAirlineCode(), segment.getFlightNumber()}), " ", "", "", -1, "...", null));
        binding.serviceDepartureCityView.setText(service.getDepartureCityName());
        binding.serviceArrivalCityView.setText(service.getArrivalCityName());
    }

    /**
     * Called by the list library when a new row view is needed; binds every required child once so
     * bindView can reach them by field.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Not attached to the parent here; the recycler attaches the row itself, and the root is
        // later cast to ConstraintLayout, so the layout root must be one.
        View root = inflater.inflate(R.layout.item_avia_track_segment, parent, false);
        // Preset to the first lookup's ID, so a missing arrival image view is reported without any
        // branch reassigning it.
        int viewId = R.id.arrivalImageView;
        // Each lookup runs only if all earlier ones succeeded; the first missing child ends the
        // chain and its ID is recorded in the matching else branch.
        AppCompatImageView arrivalImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.arrivalImageView);
        if (arrivalImageView != null) {
            // Containers, barriers and the points separator must exist in the layout, but the
            // binding constructor takes only the root and the views bindView writes to.
            ConstraintLayout aviaSegmentContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.aviaSegmentContainer);
            if (aviaSegmentContainer != null) {
                CustomMaterialTextView btnAction = (CustomMaterialTextView) ViewBindings.findChildViewById(root, R.id.btnAction);
                if (btnAction != null) {
                    AppCompatImageView checkInIconView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.checkInIconView);
                    if (checkInIconView != null) {
                        CustomMaterialTextView checkInView = (CustomMaterialTextView) ViewBindings.findChildViewById(root, R.id.checkInView);
                        if (checkInView != null) {
                            AppCompatImageView departureImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.departureImageView);
                            if (departureImageView != null) {
                                AppCompatImageView gatewayIconView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.gatewayIconView);
                                if (gatewayIconView != null) {
                                    CustomMaterialTextView gatewayView = (CustomMaterialTextView) ViewBindings.findChildViewById(root, R.id.gatewayView);
                                    if (gatewayView != null) {
                                        AppCompatImageView luggageIconView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.luggageIconView);
                                        if (luggageIconView != null) {
                                            CustomMaterialTextView luggageView = (CustomMaterialTextView) ViewBindings.findChildViewById(root, R.id.luggageView);
                                            if (luggageView != null) {
                                                View separator = ViewBindings.findChildViewById(root, R.id.separator);
                                                if (separator != null) {
                                                    ConstraintLayout serviceArrivalAirportContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.serviceArrivalAirportContainer);
                                                    if (serviceArrivalAirportContainer != null) {
                                                        MaterialTextView serviceArrivalAirportView = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.serviceArrivalAirportView);
                                                        if (serviceArrivalAirportView != null) {
                                                            Barrier serviceArrivalBarrier = (Barrier) ViewBindings.findChildViewById(root, R.id.serviceArrivalBarrier);
                                                            if (serviceArrivalBarrier != null) {
                                                                MaterialTextView serviceArrivalCityView = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.serviceArrivalCityView);
                                                                if (serviceArrivalCityView != null) {
                                                                    ConstraintLayout serviceArrivalDateContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.serviceArrivalDateContainer);
                                                                    if (serviceArrivalDateContainer != null) {
                                                                        AppCompatImageView serviceArrivalImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.serviceArrivalImageView);
                                                                        if (serviceArrivalImageView != null) {
                                                                            MaterialTextView serviceArrivalScheduleView = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.serviceArrivalScheduleView);
                                                                            if (serviceArrivalScheduleView != null) {
                                                                                MaterialTextView serviceArrivalTimeView = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.serviceArrivalTimeView);
                                                                                if (serviceArrivalTimeView != null) {
                                                                                    AppCompatImageView serviceCarrierImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.serviceCarrierImageView);
                                                                                    if (serviceCarrierImageView != null) {
                                                                                        MaterialTextView serviceCarrierView = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.serviceCarrierView);
                                                                                        if (serviceCarrierView != null) {
                                                                                            Barrier serviceDatesBarrier = (Barrier) ViewBindings.findChildViewById(root, R.id.serviceDatesBarrier);
                                                                                            if (serviceDatesBarrier != null) {
                                                                                                ConstraintLayout serviceDepartureAirportContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.serviceDepartureAirportContainer);
                                                                                                if (serviceDepartureAirportContainer != null) {
                                                                                                    MaterialTextView serviceDepartureAirportView = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.serviceDepartureAirportView);
                                                                                                    if (serviceDepartureAirportView != null) {
                                                                                                        Barrier serviceDepartureBarrier = (Barrier) ViewBindings.findChildViewById(root, R.id.serviceDepartureBarrier);
                                                                                                        if (serviceDepartureBarrier != null) {
                                                                                                            MaterialTextView serviceDepartureCityView = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.serviceDepartureCityView);
                                                                                                            if (serviceDepartureCityView != null) {
                                                                                                                ConstraintLayout serviceDepartureDateContainer = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.serviceDepartureDateContainer);
                                                                                                                if (serviceDepartureDateContainer != null) {
                                                                                                                    AppCompatImageView serviceDepartureImageView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.serviceDepartureImageView);
                                                                                                                    if (serviceDepartureImageView != null) {
                                                                                                                        MaterialTextView serviceDepartureScheduleView = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.serviceDepartureScheduleView);
                                                                                                                        if (serviceDepartureScheduleView != null) {
                                                                                                                            MaterialTextView serviceDepartureTimeView = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.serviceDepartureTimeView);
                                                                                                                            if (serviceDepartureTimeView != null) {
                                                                                                                                MaterialTextView serviceFlightNumberView = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.serviceFlightNumberView);
                                                                                                                                if (serviceFlightNumberView != null) {
                                                                                                                                    View servicePointsSeparator = ViewBindings.findChildViewById(root, R.id.servicePointsSeparator);
                                                                                                                                    if (servicePointsSeparator != null) {
                                                                                                                                        TrackServiceView trackView = (TrackServiceView) ViewBindings.findChildViewById(root, R.id.trackView);
                                                                                                                                        if (trackView != null) {
                                                                                                                                            // Reached only when every looked-up child is
                                                                                                                                            // present; this is the method's only normal return.
                                                                                                                                            return new ItemAviaTrackSegmentBinding((ConstraintLayout) root, arrivalImageView, btnAction, checkInIconView, checkInView, departureImageView, gatewayIconView, gatewayView, luggageIconView, luggageView, separator, serviceArrivalAirportView, serviceArrivalCityView, serviceArrivalScheduleView, serviceArrivalTimeView, serviceCarrierImageView, serviceCarrierView, serviceDepartureAirportView, serviceDepartureCityView, serviceDepartureScheduleView, serviceDepartureTimeView, serviceFlightNumberView, trackView);
                                                                                                                                        }
                                                                                                                                        // Each else branch names exactly one missing view,
                                                                                                                                        // so the error always points at the earliest absent
                                                                                                                                        // child in lookup order.
                                                                                                                                        viewId = R.id.trackView;
                                                                                                                                    } else {
                                                                                                                                        viewId = R.id.servicePointsSeparator;
                                                                                                                                    }
                                                                                                                                } else {
                                                                                                                                    viewId = R.id.serviceFlightNumberView;
                                                                                                                                }
                                                                                                                            } else {
                                                                                                                                viewId = R.id.serviceDepartureTimeView;
                                                                                                                            }
                                                                                                                        } else {
                                                                                                                            viewId = R.id.serviceDepartureScheduleView;
                                                                                                                        }
                                                                                                                    } else {
                                                                                                                        viewId = R.id.serviceDepartureImageView;
                                                                                                                    }
                                                                                                                } else {
                                                                                                                    viewId = R.id.serviceDepartureDateContainer;
                                                                                                                }
                                                                                                            } else {
                                                                                                                viewId = R.id.serviceDepartureCityView;
                                                                                                            }
                                                                                                        } else {
                                                                                                            viewId = R.id.serviceDepartureBarrier;
                                                                                                        }
                                                                                                    } else {
                                                                                                        viewId = R.id.serviceDepartureAirportView;
                                                                                                    }
                                                                                                } else {
                                                                                                    viewId = R.id.serviceDepartureAirportContainer;
                                                                                                }
                                                                                            } else {
                                                                                                viewId = R.id.serviceDatesBarrier;
                                                                                            }
                                                                                        } else {
                                                                                            viewId = R.id.serviceCarrierView;
                                                                                        }
                                                                                    } else {
                                                                                        viewId = R.id.serviceCarrierImageView;
                                                                                    }
                                                                                } else {
                                                                                    viewId = R.id.serviceArrivalTimeView;
                                                                                }
                                                                            } else {
                                                                                viewId = R.id.serviceArrivalScheduleView;
                                                                            }
                                                                        } else {
                                                                            viewId = R.id.serviceArrivalImageView;
                                                                        }
                                                                    } else {
                                                                        viewId = R.id.serviceArrivalDateContainer;
                                                                    }
                                                                } else {
                                                                    viewId = R.id.serviceArrivalCityView;
                                                                }
                                                            } else {
                                                                viewId = R.id.serviceArrivalBarrier;
                                                            }
                                                        } else {
                                                            viewId = R.id.serviceArrivalAirportView;
                                                        }
                                                    } else {
                                                        viewId = R.id.serviceArrivalAirportContainer;
                                                    }
                                                } else {
                                                    viewId = R.id.separator;
                                                }
                                            } else {
                                                viewId = R.id.luggageView;
                                            }
                                        } else {
                                            viewId = R.id.luggageIconView;
                                        }
                                    } else {
                                        viewId = R.id.gatewayView;
                                    }
                                } else {
                                    viewId = R.id.gatewayIconView;
                                }
                            } else {
                                viewId = R.id.departureImageView;
                            }
                        } else {
                            viewId = R.id.checkInView;
                        }
                    } else {
                        viewId = R.id.checkInIconView;
                    }
                } else {
                    viewId = R.id.btnAction;
                }
            } else {
                viewId = R.id.aviaSegmentContainer;
            }
        }
        // getResourceName returns the full form package:id/name, which makes the error message
        // identify the view unambiguously.
        String resName = root.getResources().getResourceName(viewId);
        // Failing here stops the row from being created with an incomplete binding that bindView
        // would otherwise dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }

    ///////////////////////////////////////////////////////////////////////////
    // Utils
    ///////////////////////////////////////////////////////////////////////////

    // Colors the text from startIndex to the end and makes it bold
    public final Spannable highlightText(Spannable spannable, Context context, int startIndex, int colorRes) {
        // Resolves the color resource to a color value through the given context.
        int color = ContextCompat.getColor(context, colorRes);
        // The span runs from startIndex to the end of the text; startIndex must be within the text
        // length, which holds for every caller because each text begins with the same label whose
        // length is passed.
        spannable.setSpan(new ForegroundColorSpan(color), startIndex, spannable.length(), 18);
        // Picks how the emphasis is applied by API level: a font-resource TypefaceSpan above 28, a
        // StyleSpan at 28 and below.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt > 28) {
            // getFont may return null, and the following check turns that into an exception
            // instead of an invalid span.
            Typeface font = ResourcesCompat.getFont(context, R.font.norms_bold);
            Intrinsics.checkNotNull(font);
            // The typeface span is added to the SpannableString that valueOf gives for the
            // argument, over the same range as the color span.
            SpannableString spannableString = SpannableString.valueOf(spannable);
            spannableString.setSpan(new TypefaceSpan(font), startIndex, spannableString.length(), 18);
        } else {
            SpannableString spannableString2 = SpannableString.valueOf(spannable);
            // Same range as the color span, so label text before startIndex keeps its normal
            // style.
            spannableString2.setSpan(new StyleSpan(1), startIndex, spannableString2.length(), 18);
        }
        // Returns the argument; the callers ignore the result and set the Spannable they passed
        // in.
        return spannable;
    }

}
