/*
 * Shows hotel search results in one RecyclerView fed by three item adapters: a buttons item, the
 * hotel variant cards, and shimmer items while loading. The adapters and the FastAdapter that
 * combines them sit in holder objects looked up through delegatedProperties. onCreate copies the
 * trip id, filter and search id from the arguments into the presenter and registers the click
 * handler and event hooks. onViewCreated attaches the adapter to the list. The view methods then
 * fill or clear each adapter, open the travel-policy sheet for a card, or navigate to hotel
 * details.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.list;

import fragments.FragmentInstantiator;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.listeners.EventHook;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.passenger.ui.VariantButtonsItem;

import androidx.core.os.BundleKt;
import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import d.RecyclerAdapters;

import ek.ViewIdBinder;

import app.hotel.room.HotelVariantItem;

import app.ui.decoration.SpacingItemDecoration;

import app.hotel.variantlist.HotelResultsView;

import app.ui.bottomsheet.BaseFragment;
import app.ui.bottomsheet.ReflectKt;

import app.core.EventHolder;
import app.core.InterceptorChain;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import kotlin.Pair;
import kotlin.Unit;

import app.binding2.FragmentVariantHotelListBinding;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.hotel.HotelDetailedFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelVariant;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.variant.hotel.list.HotelVariantListPresenter;
import ru.cybenia.app.ui.fragment.allevo.AlleVoViolationsBottomSheetFragment;

import viewbinding.BindingContext;

import items.ShimmerItem;

import com.github.terrakok.cicerone.androidx.FragmentScreen;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItemAdapter;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

import app.map.cluster.HotelItemClickHandler;
import app.map.cluster.ListCallbackHandler;
import app.map.cluster.SearchInputBinder;
import app.map.cluster.VariantButtonsBinder;

import app.module.FragmentNavFactory;

public final class HotelVariantListFragment extends BaseFragment implements HotelResultsView {

	public static final class Companion {

	}

	/**
	 * Entries are 0 shimmer, 1 radio, 2 variant, 3 fast adapter and 4 binding; every getState,
	 * getChain and getValue call here picks its entry by index, so reordering the array hands the
	 * wrong property to a holder.
	 */
	public static final KProperty[] delegatedProperties = {ReflectKt.property(HotelVariantListFragment.class, "shimmerItemAdapter",
			"getShimmerItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
			ReflectKt.property(HotelVariantListFragment.class, "radioItemAdapter",
			"getRadioItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
			ReflectKt.property(HotelVariantListFragment.class, "variantItemAdapter",
			"getVariantItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
			ReflectKt.property(HotelVariantListFragment.class, "fastAdapter",
			"getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;"),
			ReflectKt.property(HotelVariantListFragment.class, "binding",
			"getBinding()Lru/cybenia/app/databinding/FragmentVariantHotelListBinding;")};

	public static final Companion companion = new Companion();

	@InjectPresenter
	public HotelVariantListPresenter presenter;

	/**
	 * Each holder yields its ItemAdapter through getState with its matching property; radio and
	 * shimmer have getters, while the variant holder is read inline.
	 */
	public final EventHolder shimmerItemAdapter = new EventHolder<>();

	public final EventHolder radioItemAdapter = new EventHolder<>();

	public final EventHolder variantItemAdapter = new EventHolder<>();

	public final InterceptorChain fastAdapter;

	public final FragmentViewBindingDelegate binding;

	public HotelVariantListFragment() {
		super( Integer.valueOf( R.layout.fragment_variant_hotel_list ) );

		// Adapters shown by the fast adapter, in display order
		Function0<List> adaptersProvider = new Function0<List>() {
			@Override
			public List invoke() {
				ItemAdapter[] adapters = new ItemAdapter[3];
				adapters[0] = HotelVariantListFragment.this.getRadioItemAdapter();
				adapters[1] = HotelVariantListFragment.this.variantItemAdapter.getState(HotelVariantListFragment.delegatedProperties[2]);
				adapters[2] = HotelVariantListFragment.this.getShimmerItemAdapter();
				return ArraysKt.asList(adapters);
			}
		};
		// The provider is a function rather than a ready list, so the adapters are fetched from
		// their holders only when InterceptorChain invokes it.
		this.fastAdapter = new InterceptorChain( adaptersProvider );

		this.binding = BindingContext.viewBinding( this, BindingFunction.INSTANCE );
	}

	@Override
	public final void showFilteredVariants(
		HotelSearchFilter hotelSearchFilter,
		HotelDetailedFilter hotelDetailedFilter,
		List<HotelVariant> variants) {

		Intrinsics.checkNotNullParameter( hotelSearchFilter, "searchParams" );
		Intrinsics.checkNotNullParameter( hotelDetailedFilter, "filter" );
		Intrinsics.checkNotNullParameter( variants, "results" );

		// Capacity is the list size, or 10 for a non-collection iterable; one card is built per
		// variant, and an empty list leaves the variant adapter empty.
		ArrayList list = new ArrayList<>( CollectionsKt.collectionSizeOrDefault( variants, 10) );

		for ( final HotelVariant hotelVariant : variants ) {
			List alleVoRestrictions = hotelVariant.getAlleVoRestrictions();
			// A variant may have null restrictions; the card then gets an empty list instead.
			if ( alleVoRestrictions == null ) {
				alleVoRestrictions = EmptyList.INSTANCE;
			}

			HotelVariantListPresenter presenter = getPresenter();

			list.add(
				new HotelVariantItem(
					hotelVariant,
					alleVoRestrictions,
					hotelVariant.isCorporate(),
					presenter.propertyDelegate.getValue(
						presenter,
						HotelVariantListPresenter.delegatedProperties[0]
					),
					new Function1<List, Unit>() {
						@Override
						public Unit invoke(List alleVo) {
							Intrinsics.checkNotNullParameter(alleVo, "alleVo");
							// Tapping a card's restrictions opens the violations sheet in the
							// child fragment manager, tagged with its simple class name, with the
							// restrictions under travel_policy and is_from_result_list set to
							// true.
							Fragment fragment = HotelVariantListFragment.this;
							KClass kClass = Reflection.getOrCreateKotlinClass(AlleVoViolationsBottomSheetFragment.class);
							Pair[] pairArr = new Pair[2];
							pairArr[0] = new Pair<>("travel_policy", alleVo);
							pairArr[1] = new Pair<>("is_from_result_list", Boolean.TRUE);
							String tag = kClass.getSimpleName();
							FragmentManager childFragmentManager = fragment.getChildFragmentManager();
							Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
							Context requireContext = fragment.requireContext();
							Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
							// The sheet is created through the child manager's fragment factory
							// with the bundle as its arguments, so a custom factory still builds
							// it.
							Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(pairArr, 2));
							((AlleVoViolationsBottomSheetFragment) FragmentInstantiator.instantiate(kClass, childFragmentManager.getFragmentFactory(),
									requireContext.getClassLoader(), bundle)).show(fragment.getChildFragmentManager(), tag);
							return Unit.INSTANCE;
						}
					}
				)
			);
		}

		((IItemAdapter) this.variantItemAdapter.getState(delegatedProperties[2])).setNewList(list, false);
	}

	@Override
	public final void showProgress() {
		// Replaces the shimmer adapter's contents with two items, so repeated calls do not stack
		// more; hideProgress clears them.
		List asList = ArraysKt.asList(new ShimmerItem[]{new ShimmerItem(3), new ShimmerItem(3)});
		((IItemAdapter) getShimmerItemAdapter()).setNewList(asList, false);
	}

	@Override
	public final void showEmptyState() {
		// Adds the buttons item only when the radio adapter is empty, so repeated calls keep a
		// single item.
		if (getRadioItemAdapter().getAdapterItemCount() == 0) {
			((IItemAdapter) getRadioItemAdapter()).setNewList(CollectionsKt.listOf(new VariantButtonsItem(R.string.hotel_variants_list, R.string.hotel_variants_map)), false);
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		Bundle requireArguments = requireArguments();
		// getLong gives 0 when trip_id is missing, while filtering and search_id must be present
		// or checkNotNull throws.
		getPresenter().setLastSearchTime(requireArguments.getLong("trip_id"));
		HotelVariantListPresenter presenter = getPresenter();
		Parcelable parcelable = requireArguments.getParcelable("filtering");
		Intrinsics.checkNotNull(parcelable);
		presenter.searchParams = (HotelSearchFilter) parcelable;
		HotelVariantListPresenter presenter2 = getPresenter();
		String string = requireArguments.getString("search_id");
		Intrinsics.checkNotNull(string);
		presenter2.setSearchId(string);
		FastAdapter fastAdapter2 = this.fastAdapter.getChain(delegatedProperties[3]);
		// The result is discarded; the call only makes sure the select extension is registered on
		// the adapter.
		com.mikepenz.fastadapter.select.SelectExtensionKt.getSelectExtension(fastAdapter2);
		// The handlers are added in onCreate, once per fragment instance, so recreating the view
		// does not duplicate them; clicks on filtersUpdateButton go to ListCallbackHandler.
		fastAdapter2.setOnClickListener(new HotelItemClickHandler(this));
		List eventHooks = ArraysKt.asList(new EventHook[]{new ViewIdBinder<>(R.id.filtersUpdateButton, new ListCallbackHandler(this)),
				new SearchInputBinder(this), new VariantButtonsBinder(this)});
		fastAdapter2.getEventHooks().addAll(eventHooks);
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, bundle);
		FragmentViewBindingDelegate delegate = this.binding;
		KProperty<Object>[] properties = delegatedProperties;
		// The binding is entry 4 and the fast adapter entry 3 of delegatedProperties; the spacing
		// decoration is added only when attach returns 0.
		RecyclerView recyclerView = ((FragmentVariantHotelListBinding) delegate.getValue(this, properties[4])).variantListView;
		if (RecyclerAdapters.attach(this.fastAdapter, properties[3], recyclerView) == 0) {
			Context requireContext = requireContext();
			Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
			recyclerView.addItemDecoration(new SpacingItemDecoration(requireContext, R.dimen.baseline_grid_10dp, -1));
		}
	}

	@Override
	public final void openHotelSearch(long j, long j2, long j3, HotelSearchFilter hotelSearchFilter, boolean z) {
		Intrinsics.checkNotNullParameter(hotelSearchFilter, "filtering");
		FragmentScreen hotelDetailsArgs = FragmentNavFactory.instance.hotelDetailsArgs(j, j2, j3, hotelSearchFilter);
		// The three ids and the filter go to the factory unchanged; z only chooses between
		// navigateTo and replaceWith for the resulting screen.
		if (z) {
			getViewModel().navigateTo(hotelDetailsArgs);
		} else {
			getViewModel().replaceWith(hotelDetailsArgs);
		}
	}

	@Override
	public final void showLoading() {
		// Leaves the screen through navigateBack; nothing is loaded here.
		getViewModel().navigateBack();
	}

	public final HotelVariantListPresenter getPresenter() {
		// Throws UninitializedPropertyAccessException if Moxy has not yet bound the presenter, so
		// onCreate and the view methods depend on that binding.
		HotelVariantListPresenter hotelVariantListPresenter = this.presenter;
		if ( hotelVariantListPresenter == null ) {
			Intrinsics.throwUninitializedPropertyAccessException( "presenter" );
			throw null;
		}
		return hotelVariantListPresenter;
	}

	public final ItemAdapter getRadioItemAdapter() {
		return radioItemAdapter.getState(delegatedProperties[1]);
	}

	public final ItemAdapter getShimmerItemAdapter() {
		return shimmerItemAdapter.getState(delegatedProperties[0]);
	}

	@Override
	public final void close() {
		refresh();
	}

	@Override
	public final void hideProgress() {
		// Empties only the shimmer adapter; the cards and buttons stay.
		getShimmerItemAdapter().clear();
	}

	public static final class BindingFunction extends FunctionReferenceImpl implements Function1 {
		public static final BindingFunction INSTANCE = new BindingFunction();

		@Override
		public final Object invoke(Object o) {
			View view = (View) o;
			Intrinsics.checkNotNullParameter(view, "p0");
			// Only variantListView is required; the root must itself be a ConstraintLayout or the
			// cast throws.
			RecyclerView variantListView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.variantListView);
			if (variantListView == null) {
				String resourceName = view.getResources().getResourceName(R.id.variantListView);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			return new FragmentVariantHotelListBinding((ConstraintLayout) view, variantListView);
		}

		public BindingFunction() {
			super(1, FragmentVariantHotelListBinding.class, "bind",
					"bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentVariantHotelListBinding;", 0);
		}
	}

}
