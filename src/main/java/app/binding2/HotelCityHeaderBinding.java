/*
 * Inflates the item_hotel_city_header layout and binds its header text view, failing fast when
 * that view is absent. inflate builds the hierarchy, finds the MaterialTextView with ID
 * hotelCityHeaderView and passes both to the constructor. getRoot then returns the FrameLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textview.MaterialTextView;

import ru.cybenia.app.R;

import androidx.viewbinding.ViewBinding;

public final class HotelCityHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialTextView header;

  public HotelCityHeaderBinding(@NonNull final FrameLayout rootView,
      @NonNull final MaterialTextView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static HotelCityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so parent only supplies layout params and the caller must add the
    // returned view itself.
    View root = inflater.inflate(R.layout.item_hotel_city_header, parent, false);
    int id;
    missingId: {
      MaterialTextView hotelCityHeaderView = (MaterialTextView) ViewBindings.findChildViewById(root, R.id.hotelCityHeaderView);
      if (hotelCityHeaderView == null) {
        id = R.id.hotelCityHeaderView;
        break missingId;
      }

      // Casts the inflated root to FrameLayout. A layout whose top view is another type throws
      // ClassCastException here.
      return new HotelCityHeaderBinding((FrameLayout) root, hotelCityHeaderView);
    }
    // Reached only through the break. getResourceName gives the full package:type/entry name for
    // the error message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
