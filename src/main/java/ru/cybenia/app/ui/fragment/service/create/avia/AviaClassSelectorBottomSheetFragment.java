/*
 * Shows a bottom sheet that lists flight service classes as single-choice radio rows, with an
 * apply button. onCreate reads the current class from the "service_class" argument, falls back to
 * ECONOMY, and stores it on the presenter. populateClass and enableButton are the GarvaLinView
 * callbacks. populateClass rebuilds the rows from every enum value except UNKNOWN and preselects
 * the row for the given class. The item adapter, the FastAdapter and the view binding are reached
 * through delegate objects keyed by entries of delegatedProperties, so those indices must match
 * the array order.
 */
package ru.cybenia.app.ui.fragment.service.create.avia;

import com.mikepenz.fastadapter.IItemAdapter;
import com.mikepenz.fastadapter.select.SelectExtension;
import kotlin.enums.EnumEntries;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.BindingContext;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import avia.service.view.GarvaLinView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import com.mikepenz.fastadapter.IAdapter;
import kotlin.enums.EnumEntriesKt;
import com.mikepenz.fastadapter.select.SelectExtensionKt;

import app.core.EventHolder;
import app.core.InterceptorChain;

import app.binding2.FragmentSelectorClassAviaBottomSheetBinding;

import app.ui.decoration.TintedDividerItemDecoration;

import app.digest.ui.DigestItem;

import app.ui.click3.ClickHandler;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.service.create.avia.AviaClassSelectorPresenter;


import selector.ClassItemClickListener;

import app.task.ViewUtils;

import java.util.ArrayList;

public final class AviaClassSelectorBottomSheetFragment extends BaseTripBottomSheetFragment implements GarvaLinView {
	/**
	 * Keys for the delegated properties: index 0 is itemAdapter, 1 is fastAdapter and 2 is
	 * binding. Every getState, getChain and getValue call below passes one of these, so reordering
	 * the array changes which delegate each call reaches.
	 */
	public static final KProperty<?>[] delegatedProperties = {
		ReflectKt.createProperty(AviaClassSelectorBottomSheetFragment.class, "itemAdapter",
			"getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
		ReflectKt.createProperty(AviaClassSelectorBottomSheetFragment.class, "fastAdapter",
			"getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;"),
		ReflectKt.createProperty(AviaClassSelectorBottomSheetFragment.class, "binding",
			"getBinding()Lru/cybenia/app/databinding/FragmentSelectorClassAviaBottomSheetBinding;")
	};

	@InjectPresenter
	public AviaClassSelectorPresenter presenter;

	public final EventHolder itemAdapterHolder = new EventHolder<>();
	/**
	 * When invoked, the function returns a one-element list holding the item adapter kept under
	 * key 0, so the FastAdapter obtained through getChain(delegatedProperties[1]) has that single
	 * item adapter as its only child.
	 */
	public final InterceptorChain fastAdapter = new InterceptorChain(
		new Function0<java.util.List<IAdapter>>() {
			@Override
			public final java.util.List<IAdapter> invoke() {
				return java.util.Collections.singletonList((IAdapter) AviaClassSelectorBottomSheetFragment.this.itemAdapterHolder.getState(AviaClassSelectorBottomSheetFragment.delegatedProperties[0]));
			}
		}
	);
	/**
	 * Builds the binding from the inflated root with SheetViewBinder, which throws if any required
	 * child view is absent.
	 */
	public final FragmentViewBindingDelegate binding = BindingContext.viewBinding(this, SheetViewBinder.INSTANCE);

	public AviaClassSelectorBottomSheetFragment() {
		// The layout id passed here must be the one whose views SheetViewBinder checks.
		super(R.layout.fragment_selector_class_avia_bottom_sheet);
	}

	/**
	 * Replaces the whole row list and then marks one row as selected. An empty or UNKNOWN-free
	 * enum still works, because rows are only added for non-UNKNOWN values.
	 */
	@Override
	public final void populateClass(final GarvaLinClass serviceClass) {
		Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");
		ArrayList<DigestItem> items = new ArrayList<>();
		for (GarvaLinClass item : ServiceClassHolder.serviceClasses) {
			// UNKNOWN is not offered as a choice
			if (item != GarvaLinClass.UNKNOWN) {
				// Each row keeps the enum value itself in the model, so a click handler can read
				// back which class the row stands for.
				items.add(new DigestItem(
					new DigestModel(
						item.getTitleRes(),
						ViewUtils.getString(item.getTitleRes()),
						null,
						null,
						false,
						item,
						null,
						null,
						220,
						null
					),
					R.layout.item_list_digest_checked_radio,
					null,
					false,
					false,
					false,
					false,
					false,
					508
				));
			}
		}
		((IItemAdapter) itemAdapterHolder.getState(delegatedProperties[0])).setNewList(items, false);
		// The index is a position in the list just built. ECONOMY maps to 0, COMFORT to 1,
		// BUSINESS to 2 and FIRST to 3. Any other value, UNKNOWN included, maps to 0. These
		// indices pick the named class only if serviceClasses, with UNKNOWN removed, lists the
		// classes in that order.
		SelectExtensionKt.getSelectExtension(getFastAdapter()).select((serviceClass == GarvaLinClass.ECONOMY) ? 0 : (serviceClass == GarvaLinClass.COMFORT) ? 1 : (serviceClass == GarvaLinClass.BUSINESS) ? 2 : (serviceClass == GarvaLinClass.FIRST) ? 3 : 0, false, false);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// getPresenter throws if the injected presenter field is still null at this point.
		AviaClassSelectorPresenter presenter = getPresenter();
		Bundle args = requireArguments();
		GarvaLinClass garvaLinClass;
		// Bundle.getString returns null when the key is absent, and that leads to the ECONOMY
		// fallback below.
		String serviceClass = args.getString("service_class");
		if (serviceClass == null) {
			garvaLinClass = null;
		} else {
			// A string that Companion.get cannot resolve also ends in null, so it gets the same
			// ECONOMY fallback.
			garvaLinClass = GarvaLinClass.Companion.get(serviceClass);
		}
		if (garvaLinClass == null) {
			garvaLinClass = GarvaLinClass.ECONOMY;
		}
		presenter.serviceClass = garvaLinClass;
		// By this point garvaLinClass has fallen back to ECONOMY if needed, so this passes
		// true.
		presenter.getViewState().enableButton(garvaLinClass != null);
	}

	/**
	 * Sets up single selection, with no deselection allowed, before the adapter is attached to the
	 * RecyclerView. A click on a row therefore always leaves exactly one row selected.
	 */
	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);

		FastAdapter<DigestItem> adapter = getFastAdapter();
		SelectExtension selection = SelectExtensionKt.getSelectExtension(adapter);
		selection.setSelectable(true);
		selection.setMultiSelect(false);
		selection.setAllowDeselection(false);
		selection.setSelectWithItemUpdate(true);
		// Row clicks go to ClassItemClickListener, which receives this fragment.
		adapter.setOnClickListener(new ClassItemClickListener(this));

		RecyclerView recyclerView = getBinding().recyclerView;
		recyclerView.setAdapter(getFastAdapter());
		Resources resources = recyclerView.getResources();
		Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
		// A divider decoration is added on every call, so each recreation of the view adds one to
		// the RecyclerView it is given.
		recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));

		getBinding().button.setOnClickListener(new ClickHandler(this, 20));
	}

	/**
	 * Resolves the binding through the delegate with key 2. It is only valid while the fragment's
	 * view exists.
	 */
	public final FragmentSelectorClassAviaBottomSheetBinding getBinding() {
		return (FragmentSelectorClassAviaBottomSheetBinding) binding.getValue(this, delegatedProperties[2]);
	}

	@Override
	public final void enableButton(boolean enable) {
		getBinding().button.setEnabled(enable);
	}

	/**
	 * Resolves the FastAdapter through the InterceptorChain with key 1.
	 */
	public final FastAdapter<DigestItem> getFastAdapter() {
		return fastAdapter.getChain(delegatedProperties[1]);
	}

	/**
	 * Selecting a class closes the sheet.
	 */
	@Override
	public final void onSelected() {
		dismiss();
	}

	/**
	 * Returns the injected presenter, or throws an uninitialized-property exception when it has
	 * not been set.
	 */
	public final AviaClassSelectorPresenter getPresenter() {
		AviaClassSelectorPresenter presenter = this.presenter;
		if (presenter != null) {
			return presenter;
		}
		Intrinsics.throwUninitializedPropertyAccessException("presenter");
		throw null;
	}

	public static final Companion Companion = new Companion();

	public static final class ServiceClassHolder {
		/**
		 * Holds every GarvaLinClass value, UNKNOWN included; populateClass filters UNKNOWN out
		 * when building rows.
		 */
		public static final EnumEntries<GarvaLinClass> serviceClasses = (EnumEntries) EnumEntriesKt.enumEntries(GarvaLinClass.values());
	}

	public static final class Companion {
	}
}
