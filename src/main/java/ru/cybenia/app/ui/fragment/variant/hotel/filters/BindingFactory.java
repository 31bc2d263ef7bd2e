/*
 * Builds a FragmentHotelSortBottomSheetBinding from the inflated sort bottom-sheet root, exposed
 * as a Function1 for the fragment's view-binding delegate. The root is cast to RelativeLayout, and
 * four children are checked in order: top handle image, select button, container and sort-type
 * list. The first absent one ends in an exception naming its resource.
 */
package ru.cybenia.app.ui.fragment.variant.hotel.filters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import com.google.android.material.button.MaterialButton;

import databinding.FragmentHotelSortBottomSheetBinding;

import ru.cybenia.app.R;

/** Automatically generated binding factory. */
public final class BindingFactory
    extends FunctionReferenceImpl
    implements Function1 {
  public static final BindingFactory INSTANCE = new BindingFactory();

  public BindingFactory() {
    super(1, FragmentHotelSortBottomSheetBinding.class, "bind",
        "bind(Landroid/view/View;)Lru/cybenia/app/databinding/FragmentHotelSortBottomSheetBinding;", 0);
  }

  @Override
  public final Object invoke(Object p0) {
    View view = (View) p0;
    // viewId tracks the child being looked up; e.g. if the button is missing it stays
    // R.id.btnSelect, and getResourceName puts that id's name into the message.
    int viewId = R.id.bottomSheetTopView;
    // The top image and the container must exist but are not stored in the binding, which keeps
    // only the root, the button and the list.
    if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bottomSheetTopView) != null) {
      viewId = R.id.btnSelect;
      MaterialButton btnSelect = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSelect);
      if (btnSelect != null) {
        viewId = R.id.container;
        if ((FrameLayout) ViewBindings.findChildViewById(view, R.id.container) != null) {
          viewId = R.id.sortTypeRecyclerView;
          RecyclerView sortTypeRecyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.sortTypeRecyclerView);
          if (sortTypeRecyclerView != null) {
            return new FragmentHotelSortBottomSheetBinding((RelativeLayout) view, btnSelect, sortTypeRecyclerView);
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
