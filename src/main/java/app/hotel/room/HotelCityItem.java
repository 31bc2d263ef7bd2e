/*
 * Shows one search result that is either a hotel or a city. It fills a name line, an optional
 * subtitle, a divider and a circular country flag that Coil loads asynchronously. createBinding
 * inflates the layout and looks up each required child in turn. If one is missing it throws,
 * naming that view's resource. The identifier starts as the hotel city's id.
 */
package app.hotel.room;

import coil.ImageLoader;
import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.BindingContext;

import app.binding2.HotelCityBinding;

import app.task.ViewUtils;

import app.ui.clicks.ImageViewHelper;


import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import com.google.android.material.textview.MaterialTextView;

import java.util.List;
import java.util.Locale;


import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.hotel.HotelCity;

import kotlin.text.StringsKt;

public final class HotelCityItem extends AbstractBindingItem {

    public final HotelCity hotelCity;
    public final int viewType = R.id.hotel_city_item_id;
    public final boolean showDivider;
    /**
     * Starts as hotelCity.getId() and stays there unless the adapter calls setIdentifier.
     */
    public long identifier;

    public HotelCityItem(final HotelCity hotelCity, final boolean showDivider) {
        Intrinsics.checkNotNullParameter(hotelCity, "hotelCity");
        this.hotelCity = hotelCity;
        this.showDivider = showDivider;
        this.identifier = hotelCity.getId();
    }

    @Override
    public final void bindView(final ViewBinding viewBinding, final List list) {
        final HotelCityBinding binding = (HotelCityBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(binding, list);
        final TextView subtitleTextView;
        // HOTEL rows put the name on the first line and the detailed location below it. CITY rows
        // join the name and location into one line and hide the subtitle.
        switch (hotelCity.getType()) {
            case HOTEL:
                binding.cityNameView.setText(hotelCity.getName());
                subtitleTextView = binding.subtitleTextView;
                // The subtitle is hidden when the detailed location is empty or only whitespace.
                // Its text is still set either way.
                ViewUtils.setVisible(subtitleTextView, !StringsKt.isBlank(hotelCity.getDetailedLocation()));
                subtitleTextView.setText(hotelCity.getDetailedLocation());
                break;
            case CITY:
                // The separator is ", " with empty prefix and postfix, and a limit of -1 means no
                // truncation. A name "Paris" with location "France" gives "Paris, France".
                binding.cityNameView.setText(
                        CollectionsKt.joinToString(
                        CollectionsKt.listOf(new String[]{hotelCity.getName(), hotelCity.getLocation()}),
                        ", ", "", "", -1, "...", null)
                );
                // Hidden explicitly because a recycled view may still show a subtitle from an
                // earlier hotel row.
                ViewUtils.hide(binding.subtitleTextView);
                break;
        }
        // Set on every bind for the same reason: the visibility comes from this item's showDivider
        // flag, not from whatever the recycled view last had.
        ViewUtils.setVisible(binding.divider, showDivider);
        final AppCompatImageView countryFlagView = binding.countryFlagView;
        Intrinsics.checkNotNullExpressionValue(countryFlagView, "countryFlagView");
        final Context context = BindingContext.getContext(binding);
        final String countryCode = hotelCity.getCountryCode();
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        // Locale.ROOT keeps the lowercasing the same on every device locale, so the drawable name
        // does not change with the user's language.
        final String lowerCase = countryCode.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Flag drawables are named after the lower-case country code
        final String resourceName = "drawable/" + lowerCase + "flag";
        final Resources resources = context.getResources();
        // For country code "DE" this looks up "drawable/deflag" in the app package. getIdentifier
        // returns 0 when no drawable has that name.
        final int dataInt = resources.getIdentifier(resourceName, null, context.getPackageName());
        final ImageLoader imageLoader = ImageViewHelper.getImageLoader(countryFlagView, "context");
        final Context targetContext = countryFlagView.getContext();
        Intrinsics.checkNotNullExpressionValue(targetContext, "context");
        // The request uses the flag view's own context, the resource id as data, the flag view as
        // target and a circle crop. enqueue returns at once, and the image is set once loading
        // finishes.
        final ImageRequest.Builder builder = new ImageRequest.Builder(targetContext);
        builder.data(dataInt);
        builder.target(countryFlagView);
        builder.transformations(new CircleCropTransformation());
        imageLoader.enqueue(builder.build());
    }

    @Override
    public final ViewBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        final View view = layoutInflater.inflate(R.layout.item_hotel_city, parent, false);
        // id always holds the view currently being looked up, so the exception below names the
        // first missing child. The container is only checked for presence and is not passed to the
        // binding.
        int id = R.id.cityNameView;
        final MaterialTextView cityNameView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.cityNameView);
        if (cityNameView != null) {
            id = R.id.container;
            final LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(view, R.id.container);
            if (container != null) {
                id = R.id.countryFlagView;
                final AppCompatImageView countryFlagView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.countryFlagView);
                if (countryFlagView != null) {
                    id = R.id.divider;
                    final View divider = ViewBindings.findChildViewById(view, R.id.divider);
                    if (divider != null) {
                        id = R.id.subtitleTextView;
                        final MaterialTextView subtitleTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.subtitleTextView);
                        if (subtitleTextView != null) {
                            return new HotelCityBinding((ConstraintLayout) view, cityNameView, countryFlagView, divider, subtitleTextView);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full "package:type/name" form for the error message.
        final String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final long getIdentifier() {
        return identifier;
    }

    @Override
    public final int getType() {
        return viewType;
    }

    @Override
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }
}
