/*
 * Holds a text view and an edit field under a SwipeLayout root, fixed at construction; getRoot
 * returns the swipe layout.
 */
package app.binding2;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.zerobranch.layout.SwipeLayout;

import ru.cybenia.app.res.view.CustomEditText;
import androidx.viewbinding.ViewBinding;

public final class ItemProfileMileCardEditBinding implements ViewBinding {
  public final SwipeLayout rootView;

  public final CustomEditText inputView;

  public final MaterialTextView textView;

  /**
   * Takes the text view before the input, the reverse of the field declarations.
   */
  public ItemProfileMileCardEditBinding(SwipeLayout rootView, MaterialTextView textView,
      CustomEditText inputView) {
    this.rootView = rootView;
    this.inputView = inputView;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
