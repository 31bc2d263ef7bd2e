/*
 * Screen for setting up an air-ticket search as an additional service: departure and arrival
 * airports, outbound and optional return dates, and service class. onCreate seeds the presenter
 * with trip dates and a ticket filter, taken from the presenter itself, the arguments, or a
 * freshly generated one. onViewCreated wires click handlers, and the view interface methods
 * populateFiltering and populateServiceClass render the filter into the binding and then call
 * notifyFilterChanged on the presenter. The presenter's ticketFilter is the shared state between
 * presenter and view. Event-bus subscriptions are tied to the resumed state: onResume subscribes,
 * onPause unregisters.
 */
package ru.cybenia.app.ui.fragment.variant.additional.avia;

import androidx.core.content.ContextCompat;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import kotlin.jvm.functions.Function0;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import db.ClickListener;

import app.task.ViewUtils;

import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;

import app.ui.click2.ClickHandler;

import java.time.LocalDate;
import java.time.LocalDateTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import kotlin.reflect.KProperty;

import app.avia.service.AdditionalServiceClickListener;

import moxy.presenter.InjectPresenter;

import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.Lazy;

import app.binding2.FragmentAdditionalAviaBinding;

import kotlin.collections.CollectionsKt;

import app.service.avia.AviaTicketFilterView;

import app.update.DateFunctions;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Airport;
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass;
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.service.create.additional.avia.AdditionalServiceAviaPresenter;

import viewbinding.BindingContext;

/**
 * Авиабилеты
 */
public final class AdditionalServiceAviaFragment extends BaseFragment implements AviaTicketFilterView {
    /**
     * Property descriptor for the binding delegate; getBinding passes element 0 as the property
     * key.
     */
    public static final KProperty<Object>[] DELEGATED_PROPERTIES = new KProperty[]{ReflectKt.createProperty(AdditionalServiceAviaFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentAdditionalAviaBinding;")};
    public static final Companion Companion = new Companion();

    @InjectPresenter
    public AdditionalServiceAviaPresenter presenter;

    /**
     * Throws an uninitialized-property error if Moxy has not yet injected the presenter; the
     * helper never returns, so the trailing throw only ends the method for the language's flow
     * rules.
     */
    public final AdditionalServiceAviaPresenter requirePresenter() {
        AdditionalServiceAviaPresenter presenter = this.presenter;
        if (presenter != null)
            return presenter;

        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Resolved on first use through requireContext, so it must first be read while the fragment is
     * attached.
     */
    public final Lazy textSecondaryColor = LazyKt.lazy(new TextSecondaryColor());

    /**
     * Each format is built once per fragment and keeps the locale current at its first use.
     */
    public final Lazy dayMonthFormat = LazyKt.lazy(AdditionalServiceAviaDayMonthFormatProvider.INSTANCE);
    public final Lazy weekdayFormat = LazyKt.lazy(AdditionalServiceAviaWeekdayFormatProvider.INSTANCE);
    /**
     * The binding is produced by AdditionalServiceAviaBindingFactory from the fragment's view.
     */
    public final FragmentViewBindingDelegate bindingDelegate = BindingContext.viewBinding(this, AdditionalServiceAviaBindingFactory.INSTANCE);
    public final WindowMode windowMode = WindowMode.FULLSCREEN;

    public AdditionalServiceAviaFragment() {
        // The base fragment receives the layout to inflate; its views must match the IDs the
        // binding factory requires.
        super(Integer.valueOf(R.layout.fragment_additional_avia));
    }

    public static final class Companion {

    }

    @Override
    public final WindowMode getWindowMode() {
        return windowMode;
    }

    @Override
    public final void populateFiltering(AviaTicketFilter filter) {
        Intrinsics.checkNotNullParameter(filter, "filtering");
        // Index 0 is the first leg; with no airport there, setText(null) leaves the field empty.
        Airport airport = filter.departureAirportAt(0);
        getBinding().serviceAddPointDepartureAviaView.setText(
                airport == null
                        ? null
                        : airport.getName()
        );

        airport = filter.departureAirportAt(0);
        getBinding().serviceAddPointDepartureDescriptionAviaView.setText(
                airport == null
                        ? null
                        : airport.getCode()
        );

        airport = filter.arrivalAirportAt(0);
        getBinding().serviceAddPointArrivalAviaView.setText(
                airport == null
                        ? null
                        : airport.getName()
        );

        airport = filter.arrivalAirportAt(0);
        getBinding().serviceAddPointArrivalDescriptionAviaView.setText(
                airport == null
                        ? null
                        : airport.getCode()
        );

        // The date is taken to local midnight and converted to Date because the SimpleDateFormat
        // instances only format Date values.
        LocalDate l = filter.dateAt(0);
        LocalDateTime localDateTime = l == null ? null : l.atStartOfDay();

        // "day month year, weekday" with the weekday part tinted
        SpannableString dateText = null;
        // Text is "day, weekday" joined by ", " with no truncation (limit -1); the tint starts at
        // day.length() + 1, so with a 10-character day the comma sits at index 10 and indices 11
        // to the end (the space and the weekday) get the secondary color, while a span with
        // inclusive end also covers text appended later.
        if (localDateTime != null) {
            Date date = DateFunctions.toDate(localDateTime);
            String day = ((SimpleDateFormat) dayMonthFormat.getValue()).format(date);
            dateText = SpannableString.valueOf(CollectionsKt.joinToString(ArraysKt.asList(new String[]{day,
                    ((SimpleDateFormat) weekdayFormat.getValue()).format(date)}), ", ", "", "", -1, "...", null));
            dateText.setSpan(new ForegroundColorSpan(((Number) textSecondaryColor.getValue()).intValue()),
                    day.length() + 1, dateText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }

        // A null date leaves dateText null, which clears the outbound date view.
        getBinding().serviceAddDateMainAviaView.setText(dateText);

        // Index 1 is the return leg; u is set to Unit only when a return date exists, which
        // selects the fallback below.
        LocalDate returnDate = filter.dateAt(1);
        LocalDateTime l2 = returnDate == null ? null : returnDate.atStartOfDay();

        Unit u = null;
        if (l2 != null) {
            Date date = DateFunctions.toDate(l2);
            ViewUtils.hide(getBinding().serviceAddDateReturnAddAviaView);
            ViewUtils.show(getBinding().serviceAddDateReturnAviaView);
            ViewUtils.show(getBinding().serviceAddReturnClearAviaButton);
            String day = ((SimpleDateFormat) dayMonthFormat.getValue()).format(date);
            SpannableString returnText = SpannableString.valueOf(CollectionsKt.joinToString(ArraysKt.asList(new String[]{day,
                    ((SimpleDateFormat) weekdayFormat.getValue()).format(date)}), ", ", "", "", -1, "...", null));
            returnText.setSpan(new ForegroundColorSpan(((Number) textSecondaryColor.getValue()).intValue()),
                    day.length() + 1, returnText.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            getBinding().serviceAddDateReturnAviaView.setText(returnText);
            u = Unit.INSTANCE;
        }

        // No return date: show only the add-return prompt, hiding the date text and its clear
        // button.
        if (u == null) {
            ViewUtils.hide(getBinding().serviceAddDateReturnAviaView);
            ViewUtils.hide(getBinding().serviceAddReturnClearAviaButton);
            ViewUtils.show(getBinding().serviceAddDateReturnAddAviaView);
        }

        // Listeners are replaced on every populateFiltering call and capture the filter just
        // rendered; the return date text and the add-return prompt share one listener.
        getBinding().serviceAddDateMainAviaView.setOnClickListener(new ClickListener(this, filter, 4));

        AviaClickListener clickListener = new AviaClickListener(this, filter, 4);

        getBinding().serviceAddDateReturnAviaView.setOnClickListener(clickListener);
        getBinding().serviceAddDateReturnAddAviaView.setOnClickListener(clickListener);
        requirePresenter().notifyFilterChanged();

        // The class title comes from a string resource; with no class the field is cleared.
        GarvaLinClass serviceClass = filter.getServiceClass();
        getBinding().serviceAddClassAviaView.setText(
                serviceClass == null
                        ? null
                        : ViewUtils.getStringById(serviceClass.getTitleRes())
        );
    }

    @Override
    public final void populateServiceClass() {
        // Reads the presenter's current filter rather than taking one as an argument; a missing
        // filter or class clears the text.
        AviaTicketFilter ticketFilter = requirePresenter().ticketFilter;
        GarvaLinClass serviceClass = ticketFilter == null ? null : ticketFilter.getServiceClass();
        getBinding().serviceAddClassAviaView.setText(
                serviceClass == null
                        ? null
                        : ViewUtils.getStringById(serviceClass.getTitleRes())
        );

        requirePresenter().notifyFilterChanged();
    }

    public final FragmentAdditionalAviaBinding getBinding() {
        return (FragmentAdditionalAviaBinding) bindingDelegate.getValue(this, DELEGATED_PROPERTIES[0]);
    }

    private final class TextSecondaryColor extends Lambda implements Function0 {
        TextSecondaryColor() {
            super(0);
        }

        @Override
        public final Object invoke() {
            Context context = AdditionalServiceAviaFragment.this.requireContext();
            return ContextCompat.getColor(context, R.color.textSecondary);
        }
    }

    /**
     * requireArguments throws when the fragment has no arguments; absent date keys leave the
     * presenter's dates null.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        requirePresenter().startDate = (LocalDate) args.getSerializable("trip_start_date");
        requirePresenter().endDate = (LocalDate) args.getSerializable("trip_end_date");

        // A filter the presenter already holds takes priority over the arguments, then the
        // "filtering" argument, then a generated filter.
        if (requirePresenter().ticketFilter == null) {
            requirePresenter().ticketFilter = (AviaTicketFilter) args.getParcelable("filtering");
            if (requirePresenter().ticketFilter == null) {
                AviaTicketFilter.Companion companion = AviaTicketFilter.Companion;

                // The generated filter gets ID 0 and the passenger list from the arguments, or
                // null when that key is absent.
                Long defaultId = 0L;

                ArrayList parcels = args.getParcelableArrayList("passengers");
                AviaTicketFilter generated = companion.generate(defaultId, parcels == null
                        || !args.containsKey("passengers")
                        ? null
                        : parcels);

                requirePresenter().ticketFilter = generated;
            }
        }
    }

    /**
     * Removes both the presenter and its filter listener from the event bus; onResume subscribes
     * again through the presenter, so these two lifecycle methods must stay paired.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AdditionalServiceAviaPresenter presenter = requirePresenter();

        presenter.getEventBus().unregister(presenter);
        presenter.getEventBus().unregister(presenter.filterListener);
    }

    @Override
    public final void onResume() {
        super.onResume();
        requirePresenter().subscribeToEvents();
    }

    /**
     * Each listener object takes this fragment and an integer that selects which action it runs.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().serviceAddPointDepartureAviaView.setOnClickListener(new AdditionalServiceClickListener(this, 0));
        getBinding().serviceAddPointArrivalAviaView.setOnClickListener(new ClickHandler(this, 2));

        getBinding().serviceAddPointReverseAviaButton.setOnClickListener(new trips.list.ClickHandler(this, 3));
        getBinding().serviceAddReturnClearAviaButton.setOnClickListener(new app.ui.click2.ActionClickListener(this, 26));
        getBinding().serviceAddClassAviaView.setOnClickListener(new AdditionalServiceClickListener(this, 1));
    }

    /**
     * Finishing this page refreshes it through the base class instead of closing it.
     */
    @Override
    public final void finish() {
        refresh();
    }

    // The page has no progress view of its own: its loads run under the booking screen's.
    @Override
    public final void showProgress() {
    }

    @Override
    public final void hideProgress() {
    }
}
