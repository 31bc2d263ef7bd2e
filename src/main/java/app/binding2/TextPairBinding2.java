/*
 * Holds two MaterialTextViews: the root returned by getRoot, and another kept in the second field,
 * both stored as passed. The arguments share a type, so their order decides which view becomes the
 * root.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding2 implements ViewBinding {
  @NonNull
  public final MaterialTextView rootView;

  @NonNull
  public final MaterialTextView second;

  public TextPairBinding2(@NonNull final MaterialTextView rootView,
      @NonNull final MaterialTextView second) {
    this.rootView = rootView;
    this.second = second;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
