package penalty;

import android.text.Editable;
import android.text.TextWatcher;

import kotlin.jvm.internal.Intrinsics;

import java.math.BigDecimal;

import ru.cybenia.app.presentation.trips.details.alrabex.AlraBexCancelPenaltyPresenter;
import ru.cybenia.app.ui.fragment.trips.details.alrabex.AlraBexCancelPenaltyBottomSheetFragment;

import kotlin.text.StringsKt;

/**
 * Sends the edited penalty amount to the fragment's presenter after every text change; the other
 * two callbacks do nothing.
 */
public final class PenaltyAmountWatcher implements TextWatcher {

    public final AlraBexCancelPenaltyBottomSheetFragment fragment;

    public PenaltyAmountWatcher(AlraBexCancelPenaltyBottomSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        AlraBexCancelPenaltyPresenter presenter = fragment.getPresenter();
        BigDecimal num = null;
        if (s != null) {
            String text = s.toString();
            if (text != null) {
                try {
                    if (StringsKt.toBigDecimalOrNull(text) != null) {
                        num = new BigDecimal(text);
                    }
                } catch (NumberFormatException e) {
                    // not a number: falls back to zero below
                }
            }
        }
        // Null text, text for which ScreenFloatValueRegEx.value.matches returns false, and text BigDecimal cannot parse all
        // fall through to zero, so the presenter always gets a non-null amount.
        if (num == null) {
            num = BigDecimal.ZERO;
            Intrinsics.checkNotNullExpressionValue(num, "ZERO");
        }
        presenter.setPenaltyAmount(num);
    }
}
