/*
 * Shows a chosen AlraBex ticket filter as text and passes the fragment's launch arguments to its
 * presenter. The constructor fixes the layout and a binding delegate that builds the view binding
 * through AlraBexBindingFunction, and getBinding reads through that delegate. onCreate copies the
 * trip dates, the trip id and, when the presenter has none, a filter into the presenter.
 * onViewCreated attaches click listeners to the route, place and date views. populateFiltering,
 * the TicketFilterView callback, writes the filter's route, date, place and airport code into the
 * four text views.
 */
package ru.cybenia.app.ui.fragment.variant.additional.alrabex;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import trips.list.ClickHandler;

import app.task.ViewUtils;

import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;

import trips.list.ClickHandler;

import java.time.LocalDate;

import java.util.List;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import binding.FragmentAdditionalVipHallBinding;

import kotlin.collections.EmptyList;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.AlraBexPointDirection;
import ru.cybenia.app.domain.model.params.AlraBexTicketFilter;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexAirport;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexTerminal;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.service.create.additional.alrabex.AdditionalServiceAlraBexPresenter;

import view.ticketfilter.TicketFilterView;

import app.update.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import listeners.FragmentActionClickListener;

import viewbinding.BindingContext;

public final class AdditionalServiceAlraBexFragment extends BaseFragment implements TicketFilterView {
    /**
     * Describes the binding property; getBinding passes element 0 to the delegate's getValue.
     */
    public static final KProperty[] $$delegatedProperties = {ReflectKt.createProperty(AdditionalServiceAlraBexFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentAdditionalVipHallBinding;")};
    public static final AlraBexFragmentCompanion Companion = new AlraBexFragmentCompanion();
    public final FragmentViewBindingDelegate bindingDelegate;
    /**
     * Assigned by the generated presenters binder, which writes this field directly.
     */
    @InjectPresenter
    public AdditionalServiceAlraBexPresenter presenter;

    public static final class AlraBexFragmentCompanion {
    }

    public AdditionalServiceAlraBexFragment() {
        super(Integer.valueOf(R.layout.fragment_additional_vip_hall));
        this.bindingDelegate = BindingContext.viewBinding(this, AlraBexBindingFunction.INSTANCE);
    }

    public final FragmentAdditionalVipHallBinding getBinding() {
        return (FragmentAdditionalVipHallBinding) this.bindingDelegate.getValue(this, $$delegatedProperties[0]);
    }

    public final AdditionalServiceAlraBexPresenter getPresenter() {
        AdditionalServiceAlraBexPresenter additionalServiceAlraBexPresenter = this.presenter;
        if (additionalServiceAlraBexPresenter != null) {
            return additionalServiceAlraBexPresenter;
        }
        // Reached only while the field is still null; the call above throws, so the throw null
        // after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = requireArguments();
        // Dates and trip id are rewritten on every onCreate, while the filter below is set only
        // when the presenter has none, so a filter the presenter already holds survives.
        getPresenter().dateFrom = (LocalDate) arguments.getSerializable("trip_start_date");
        getPresenter().dateTo = (LocalDate) arguments.getSerializable("trip_end_date");
        AdditionalServiceAlraBexPresenter presenter = getPresenter();
        presenter.setTripId(arguments.getLong("trip_id"));
        if (getPresenter().filter == null) {
            AdditionalServiceAlraBexPresenter presenter2 = getPresenter();
            // An explicit "filtering" argument wins; otherwise a filter is generated from the
            // "passengers" list, or from an empty list when that key is absent.
            AlraBexTicketFilter alraBexTicketFilter = (AlraBexTicketFilter) arguments.getParcelable("filtering");
            if (alraBexTicketFilter == null) {
                AlraBexTicketFilter.Companion companion = AlraBexTicketFilter.Companion;
                List parcelableArrayList = arguments.getParcelableArrayList("passengers");
                alraBexTicketFilter = companion.generate(0, parcelableArrayList == null ? EmptyList.INSTANCE : parcelableArrayList);
            }
            presenter2.filter = alraBexTicketFilter;
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The route, place and date views each get a listener holding this fragment; the place and
        // route listeners are different ClickHandler classes, though both receive 6.
        getBinding().serviceAddPlaceView.setOnClickListener(new app.ui.click2.ClickHandler(this, 6));
        getBinding().serviceAddRouteView.setOnClickListener(new ClickHandler(this, 6));
        getBinding().serviceAddDateMainView.setOnClickListener(new FragmentActionClickListener(this, 1));
    }

    @Override
    public final void populateFiltering(AlraBexTicketFilter ticketFilter) {
        String str;
        String str2;
        String str3;
        String str4;
        // Every view is set even when its value is missing, so a null clears whatever text was
        // shown before.
        Intrinsics.checkNotNullParameter(ticketFilter, "filter");
        TextView textView = getBinding().serviceAddRouteView;
        AlraBexPointDirection routeDirection = ticketFilter.getRouteDirection();
        if (routeDirection != null) {
            // NONE means no direction was picked, so nothing is shown
            if (routeDirection == AlraBexPointDirection.NONE) {
                routeDirection = null;
            }
            if (routeDirection != null) {
                str4 = ViewUtils.resolveName(routeDirection.getNameRes());
            } else {
                str4 = null;
            }
        } else {
            str4 = null;
        }
        textView.setText(str4);
        TextView textView2 = getBinding().serviceAddDateMainView;
        LocalDate date = ticketFilter.getDate();
        if (date != null) {
            // The day and month are two digits and the year four, separated by dots.
            str3 = CommonUtilsKt.formatDate(date, "dd.MM.yyyy");
        } else {
            str3 = null;
        }
        textView2.setText(str3);
        TextView textView3 = getBinding().serviceAddPlaceView;
        AlraBexTerminal terminal = ticketFilter.getTerminal();
        // The terminal name is preferred; the airport name is used when there is no terminal or
        // the terminal's name is null, and null clears the view.
        if (terminal == null || (str = terminal.getName()) == null) {
            AlraBexAirport airport = ticketFilter.getAirport();
            if (airport != null) {
                str = airport.getAirportName();
            } else {
                str = null;
            }
        }
        textView3.setText(str);
        TextView textView4 = getBinding().servicePlaceCodeView;
        // The code comes from the airport alone, so it shows even when a terminal name fills the
        // place view.
        AlraBexAirport airport2 = ticketFilter.getAirport();
        if (airport2 != null) {
            str2 = airport2.getAirportCodeIATA();
        } else {
            str2 = null;
        }
        textView4.setText(str2);
    }
}
