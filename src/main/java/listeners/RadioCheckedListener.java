/*
 * Turns the checked radio button into the avia list presenter's transfer filter.
 */
package listeners;

import android.widget.RadioGroup;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.variant.avia.AviaTransferFilter;
import ru.cybenia.app.ui.fragment.variant.avia.list.AviaVariantListFragment;

/** The radio buttons of a variant list header; kind 1: the avia list's all / direct flights switch. */
public final class RadioCheckedListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Cast to AviaVariantListFragment when kind is 1.
     */
    public final Object target;
    /**
     * Only kind 1 has an effect; any other kind ignores every change.
     */
    public final int kind;

    public RadioCheckedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The second radio button selects direct flights; any other checked id, including -1 when
        // the group is cleared, selects all.
        if (kind == 1) {
            ((AviaVariantListFragment) target).getPresenter().getTransferFilter()
                    .setValue(checkedId == R.id.variantSecondRadioButton ? AviaTransferFilter.DIRECT : AviaTransferFilter.ALL);
        }
    }
}
