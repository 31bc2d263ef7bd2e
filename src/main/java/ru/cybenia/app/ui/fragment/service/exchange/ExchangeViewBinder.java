/*
 * Turns the inflated exchange-sheet root view into its binding object. It checks nine child ids in
 * a fixed order and aborts at the first one that is absent. The root, the text input, the progress
 * view, the close and exchange buttons and the ticket RecyclerView go into the binding. The
 * container, the top view and the two title views are only checked for presence, and the layout
 * has to keep all nine ids.
 */
package ru.cybenia.app.ui.fragment.service.exchange;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentAviaExchangeBottomSheetBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;
import ru.cybenia.app.global.ui.view.ProgressView;
import ru.cybenia.app.res.view.CustomMaterialButton;
import ru.cybenia.app.res.view.CustomMaterialTextInputEditText;

public final class ExchangeViewBinder extends kotlin.jvm.internal.Lambda<FragmentAviaExchangeBottomSheetBinding> implements Function1<View, FragmentAviaExchangeBottomSheetBinding> {
	/**
	 * A single stateless instance, shared by every exchange fragment.
	 */
	public static final ExchangeViewBinder INSTANCE = new ExchangeViewBinder();

	public ExchangeViewBinder() {
		// bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentAviaExchangeBottomSheetBinding;
		super(1);
	}

	@Override
	public final FragmentAviaExchangeBottomSheetBinding invoke(View view) {
		// A null view is rejected before any lookup. The message uses the parameter name "p0".
		Intrinsics.checkNotNullParameter(view, "p0");
		int id = R.id.bottomSheetContentContainer;
		if (ViewBindings.findChildViewById(view, R.id.bottomSheetContentContainer) == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		int id2 = R.id.bottomSheetTopView;
		if (ViewBindings.findChildViewById(view, R.id.bottomSheetTopView) == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
		}
		int id3 = R.id.dialogMessageInputView;
		// Each kept view is cast to its expected class. A view of another type under the same id
		// would throw ClassCastException instead of the missing-view error.
		CustomMaterialTextInputEditText customMaterialTextInputEditText = (CustomMaterialTextInputEditText) ViewBindings.findChildViewById(view, R.id.dialogMessageInputView);
		if (customMaterialTextInputEditText == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id3)));
		}
		int id4 = R.id.progressView;
		ProgressView progressView = (ProgressView) ViewBindings.findChildViewById(view, R.id.progressView);
		if (progressView == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id4)));
		}
		int id5 = R.id.serviceCloseButton;
		CustomMaterialButton customMaterialButton = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.serviceCloseButton);
		if (customMaterialButton == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id5)));
		}
		int id6 = R.id.serviceExchangeButton;
		CustomMaterialButton customMaterialButton2 = (CustomMaterialButton) ViewBindings.findChildViewById(view, R.id.serviceExchangeButton);
		if (customMaterialButton2 == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id6)));
		}
		// The title view is only tested for presence and is not stored in the binding.
		int id7 = R.id.serviceExchangeTitleView;
		if (ViewBindings.findChildViewById(view, R.id.serviceExchangeTitleView) == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id7)));
		}
		int id8 = R.id.serviceReturnTicketListView;
		RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.serviceReturnTicketListView);
		if (recyclerView == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id8)));
		}
		int id9 = R.id.serviceReturnTitleView;
		// The last presence check happens together with the construction. Only if
		// serviceReturnTitleView exists is the binding built, with the root cast to
		// RelativeLayout.
		if (ViewBindings.findChildViewById(view, R.id.serviceReturnTitleView) != null) {
			return new FragmentAviaExchangeBottomSheetBinding((RelativeLayout) view, customMaterialTextInputEditText, progressView, customMaterialButton, customMaterialButton2, recyclerView);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id9)));
	}
}
