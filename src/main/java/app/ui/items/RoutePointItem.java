/*
 * Shows an airport in a list of route points: a circular flag, the airport and country names, and
 * the airport code. The row is highlighted when the airport matches the selected one. The airport
 * is the item's model and its id becomes the item identifier. bindView applies the selected or
 * normal styling, queues a load of the flag image and fills in the texts.
 */
package app.ui.items;

import coil.ImageLoader;
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import coil.request.ImageRequest;
import coil.transform.CircleCropTransformation;
import kotlin.collections.CollectionsKt;
import kotlin.collections.ArraysKt;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textview.MaterialTextView;

import viewbinding.BindingContext;
import app.binding2.RoutePointItemBinding;
import app.task.ViewUtils;
import app.ui.clicks.ImageViewHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Locale;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.Airport;

public final class RoutePointItem extends ModelAbstractBindingItem {
    public long identifier;
    /**
     * May be null, in which case no row is highlighted.
     */
    public final Airport selectedAirport;

    public RoutePointItem(Airport airport, Airport airport2) {
        super(airport);
        Intrinsics.checkNotNullParameter(airport, "linkedAirport");
        this.selectedAirport = airport2;
        // Items are identified by airport id unless setIdentifier changes it later.
        this.identifier = airport.getId();
    }

    @Override
    public void bindView(ViewBinding viewBinding, List payloads) {
        RoutePointItemBinding binding = (RoutePointItemBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        super.bindView(binding, payloads);
        Airport airport = (Airport) getModel();
        Airport airport2 = this.selectedAirport;
        // Both id and code must match for the highlight; a matching id with a different code gets
        // the normal style.
        boolean z = airport2 != null && airport.getId() == airport2.getId();
        if (z && Intrinsics.areEqual(airport.getCode(), airport2.getCode())) {
            // Each branch sets the background, padding and both text colours, so a recycled row
            // never keeps the look of the other state.
            binding.rootView.setBackgroundResource(R.color.bgSelectableSelected);
            // setPadding takes pixels, so this side padding is not scaled by screen density.
            binding.rootView.setPadding(16, 0, 16, 0);
            MaterialTextView routePointNameView = binding.nameView;
            Intrinsics.checkNotNullExpressionValue(routePointNameView, "routePointNameView");
            ViewUtils.setTextColorResource(routePointNameView, R.color.iconBlue);
            MaterialTextView routePointCodeView = binding.routeCodeView;
            Intrinsics.checkNotNullExpressionValue(routePointCodeView, "routePointCodeView");
            ViewUtils.setTextColorResource(routePointCodeView, R.color.iconBlue);
        } else {
            binding.rootView.setBackgroundResource(R.color.white);
            binding.rootView.setPadding(0, 0, 0, 0);
            MaterialTextView routePointNameView2 = binding.nameView;
            Intrinsics.checkNotNullExpressionValue(routePointNameView2, "routePointNameView");
            ViewUtils.setTextColorResource(routePointNameView2, R.color.textMain);
            MaterialTextView routePointCodeView2 = binding.routeCodeView;
            Intrinsics.checkNotNullExpressionValue(routePointCodeView2, "routePointCodeView");
            ViewUtils.setTextColorResource(routePointCodeView2, R.color.textSecondary);
        }
        AppCompatImageView appCompatImageView = binding.flagView;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "routePointFlagView");
        Context context = BindingContext.getContext(binding);
        String countryCode = airport.getCountryCode();
        Intrinsics.checkNotNullParameter(countryCode, "countryCode");
        String lowerCase = countryCode.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // Flag drawables are named after the lower-case country code
        int identifier = context.getResources().getIdentifier("drawable/" + lowerCase + "flag", null, context.getPackageName());
        ImageLoader imageLoader = ImageViewHelper.getImageLoader(appCompatImageView, "context");
        Context context2 = appCompatImageView.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        ImageRequest.Builder builder = new ImageRequest.Builder(context2);
        builder.data(Integer.valueOf(identifier));
        builder.target(appCompatImageView);
        builder.transformations(new CircleCropTransformation());
        // The request is queued, and the flag is set on the view when the load completes, after
        // bindView has returned.
        imageLoader.enqueue(builder.build());
        // Null parts are dropped before joining, so Heathrow with United Kingdom shows "Heathrow,
        // United Kingdom" and a missing country shows just "Heathrow"; the negative limit means
        // nothing is truncated.
        binding.nameView.setText(CollectionsKt.joinToString(ArraysKt.filterNotNull(new String[]{airport.getName(), airport.getCountryName()}), ", ", "", "", -1, "...", null));
        binding.routeCodeView.setText(airport.getCode());
    }

    @Override
    public long getIdentifier() {
        return this.identifier;
    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public void setIdentifier(long j) {
        this.identifier = j;
    }

    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        RoutePointItemBinding routePointItemBindingInflate = RoutePointItemBinding.inflate(inflater, parent);
        return routePointItemBindingInflate;
    }
}
