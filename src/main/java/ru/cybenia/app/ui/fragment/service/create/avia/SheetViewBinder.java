/*
 * Turns the inflated class-selector root view into its binding object. It looks up seven child ids
 * in a fixed order, and the first one that is absent aborts with an exception. Only the root, the
 * RecyclerView and the AppCompatButton are passed to the binding. The other four ids are checked
 * for presence only.
 */
package ru.cybenia.app.ui.fragment.service.create.avia;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.FragmentSelectorClassAviaBottomSheetBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;

/**
 * Turns the inflated class selector layout into a FragmentSelectorClassAviaBottomSheetBinding. A layout
 * without one of the checked ids fails here with the resource name in the message.
 */
public final class SheetViewBinder extends kotlin.jvm.internal.Lambda<FragmentSelectorClassAviaBottomSheetBinding> implements Function1<View, FragmentSelectorClassAviaBottomSheetBinding> {
	/**
	 * One shared instance. It holds no state, so every fragment can reuse it.
	 */
	public static final SheetViewBinder INSTANCE = new SheetViewBinder();

	public SheetViewBinder() {
		// bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentSelectorClassAviaBottomSheetBinding;
		super(1);
	}

	/**
	 * The checks run in declaration order, so the error message names only the first missing id,
	 * even if several are missing.
	 */
	@Override
	public final FragmentSelectorClassAviaBottomSheetBinding invoke(View view) {
		Intrinsics.checkNotNullParameter(view, "p0");
		int id = R.id.bottomSheetContentContainer;
		// These views are not kept. The check only makes sure that the layout still contains them.
		if (ViewBindings.findChildViewById(view, R.id.bottomSheetContentContainer) == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
		}
		int id2 = R.id.bottomSheetTopView;
		if (ViewBindings.findChildViewById(view, R.id.bottomSheetTopView) == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id2)));
		}
		int id3 = R.id.classRecyclerView;
		// The cast assumes that the view with this id is a RecyclerView. Another view type would
		// throw ClassCastException rather than the missing-view error.
		RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.classRecyclerView);
		if (recyclerView == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id3)));
		}
		int id4 = R.id.guideEnd;
		if (ViewBindings.findChildViewById(view, R.id.guideEnd) == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id4)));
		}
		int id5 = R.id.guideStart;
		if (ViewBindings.findChildViewById(view, R.id.guideStart) == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id5)));
		}
		int id6 = R.id.progressView;
		if (ViewBindings.findChildViewById(view, R.id.progressView) == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id6)));
		}
		int id7 = R.id.selectorApplyButton;
		AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.selectorApplyButton);
		if (appCompatButton != null) {
			// The root is cast to RelativeLayout, so the layout's top-level element must be one.
			return new FragmentSelectorClassAviaBottomSheetBinding((RelativeLayout) view, recyclerView, appCompatButton);
		}
		throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id7)));
	}
}
