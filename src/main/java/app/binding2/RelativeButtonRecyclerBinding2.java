package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

/**
 * Mirrors FragmentBusServiceReturnBottomSheetBinding field for field. Because they are separate classes, an
 * instance of one is not assignable to the other.
 */
public final class RelativeButtonRecyclerBinding2 implements ViewBinding {
  public final RelativeLayout rootView;

  public final MaterialButton button;

  public final RecyclerView recyclerView;

  public RelativeButtonRecyclerBinding2(RelativeLayout rootView,
      MaterialButton button, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.button = button;
    this.recyclerView = recyclerView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
