/*
 * Bottom sheet telling the user that a price changed. It shows the old price, an arrow, the new
 * price and the signed difference, with the difference highlighted, plus issue and annul buttons.
 * onCreate reads the prices and a service id from the arguments. onViewCreated formats them with
 * the currency symbol from a delegate and wires the buttons. The sheet implements KoinHolder so it
 * can pass itself to CurrencyServiceLazy for its EventBus lookup.
 */
package app.dialogs;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import ru.cybenia.app.presentation.CurrencySymbolDelegate;

import app.binding2.PriceChangedBinding;
import app.core.AppUtils;
import app.injection.KoinHolder;
import mi.StringJoiner;
import org.koin.core.Koin;
import app.task.PriceFormatter;
import app.ui.bottomsheet.BaseTripBottomSheetFragment;
import app.ui.bottomsheet.ReflectKt;
import app.ui.click3.DispatchingClickListener;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.ui.fragment.ScreenClickListener;

import java.math.BigDecimal;

import kotlin.reflect.KProperty;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.cybenia.app.R;
import ru.cybenia.app.global.extension.FragmentViewBindingDelegate;

import viewbinding.BindingContext;

import u.StringUtils;

public final class PriceChangedBottomSheet
        extends BaseTripBottomSheetFragment
        implements KoinHolder {
    public static final KProperty<Object>[] delegatedProperties;

    static {
        // Index 0 backs getBinding and index 1 backs getCurrencySymbol.
        delegatedProperties = new KProperty[]{
                ReflectKt
                        .createProperty(PriceChangedBottomSheet.class, "binding",
                                "getBinding()Lru/cybenia/app/databinding/FragmentConfirmPriceChangedBottomSheetBinding;"),
                ReflectKt
                        .createProperty(PriceChangedBottomSheet.class, "currencySymbol",
                                "getCurrencySymbol()Ljava/lang/String;")
        };
    }

    public final FragmentViewBindingDelegate binding =
            BindingContext.viewBinding(this, PriceChangedBinder.INSTANCE);
    /**
     * SYNCHRONIZED mode runs the EventBus lookup at most once, even if first accessed from several
     * threads.
     */
    public final Lazy lazyCurrencyFormatter =
            LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
                    new CurrencyServiceLazy(this));
    public final CurrencySymbolDelegate currencySymbolDelegate = new
            CurrencySymbolDelegate();
    public int newPrice;
    public int oldPrice;
    public long serviceId;

    public PriceChangedBottomSheet() {
        super(R.layout.fragment_confirm_price_changed_bottom_sheet);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle args = this.requireArguments();
        // Missing keys default to 0. Prices are whole ints, so the difference below is exact int
        // arithmetic.
        this.oldPrice = args.getInt("old_price", 0);
        this.newPrice = args.getInt("new_price", 0);
        this.serviceId = args.getLong("serviceId", 0L);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each int is widened to long before BigDecimal.valueOf, so the formatted values carry no
        // fractional part from these fields.
        String oldPriceText = AppUtils.formatPrice(this.getCurrencySymbol(),
                PriceFormatter.format(BigDecimal.valueOf((long) this.oldPrice),
                        false));
        String newPriceText = AppUtils.formatPrice(this.getCurrencySymbol(),
                PriceFormatter.format(BigDecimal.valueOf((long) this.newPrice),
                        false));
        // The difference is newPrice minus oldPrice. For example, old 1000 and new 1200 give 200,
        // shown with a "+" prefix. Old 1200 and new 1000 give -200, and no "+" is added.
        String differenceText = AppUtils.formatPrice(this.getCurrencySymbol(),
                PriceFormatter.format(BigDecimal.valueOf((long) (this.newPrice - this.oldPrice)),
                        false));
        // The text is old price, arrow, new price, then the difference in parentheses. A zero
        // difference also gets "+".
        SpannableString pricesText = new SpannableString(StringUtils
                .concat(StringJoiner.join(oldPriceText, " \u2192 ", newPriceText, " (", this.newPrice -
                        this.oldPrice >= 0 ? "+" : ""), differenceText, ")"));
        // Highlight the price difference in parentheses
        int spanStart = (oldPriceText + " \u2192 " + newPriceText).length();
        // spanStart, computed just above, is the length of old price, arrow and new price. The
        // span therefore runs from the space before "(" to the end. For example, with price texts
        // "A" and "B", the text is "A → B (+D)" and the span covers index 5 onward.
        int spanEnd = pricesText.length();
        pricesText.setSpan(new ForegroundColorSpan(this.requireContext()
                .getColor(R.color.textLink)), spanStart, spanEnd, 33);
        this.getBinding().prices.setText(pricesText);
        // Each listener receives this sheet and a case number, 1 for issue and 2 for annul. The
        // action itself is handled in those listener classes.
        this.getBinding().issueButton.setOnClickListener(new ScreenClickListener(this, 1));
        this.getBinding().annulButton.setOnClickListener(new DispatchingClickListener(this, 2));
    }

    public final PriceChangedBinding getBinding() {
        return (PriceChangedBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    public final String getCurrencySymbol() {
        // The delegate receives the property metadata at index 1.
        return (String) this.currencySymbolDelegate.getValue(this, delegatedProperties[1]);
    }

    @Override
    public final Koin getKoin() {
        // Returns the application-wide Koin held by KoinHolder.ContextHolder rather than a
        // fragment-specific one.
        return KoinHolder.ContextHolder.requireInstance();
    }
}
