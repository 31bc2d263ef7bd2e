/*
 * Handles two kinds of click on the checkout fragment, chosen by the listener's mode. Mode 0 opens
 * the avia class selector bottom sheet and passes it the code of the filter's current service
 * class. Any other mode opens a 24-hour time picker dialog that starts at the device's current
 * local time. That dialog uses a TimeSetListener bound to the fragment as its callback, and its OK
 * and Cancel buttons take their labels from string resources.
 */
package eq;

import fragments.FragmentInstantiator;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.task.ViewUtils;

import java.time.LocalTime;

import java.util.Arrays;

import androidx.core.os.BundleKt;

import kotlin.reflect.KClass;

import kotlin.Pair;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.service.avia.GarvaLinClass;
import ru.cybenia.app.ui.fragment.service.create.avia.AviaClassSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.variant.alrabex.checkout.AlraBexCheckoutFragment;

public final class ServiceClassClickListener implements View.OnClickListener {
    /**
     * 0 selects the class selector; every other value opens the time picker.
     */
    public final int mode;
    public final AlraBexCheckoutFragment fragment;

    public ServiceClassClickListener(AlraBexCheckoutFragment alraBexCheckoutFragment, int mode) {
        this.mode = mode;
        this.fragment = alraBexCheckoutFragment;
    }

    public final void onClick(View view) {
        int mode = this.mode;
        AlraBexCheckoutFragment alraBexCheckoutFragment = this.fragment;
        // 0 opens the service class selector, anything else the time picker
        switch (mode) {
            case 0:
                AlraBexCheckoutFragment.Companion companion = AlraBexCheckoutFragment.Companion;
                Intrinsics.checkNotNullParameter(alraBexCheckoutFragment, "this$0");
                AviaClassSelectorBottomSheetFragment.Companion companion2 = AviaClassSelectorBottomSheetFragment.Companion;
                Class<AviaClassSelectorBottomSheetFragment> cls = AviaClassSelectorBottomSheetFragment.class;
                KClass selectorClass = Reflection.getOrCreateKotlinClass(cls);
                Pair[] pairArr = new Pair[1];
                GarvaLinClass serviceClass = alraBexCheckoutFragment.getPresenter().getFilter().getServiceClass();
                // The sheet receives the class's code rather than the class object. When no class
                // is set, the same key is sent with a null value.
                pairArr[0] = new Pair("service_class", serviceClass != null ? serviceClass.getCode() : null);
                String selectorTag = selectorClass.getSimpleName();
                FragmentManager childFragmentManager = alraBexCheckoutFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                Context requireContext = alraBexCheckoutFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                ((AviaClassSelectorBottomSheetFragment) FragmentInstantiator.instantiate(selectorClass, childFragmentManager.getFragmentFactory(), requireContext.getClassLoader(), BundleKt.bundleOf(Arrays.copyOf(pairArr, 1)))).show(alraBexCheckoutFragment.getChildFragmentManager(), selectorTag);
                return;
            default:
                AlraBexCheckoutFragment.Companion companion3 = AlraBexCheckoutFragment.Companion;
                Intrinsics.checkNotNullParameter(alraBexCheckoutFragment, "this$0");
                // The picker opens at the current hour and minute, not at any time stored in the
                // presenter.
                LocalTime now = LocalTime.now();
                Intrinsics.checkNotNullExpressionValue(now, "now(...)");
                // The final true selects the 24-hour view.
                TimePickerDialog timePickerDialog = new TimePickerDialog(alraBexCheckoutFragment.requireContext(), new TimeSetListener(alraBexCheckoutFragment), now.getHour(), now.getMinute(), true);
                // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE. Passing the
                // dialog itself as the click listener keeps TimePickerDialog's own handling, which
                // on OK reports the picked time to its set listener.
                timePickerDialog.setButton(-1, ViewUtils.getString(R.string.ok), timePickerDialog);
                timePickerDialog.setButton(-2, ViewUtils.getString(R.string.cancel), timePickerDialog);
                timePickerDialog.show();
                return;
        }
    }
}
