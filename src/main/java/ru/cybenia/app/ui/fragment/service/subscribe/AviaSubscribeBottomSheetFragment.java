/*
 * Shows a bottom sheet that offers flight tracking for a service. onCreate copies the tracking
 * price and the service id from the fragment arguments into the injected presenter. onViewCreated
 * attaches the list adapter and the close and track button listeners. populateAmount and close
 * implement AmountView: the first renders a coloured, bold price line and four fixed dotted
 * feature rows, and the second dismisses the sheet. The binding, currency symbol, item adapter and
 * fast adapter are all read through delegates keyed by entries of delegatedProperties.
 */
package ru.cybenia.app.ui.fragment.service.subscribe;

import androidx.core.content.ContextCompat;
import com.mikepenz.fastadapter.IItemAdapter;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import ru.cybenia.app.presentation.CurrencySymbolDelegate;

import app.binding2.FragmentAviaSubscribeBottomSheetBinding;
import app.core.EventHolder;
import app.core.InterceptorChain;
import app.flow.KotlinExtensionsKt;
import app.task.PriceFormatter;
import app.task.ViewUtils;
import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;
import app.ui.click3.ClickHandler;
import app.ui.click3.DispatchingClickListener;
import app.ui.items.DottedTextItem;
import viewbinding.BindingContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.core.content.res.ResourcesCompat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.KProperty;

import moxy.presenter.InjectPresenter;

import kotlin.collections.CollectionsKt;

import ru.cybenia.app.R;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;
import ru.cybenia.app.presentation.service.avia.subscribe.AviaSubscribePresenter;

import ui.amount.AmountView;

public final class AviaSubscribeBottomSheetFragment extends BaseTripBottomSheetFragment implements AmountView {

    @InjectPresenter
    public AviaSubscribePresenter presenter;

    public final CurrencySymbolDelegate currencySymbolProperty = new CurrencySymbolDelegate();

    public final FragmentViewBindingDelegate bindingDelegate = BindingContext.viewBindingDelegate(this, BindingFactory.INSTANCE);

    public final EventHolder itemAdapterHolder = new EventHolder<>();
    public final InterceptorChain fastAdapterLazy = new InterceptorChain<>(new ItemAdapterInitializer());

    /**
     * Indexes are fixed by position: 0 currencySymbol, 1 binding, 2 itemAdapter, 3 fastAdapter.
     * Every accessor in this class passes the matching index, so reordering the entries would
     * break each lookup.
     */
    public static final KProperty[] delegatedProperties = {
            ReflectKt.createProperty(AviaSubscribeBottomSheetFragment.class, "currencySymbol", "getCurrencySymbol()Ljava/lang/String;"),
            ReflectKt.createProperty(AviaSubscribeBottomSheetFragment.class, "binding", "getBinding()Lru/cybenia/app/databinding/FragmentAviaSubscribeBottomSheetBinding;"),
            ReflectKt.createProperty(AviaSubscribeBottomSheetFragment.class, "itemAdapter", "getItemAdapter()Lcom/mikepenz/fastadapter/adapters/ItemAdapter;"),
            ReflectKt.createProperty(AviaSubscribeBottomSheetFragment.class, "fastAdapter", "getFastAdapter()Lcom/mikepenz/fastadapter/FastAdapter;")
    };

    /**
     * Initializer for fastAdapterLazy. It wraps the item adapter kept in itemAdapterHolder in a
     * one-element list, so the fast adapter and populateAmount share the same item adapter.
     */
    private final class ItemAdapterInitializer extends Lambda implements Function0 {
        ItemAdapterInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            return CollectionsKt.listOf(AviaSubscribeBottomSheetFragment.this.itemAdapterHolder.getState(AviaSubscribeBottomSheetFragment.delegatedProperties[2]));
        }
    }

    public AviaSubscribeBottomSheetFragment() {
        super(R.layout.fragment_avia_subscribe_bottom_sheet);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate so that requirePresenter finds the field already injected, and
        // it throws if the field is still unset. Bundle.getDouble gives 0.0 when "tracking_price"
        // is absent, and that value is rounded to two decimals.
        requirePresenter().price = KotlinExtensionsKt.roundToTwoDecimals(requireArguments().getDouble("tracking_price"));
        AviaSubscribePresenter presenter = this.requirePresenter();
        // Bundle.getLong yields 0 when "service_id" is missing.
        long it = this.requireArguments().getLong("service_id");
        presenter.selectionSubject.setValue(presenter, AviaSubscribePresenter.$$delegatedProperties[0], it);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // The adapter comes from fastAdapterLazy, so items set later through the shared item
        // adapter appear in this RecyclerView.
        getBinding().recyclerView.setAdapter(this.fastAdapterLazy.getChain(delegatedProperties[3]));
        this.getBinding().btnClose.setOnClickListener(new DispatchingClickListener(this, 17));
        this.getBinding().btnTrack.setOnClickListener(new ClickHandler(this, 21));
    }

    @Override
    public final void populateAmount(BigDecimal cost) {
        Intrinsics.checkNotNullParameter(cost, "cost");
        String serviceName = ViewUtils.getString(R.string.avia_tracking_price);
        // The symbol comes from the delegate under property index 0.
        String currency = currencySymbolProperty.getValue(this, delegatedProperties[0]);
        String price = PriceFormatter.format(cost, false);
        Intrinsics.checkNotNullParameter(currency, "currencySymbol");

        String fullPrice;
        // Only an exact "$" takes the no-whitespace format with the symbol passed first. Any other
        // symbol is passed after the price into the spaced format.
        if (Intrinsics.areEqual(currency, "$")) {
            fullPrice = ViewUtils.getFormattedString(R.string.price_formatted_no_white_space, currency, price);
        } else {
            fullPrice = ViewUtils.getFormattedString(R.string.price_formatted, price, currency);
        }

        TextView priceView = getBinding().trackingPriceView;

        // Joins the two parts with one space and no prefix, postfix or limit, which gives the same
        // text as serviceName + ' ' + fullPrice.
        Spannable spannable = SpannableString.valueOf(CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{serviceName, fullPrice}), " ", "", "", -1, "...", null));
        Context context = requireContext();
        int color = ContextCompat.getColor(context, R.color.iconBlueLight);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // The colour runs from the end of the service name to the end of the text, so it covers
        // the space and the whole price. For example, a 10-character name and a 6-character price
        // give the span 10..17 over a 17-character string.
        spannable.setSpan(colorSpan, serviceName.length(), (serviceName + ' ' + fullPrice).length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // The TypefaceSpan constructor that takes a Typeface exists from API 28. This branch runs
        // on API 29 and up, and older releases fall back to the built-in bold style.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            Typeface typeface = ResourcesCompat.getFont(requireContext(), R.font.norms_bold);
            Intrinsics.checkNotNull(typeface);
            TypefaceSpan boldSpan = new TypefaceSpan(typeface);
            // SpannableString.valueOf returns its argument unchanged when it is already a
            // SpannableString, so the bold span lands on the same text later set on priceView.
            SpannableString boldString = SpannableString.valueOf(spannable);
            boldString.setSpan(boldSpan, serviceName.length(), boldString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
            SpannableString boldString = SpannableString.valueOf(spannable);
            boldString.setSpan(boldSpan, serviceName.length(), boldString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        // The text is set only after both spans are applied.
        priceView.setText(spannable);

        List<Integer> strings = CollectionsKt.listOf(new Integer[]{
                R.string.avia_tracking_delay, R.string.avia_tracking_registration_open,
                R.string.avia_tracking_registration_desk, R.string.avia_tracking_fact_departure_and_arrival_time
        });
        // collectionSizeOrDefault returns the list size for a collection, so both lists are sized
        // to four here, and 10 applies only to non-collections.
        ArrayList<String> texts = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(strings, 10));
        for (Integer stringId : strings) {
            texts.add(ViewUtils.getString(stringId.intValue()));
        }
        ArrayList<DottedTextItem> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(texts, 10));
        for (String text : texts) {
            items.add(new DottedTextItem(text));
        }
        ((IItemAdapter) this.itemAdapterHolder.getState(AviaSubscribeBottomSheetFragment.delegatedProperties[2])).setNewList(items, false);
    }

    /**
     * Hides the bottom sheet when the AmountView close callback is invoked.
     */
    @Override
    public final void close() {
        dismiss();
    }

    /**
     * The delegate creates the binding through BindingFactory from the fragment's view.
     */
    public final FragmentAviaSubscribeBottomSheetBinding getBinding() {
        return (FragmentAviaSubscribeBottomSheetBinding) this.bindingDelegate.getValue(this, delegatedProperties[1]);
    }

    /**
     * Throws UninitializedPropertyAccessException naming "presenter" when injection has not yet
     * set the field, instead of returning null.
     */
    public final AviaSubscribePresenter requirePresenter() {
        AviaSubscribePresenter presenter = this.presenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        return presenter;
    }
}
