/*
 * Binds a FrameLayout root and a MaterialTextView and stores both unchanged. getRoot returns the
 * FrameLayout, so the text is set through the text field.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemAnalyticsChipBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialTextView text;

  public ItemAnalyticsChipBinding(@NonNull final FrameLayout rootView,
      @NonNull final MaterialTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
