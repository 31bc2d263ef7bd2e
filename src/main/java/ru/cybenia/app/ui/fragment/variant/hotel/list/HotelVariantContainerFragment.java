/*
 * Hosts the hotel results screen as a two-tab pager (list and map), with a toolbar that sums up
 * the search and a progress bar. onCreate copies the trip id, search filter and search id from the
 * fragment arguments into the presenter. onViewCreated then hands those values to the pager
 * adapter and builds the toolbar title and subtitle from the filter. The view methods show and
 * finish the progress bar, add the filter button and switch tabs. finishProgress ends the bar and
 * then asks, through the presenter's view state, for the filter button that opens the detailed
 * filter screen.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.list;

import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import d.ViewInsets;

import app.task.ViewUtils;

import app.hotel.variantlist.HotelVariantListView;

import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;

import java.time.LocalDate;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.KProperty;

import app.navigation2.AppNavigator;

import moxy.presenter.InjectPresenter;

import kotlin.Pair;
import kotlin.Unit;

import app.binding2.FragmentHotelVariantContainerBinding;

import kotlin.collections.CollectionsKt;

import app.update.CommonUtilsKt;

import app.navigation4.FragmentScreenKt;

import app.locale.UiUtils;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.hotel.HotelCity;
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.global.ui.view.CybeniaProgressBar;
import ru.cybenia.app.presentation.variant.hotel.list.HotelVariantContainerPresenter;
import ru.cybenia.app.ui.fragment.variant.hotel.filters.HotelDetailedFilterFragment;

import viewbinding.BindingContext;

import app.avia.filter.HotelVariantsPagerAdapter;

import app.map.cluster.ContainerRefreshAction;

public final class HotelVariantContainerFragment extends BaseFragment implements HotelVariantListView {

	public static final class Companion {

	}

	/**
	 * Property descriptor for the binding delegate; entry 0 is passed with every getValue call in
	 * getBinding.
	 */
	public static final KProperty[] bindingProperties = {ReflectKt.property(HotelVariantContainerFragment.class, "binding",
			"getBinding()Lru/cybenia/app/databinding/FragmentHotelVariantContainerBinding;")};

	public static final Companion companion = new Companion();

	@InjectPresenter
    public HotelVariantContainerPresenter presenter;

	/**
	 * Created in onViewCreated, so it is null before the first view exists and is replaced each
	 * time the view is recreated.
	 */
	public HotelVariantsPagerAdapter pagerAdapter;

	/**
	 * Produces the binding through BindingFunction; getBinding reads it, so binding access needs
	 * the fragment's view to exist.
	 */
	public final FragmentViewBindingDelegate bindingDelegate = BindingContext.viewBinding( this, BindingFunction.INSTANCE );

	public HotelVariantContainerFragment() {
		// Passes the layout resource id to BaseFragment; BindingFunction expects that layout to
		// contain progressBar, toolbar and viewPager2.
		super( Integer.valueOf(R.layout.fragment_hotel_variant_container) );
	}

	public final FragmentHotelVariantContainerBinding getBinding() {
		return (FragmentHotelVariantContainerBinding) this.bindingDelegate.getValue( this, bindingProperties[0] );
	}

	/**
	 * Returns the Moxy-bound presenter and throws UninitializedPropertyAccessException if the
	 * binder has not assigned it yet, so onCreate and onViewCreated depend on Moxy binding it
	 * first.
	 */
	public final HotelVariantContainerPresenter getPresenter() {
		HotelVariantContainerPresenter hotelVariantContainerPresenter = this.presenter;
		if ( hotelVariantContainerPresenter == null ) {
			Intrinsics.throwUninitializedPropertyAccessException( "presenter" );
			throw null;
		}
		return hotelVariantContainerPresenter;
	}

	@Override
	public final void showFilter(final List<HotelVariant> list) {
		Intrinsics.checkNotNullParameter(list, "variant");
		Toolbar toolbar = getBinding().toolbar;
		Integer num = 32;
		// The click handler captures list, so the detailed filter screen later receives the
		// variants from this call, not any newer list.
		Function0<Unit> function0 = new Function0<Unit>() {
			@Override
			public Unit invoke() {
				HotelSearchFilter hotelSearchFilter = HotelVariantContainerFragment.this.getPresenter().filtering;
				// If the presenter has no search filter at the moment of the tap, the tap does
				// nothing.
				if (hotelSearchFilter != null) {
					AppNavigator viewModel = HotelVariantContainerFragment.this.getViewModel();
					Intrinsics.checkNotNullParameter(list, "variant");
					// Opens the detailed filter screen in place of the current one, passing the
					// captured variants under variant and the current search filter under
					// filtering.
					viewModel.replaceWith(FragmentScreenKt.fragmentScreen(Reflection.getOrCreateKotlinClass(HotelDetailedFilterFragment.class), new Pair<>("variant", list), new Pair<>("filtering", hotelSearchFilter)));
				}
				return Unit.INSTANCE;
			}
		};
		toolbar.addActionButton(R.drawable.ic_filter, num, num, R.color.iconBlueLight, 8, function0);
	}

	@Override
	public final void startProgress() {
		CybeniaProgressBar cybeniaProgressBar = getBinding().progressBar;
		ViewUtils.show(cybeniaProgressBar);
		// Sets the bar to 12000, the same value finishProgress animates to before hiding it.
		cybeniaProgressBar.setProgress(12000);
	}

	@Override
	public final void refresh() {
		// Only two tab indexes are handled: on the list tab the whole container is left through
		// navigateBack, and on the map tab it switches to the list; any other index does nothing.
		int currentItem = getBinding().viewPager2.getCurrentItem();
		if (currentItem == HotelVariantsPagerAdapter.HotelVariantsTab.LIST.getIndex()) {
			getViewModel().navigateBack();
		} else if (currentItem == HotelVariantsPagerAdapter.HotelVariantsTab.MAP.getIndex()) {
			openList();
		}
	}

	@Override
	public final void finishProgress(List<HotelVariant> list) {
		Intrinsics.checkNotNullParameter(list, "variant");
		CybeniaProgressBar cybeniaProgressBar = getBinding().progressBar;
		// Cancels any animation still running on the bar, so a leftover animator does not keep
		// updating it alongside the new one; the new animator is stored back in the same field at
		// the end.
		ValueAnimator previousAnimator = cybeniaProgressBar.animator;
		if (previousAnimator != null) {
			previousAnimator.cancel();
		}
		// Animates the bar up to its full value before it gets hidden
		ValueAnimator animator = ValueAnimator.ofFloat(cybeniaProgressBar.getCurrentProgress(), 12000.0F);
		animator.setDuration(300L);
		animator.setRepeatMode(1);
		animator.setInterpolator(new DecelerateInterpolator());
		// The bar itself receives every frame update and the start and end events of the
		// animation.
		animator.addUpdateListener(cybeniaProgressBar);
		animator.addListener(cybeniaProgressBar);
		animator.start();
		cybeniaProgressBar.animator = animator;
		// The 300 ms delay matches the animation duration, so the bar is hidden just as the fill
		// completes; changing one without the other either cuts the fill short or leaves a full
		// bar showing.
		UiUtils.runDelayed(300L, new HideProgressAction(cybeniaProgressBar));
		// Sent through the presenter's Moxy view state instead of a direct call, so Moxy delivers
		// the command; the button is requested as soon as the bar starts finishing, not after it
		// hides.
		this.getPresenter().getViewState().showFilter(list);
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Bundle requireArguments = requireArguments();
		// getLong gives 0 when trip_id is missing, while filtering and search_id are required and
		// checkNotNull throws if either is absent. These values must be set here, before
		// onViewCreated copies them into the pager adapter.
		getPresenter().tripId = requireArguments.getLong("trip_id");
		HotelVariantContainerPresenter presenter = getPresenter();
		Parcelable parcelable = requireArguments.getParcelable("filtering");
		Intrinsics.checkNotNull(parcelable);
		presenter.filtering = (HotelSearchFilter) parcelable;
		HotelVariantContainerPresenter presenter2 = getPresenter();
		String string = requireArguments.getString("search_id");
		Intrinsics.checkNotNull(string);
		presenter2.searchId = string;
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, bundle);
		Toolbar toolbar = getBinding().toolbar;
		Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
		ViewInsets.apply(toolbar, true, false, 253);
		ViewInsets.apply(view, false, true, 247);
		// The adapter gets the presenter's trip id, filter and search id; searchId must be
		// non-null or checkNotNullParameter throws.
		HotelVariantsPagerAdapter hotelVariantsPagerAdapter = new HotelVariantsPagerAdapter(this);
		hotelVariantsPagerAdapter.tripId = getPresenter().tripId;
		hotelVariantsPagerAdapter.searchFilter = getPresenter().filtering;
		String str2 = getPresenter().searchId;
		Intrinsics.checkNotNullParameter(str2, "<set-?>");
		hotelVariantsPagerAdapter.searchId = str2;
		this.pagerAdapter = hotelVariantsPagerAdapter;
		ViewPager2 viewPager2 = getBinding().viewPager2;
		viewPager2.setAdapter(this.pagerAdapter);
		// With swiping off, the visible tab changes only through openList, openMap and refresh; an
		// offscreen limit of 1 keeps the other tab's page alive next to the current one.
		viewPager2.setUserInputEnabled(false);
		viewPager2.setOffscreenPageLimit(1);
		Toolbar toolbar2 = getBinding().toolbar;
		HotelSearchFilter hotelSearchFilter = getPresenter().filtering;
		String str3 = null;
		LocalDate checkInDate;
		String str;
		// Each header value falls back to null for text or 0 for counts when the filter or its
		// field is missing, so the toolbar still gets a title and subtitle without a filter.
		if (hotelSearchFilter != null && (checkInDate = hotelSearchFilter.getCheckInDate()) != null) {
			str = CommonUtilsKt.formatTemporal(checkInDate, "dd.MM");
		} else {
			str = null;
		}
		HotelSearchFilter hotelSearchFilter2 = getPresenter().filtering;
		LocalDate checkOutDate;
		String str4;
		if (hotelSearchFilter2 != null && (checkOutDate = hotelSearchFilter2.getCheckOutDate()) != null) {
			str4 = CommonUtilsKt.formatTemporal(checkOutDate, "dd.MM");
		} else {
			str4 = null;
		}
		HotelSearchFilter hotelSearchFilter3 = getPresenter().filtering;
		Collection passengers;
		int size;
		if (hotelSearchFilter3 != null && (passengers = hotelSearchFilter3.getPassengers()) != null) {
			size = passengers.size();
		} else {
			size = 0;
		}
		HotelSearchFilter hotelSearchFilter4 = getPresenter().filtering;
		int i;
		if (hotelSearchFilter4 != null) {
			i = hotelSearchFilter4.getRoomCount();
		} else {
			i = 0;
		}
		// The count goes in twice, once to pick the plural form and once as its format argument;
		// for example, 2 passengers and 1 room give the hotel_guests form for 2 and the room_count
		// form for 1.
		String pluralString = ViewUtils.getPluralString(R.plurals.hotel_guests, size, size);
		String pluralString2 = ViewUtils.getPluralString(R.plurals.room_count, i, i);
		toolbar2.setBackButtonVisible(true);
		String[] strArr = new String[2];
		HotelSearchFilter hotelSearchFilter5 = getPresenter().filtering;
		HotelCity city;
		String name;
		if (hotelSearchFilter5 != null && (city = hotelSearchFilter5.getCity()) != null) {
			name = city.getName();
		} else {
			name = null;
		}
		strArr[0] = name;
		HotelSearchFilter hotelSearchFilter6 = getPresenter().filtering;
		HotelCity city2;
		String location;
		if (hotelSearchFilter6 != null && (city2 = hotelSearchFilter6.getCity()) != null) {
			location = city2.getLocation();
		} else {
			location = null;
		}
		strArr[1] = location;
		// The title is the city name, then its location, joined by a comma; a limit of -1 means no
		// truncation, and a null entry is written as the text null, for example when the filter
		// has no city.
		toolbar2.setTitle(CollectionsKt.joinToString(ArraysKt.asList(strArr), ", ", "", "", -1, "...", null));
		String[] strArr2 = new String[4];
		// The subtitle starts with the check-in and check-out dates as dd.MM joined by a dash,
		// followed by the night total from the filter and the guest and room plurals, all joined
		// by commas.
		strArr2[0] = CollectionsKt.joinToString(ArraysKt.asList(new String[]{str, str4}), " - ", "", "", -1, "...", null);
		HotelSearchFilter hotelSearchFilter7 = getPresenter().filtering;
		if (hotelSearchFilter7 != null) {
			Resources resources = toolbar2.getResources();
			Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
			str3 = hotelSearchFilter7.nightsTotal(resources);
		}
		strArr2[1] = str3;
		strArr2[2] = pluralString;
		strArr2[3] = pluralString2;
		toolbar2.setSubtitle(CollectionsKt.joinToString(ArraysKt.asList(strArr2), ", ", "", "", -1, "...", null));
		toolbar2.setNavigationOnClickListener(new ContainerRefreshAction(this));
	}

	@Override
	public final void openList() {
		getBinding().viewPager2.setCurrentItem(HotelVariantsPagerAdapter.HotelVariantsTab.LIST.getIndex());
	}

	@Override
	public final void openMap() {
		getBinding().viewPager2.setCurrentItem(HotelVariantsPagerAdapter.HotelVariantsTab.MAP.getIndex());
	}

	public static final class BindingFunction extends FunctionReferenceImpl implements Function1 {
		public static final BindingFunction INSTANCE = new BindingFunction();

		@Override
		public final Object invoke(Object o) {
			View view = (View) o;
			Intrinsics.checkNotNullParameter(view, "p0");
			// Looks up the three required children in order, updating id before each lookup, so
			// the exception names the first one missing; the root view must itself be a
			// ConstraintLayout or the cast throws.
			int id = R.id.progressBar;
			CybeniaProgressBar bar = (CybeniaProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
			if (bar != null) {
				id = R.id.toolbar;
				Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
				if (toolbar != null) {
					id = R.id.viewPager2;
					ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager2);
					if (pager != null) {
						return new FragmentHotelVariantContainerBinding((ConstraintLayout) view, bar, toolbar, pager);
					}
				}
			}
			String resourceName = view.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}

		public BindingFunction() {
			// Declares itself as a one-parameter reference to the binding class's bind method,
			// whose result invoke builds by hand.
			super(1, FragmentHotelVariantContainerBinding.class, "bind",
					"bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentHotelVariantContainerBinding;", 0);
		}
	}

}
