/*
 * Shows a bottom sheet that lists the passengers of the air tickets passed in, with multi-select
 * checkboxes, a close button and an exchange button. onCreate copies the "tickets", "dialog_id",
 * "trip_id" and "send_event" arguments onto the presenter, and asks the view state to populate the
 * list. onViewCreated wires the selection, the click listeners and the RecyclerView.
 * populateTickets replaces the adapter rows. The item adapter, the FastAdapter and the binding are
 * reached through delegates keyed by delegatedProperties, whose order differs from the
 * class-selector sheet.
 */
package ru.cybenia.app.ui.fragment.service.exchange;

import com.mikepenz.fastadapter.select.SelectExtension;
import kotlin.collections.CollectionsKt;
import com.mikepenz.fastadapter.IItemAdapter;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.BindingContext;

import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;

import ru.cybenia.app.ui.fragment.ScreenClickListener;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.select.SelectExtensionKt;

import app.core.EventHolder;
import app.core.InterceptorChain;

import databinding.FragmentAviaExchangeBottomSheetBinding;

import app.ui.decoration.TintedDividerItemDecoration;

import app.digest.ui.DigestItem;

import app.ui.click.ClickDispatcher;

import app.avia.exchange.AviaTicketsView;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.DigestModel;
import ru.cybenia.app.domain.model.service.avia.AviaTicket;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.presentation.service.avia.exchange.GarvaLinExchangePresenter;


import to.PassengerCheckListener;

public final class AviaTicketExchangeBottomSheetFragment extends BaseTripBottomSheetFragment implements AviaTicketsView {
	/**
	 * Index 0 is binding, 1 is itemAdapter and 2 is fastAdapter. This ordering is not the same as
	 * in the class-selector fragment, so indices cannot be copied between the two classes.
	 */
	public static final KProperty<?>[] delegatedProperties = {
		ReflectKt.createProperty(AviaTicketExchangeBottomSheetFragment.class, "binding",
			"getBinding()Lru/cybenia/app/databinding/FragmentAviaExchangeBottomSheetBinding;"),
		ReflectKt.createProperty(AviaTicketExchangeBottomSheetFragment.class, "itemAdapter",
			"getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
		ReflectKt.createProperty(AviaTicketExchangeBottomSheetFragment.class, "fastAdapter",
			"getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")
	};

	@InjectPresenter
	public GarvaLinExchangePresenter presenter;

	public final FragmentViewBindingDelegate binding = BindingContext.viewBinding(this, ExchangeViewBinder.INSTANCE);
	public final EventHolder itemAdapterHolder = new EventHolder<>();
	/**
	 * When invoked, the function returns a one-element list holding the item adapter under key 1,
	 * which becomes the only child adapter of the FastAdapter reached with key 2.
	 */
	public final InterceptorChain fastAdapter = new InterceptorChain(
		new Function0<List<IAdapter>>() {
			@Override
			public final List<IAdapter> invoke() {
				return java.util.Collections.singletonList((IAdapter) AviaTicketExchangeBottomSheetFragment.this.itemAdapterHolder.getState(AviaTicketExchangeBottomSheetFragment.delegatedProperties[1]));
			}
		}
	);

	public AviaTicketExchangeBottomSheetFragment() {
		super(R.layout.fragment_avia_exchange_bottom_sheet);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Bundle args = requireArguments();
		GarvaLinExchangePresenter presenter = getPresenter();
		// A missing "tickets" key yields null, and null is replaced with an empty list, so the
		// presenter never holds null tickets.
		List tickets = args.getParcelableArrayList("tickets");
		presenter.tickets = tickets == null ? EmptyList.INSTANCE : tickets;
		// The rows are requested through the presenter's view state, not by calling
		// populateTickets on this fragment directly. Moxy applies view-state commands to the
		// attached view, which lets this run in onCreate, before the RecyclerView exists.
		presenter.getViewState().populateTickets(presenter.tickets);
		// Bundle.getLong returns 0 for a missing key, so absent ids reach the presenter as 0.
		// "send_event" defaults to false in the same way.
		getPresenter().dialogId = args.getLong("dialog_id");
		getPresenter().tripId = args.getLong("trip_id");
		getPresenter().sendEvent = args.getBoolean("send_event", false);
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);

		// Close and exchange clicks are routed to different listener classes, both built around
		// this fragment.
		getBinding().serviceCloseButton.setOnClickListener(new ClickDispatcher(this, 20));
		getBinding().serviceExchangeButton.setOnClickListener(new ScreenClickListener(this, 16));

		RecyclerView recyclerView = getBinding().serviceReturnTicketListView;
		FastAdapter<DigestItem> adapter = fastAdapter.getChain(delegatedProperties[2]);
		SelectExtension selection = SelectExtensionKt.getSelectExtension(adapter);
		selection.setSelectable(true);
		// Several passengers can be checked and unchecked freely. Each change is reported to
		// PassengerCheckListener.
		selection.setMultiSelect(true);
		selection.setAllowDeselection(true);
		selection.setSelectWithItemUpdate(true);
		selection.setSelectionListener(new PassengerCheckListener(this));

		recyclerView.setAdapter(adapter);

		// The decoration survives view recreation, so it is added only once
		if (recyclerView.getItemDecorationCount() == 0) {
			Resources resources = recyclerView.getResources();
			Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
			recyclerView.addItemDecoration(new TintedDividerItemDecoration(resources, R.drawable.divider_drawable, R.color.separator));
		}
	}

	public final FragmentAviaExchangeBottomSheetBinding getBinding() {
		return (FragmentAviaExchangeBottomSheetBinding) binding.getValue(this, delegatedProperties[0]);
	}

	/**
	 * Builds the rows in two passes: first each ticket becomes a DigestModel, titled with the
	 * passenger's name, with the ticket kept as its payload; then each model is wrapped in a
	 * DigestItem. The result replaces the previous rows. An empty list clears the sheet.
	 */
	@Override
	public final void populateTickets(List<AviaTicket> tickets) {
		// A null argument fails here. The exception message names the parameter "list".
		Intrinsics.checkNotNullParameter(tickets, "list");
		// For a List, collectionSizeOrDefault returns its size, so 3 tickets presize the list to
		// 3. The 10 applies only to iterables that are not collections.
		ArrayList<DigestModel> models = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tickets, 10));
		for (AviaTicket ticket : tickets) {
			models.add(new DigestModel(
				ticket.getUserId(),
				ticket.getPassengerLastNameAndFirstName(),
				null,
				null,
				false,
				ticket,
				null,
				null,
				220,
				null
			));
		}
		ArrayList<DigestItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(models, 10));
		for (DigestModel model : models) {
			items.add(new DigestItem(model, 0, null, false, false, false, false, false, 510));
		}
		((IItemAdapter) itemAdapterHolder.getState(delegatedProperties[1])).setNewList(items, false);
	}

	/**
	 * Closing the view dismisses the sheet dialog.
	 */
	@Override
	public final void close() {
		dismiss();
	}

	/**
	 * Starts showing the ProgressView from the binding. hideProgress below hides it again.
	 */
	@Override
	public final void showProgress() {
		ProgressView progressView = getBinding().progressView;
		Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
		int i = ProgressView.DEFAULT_STATE;
		ProgressView.startShow(progressView);
	}

	@Override
	public final void hideProgress() {
		ProgressView progressView = getBinding().progressView;
		Intrinsics.checkNotNullExpressionValue(progressView, "progressView");
		progressView.hide(false);
	}

	/**
	 * The theme returned here is the one the sheet dialog is created with.
	 */
	@Override
	public final int getThemeResId() {
		return R.style.AppTheme_BottomSheetDialogTheme_AdjustResize;
	}

	/**
	 * Returns the injected presenter, or throws an uninitialized-property exception when it has
	 * not been set yet.
	 */
	public final GarvaLinExchangePresenter getPresenter() {
		GarvaLinExchangePresenter presenter = this.presenter;
		if (presenter != null) {
			return presenter;
		}
		Intrinsics.throwUninitializedPropertyAccessException("presenter");
		throw null;
	}
}
