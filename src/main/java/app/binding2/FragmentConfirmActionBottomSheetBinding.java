/*
 * Pairs a button and a text view with their RelativeLayout root, fixed at construction; getRoot
 * returns the root.
 */
package app.binding2;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class FragmentConfirmActionBottomSheetBinding implements ViewBinding {
  public final RelativeLayout rootView;

  public final MaterialButton button;

  public final MaterialTextView textView;

  /**
   * Stores arguments as given with no null check; a null argument stays null in the public field.
   */
  public FragmentConfirmActionBottomSheetBinding(RelativeLayout rootView,
      MaterialButton button, MaterialTextView textView) {
    this.rootView = rootView;
    this.button = button;
    this.textView = textView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }
}
