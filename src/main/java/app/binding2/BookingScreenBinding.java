/*
 * Holds direct references to the views of a booking screen so callers can reach them without
 * repeated lookups. The constructor only stores the twelve views it is given. Nothing here
 * inflates a layout or checks IDs, so whoever builds the instance must pass views from one
 * inflated hierarchy, with rootView as its top. getRoot returns that top view so it can be
 * attached to a window or parent.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.global.ui.view.BookingProgressView;
import ru.cybenia.app.global.ui.view.Toolbar;
import ru.cybenia.app.res.view.CustomMaterialButton;

import androidx.viewbinding.ViewBinding;

public final class BookingScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomMaterialButton apply;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BookingProgressView customProgress;

  @NonNull
  public final MaterialTextView infoText;

  @NonNull
  public final RecyclerView infoView;

  @NonNull
  public final MaterialTextView nameText;

  @NonNull
  public final RecyclerView nameView;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Arguments bind by position, and several share a type: two ConstraintLayouts, two
   * MaterialTextViews and two RecyclerViews. Swapping neighbours of the same type still compiles
   * but wires the wrong views, so keep call sites in this exact order.
   */
  public BookingScreenBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final CustomMaterialButton apply, @NonNull final ConstraintLayout content,
      @NonNull final FrameLayout container, @NonNull final BookingProgressView customProgress,
      @NonNull final MaterialTextView infoText, @NonNull final RecyclerView infoView,
      @NonNull final MaterialTextView nameText, @NonNull final RecyclerView nameView,
      @NonNull final ShimmerFrameLayout shimmer, @NonNull final Toolbar toolbar,
      @NonNull final ViewPager2 viewPager) {
    this.rootView = rootView;
    this.apply = apply;
    this.content = content;
    this.container = container;
    this.customProgress = customProgress;
    this.infoText = infoText;
    this.infoView = infoView;
    this.nameText = nameText;
    this.nameView = nameView;
    this.shimmer = shimmer;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This is the same object as the rootView field, returned as the ViewBinding root.
    return rootView;
  }
}
