/*
 * Holds the views of a bottom sheet with three buttons, a list, a comment input and a progress
 * frame under a RelativeLayout root, all fixed by the constructor; getRoot returns that root.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import ru.cybenia.app.res.view.CustomMaterialButton;
import ru.cybenia.app.res.view.CustomMaterialTextInputEditText;
import androidx.viewbinding.ViewBinding;

public final class FragmentAcceptationRouteBottomSheetBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final CustomMaterialButton abortButton;

  public final CustomMaterialButton acceptButton;

  public final RecyclerView acceptationSchemesListView;

  public final CustomMaterialTextInputEditText commentaryEditText;

  public final FrameLayout progressView;

  public final CustomMaterialButton rejectButton;

  /**
   * Parameters map by position: firstButton becomes abortButton, secondButton becomes
   * acceptButton, thirdButton becomes rejectButton and frameLayout becomes progressView. Because
   * all three buttons share one type, swapped arguments compile and silently rewire the fields.
   */
  public FragmentAcceptationRouteBottomSheetBinding(RelativeLayout rootView,
      CustomMaterialButton firstButton, CustomMaterialButton secondButton,
      RecyclerView listView, CustomMaterialTextInputEditText inputView,
      FrameLayout frameLayout, CustomMaterialButton thirdButton) {
    this.rootView = rootView;
    this.abortButton = firstButton;
    this.acceptButton = secondButton;
    this.acceptationSchemesListView = listView;
    this.commentaryEditText = inputView;
    this.progressView = frameLayout;
    this.rejectButton = thirdButton;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
