/*
 * One click listener shared by two kinds of button, chosen by `variant`. Its four untyped slots
 * are cast to different types in each branch. Variant 0 opens the acceptation route bottom sheet
 * from the trip details fragment, passing the trip id, schemes, login state and acceptation state
 * as arguments. Any other value moves the range bar pins to the given start and end times and
 * hides the image view. Callers must fill the slots in the order each branch casts them, or the
 * casts throw `ClassCastException`.
 */
package trips.actions;

import kotlin.reflect.KClass;
import kotlin.jvm.internal.Reflection;
import ru.cybenia.app.domain.model.auth.LoginState;
import ru.cybenia.app.domain.model.allevo.AcceptationState;
import ru.cybenia.app.ui.fragment.acceptation.route.AcceptationRouteBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.TripDetailsFragment;

import fragments.FragmentInstantiator;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import app.task.ViewUtils;

import com.appyvet.materialrangebar.RangeBar;

import java.time.LocalTime;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

public final class TripDetailsClickListener implements View.OnClickListener {
    public final int variant;
    /**
     * Slot meaning depends on `variant`. For 0 the slots are fragment, scheme list, login state
     * and acceptation state. Otherwise they are range bar, start time, end time and image view.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public TripDetailsClickListener(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void onClick(View view) {
        // 0 opens the acceptation route sheet, anything else resets the time range
        switch (variant) {
            case 0: {
                TripDetailsFragment fragment = (TripDetailsFragment) first;
                List acceptationSchemes = (List) second;
                LoginState loginState = (LoginState) third;
                AcceptationState acceptationState = (AcceptationState) fourth;
                KClass fragmentClass = Reflection.getOrCreateKotlinClass(AcceptationRouteBottomSheetFragment.class);
                Pair[] arguments = new Pair[4];
                // The trip id is read from the presenter at click time, so the sheet gets whatever
                // trip the presenter holds then.
                Long tripId = fragment.getPresenter().tripId;
                arguments[0] = new Pair<>("trip_id", tripId);
                arguments[1] = new Pair<>("schemes", acceptationSchemes);
                arguments[2] = new Pair<>("login_state", loginState);
                arguments[3] = new Pair<>("state", acceptationState);
                // The sheet class's simple name serves as the tag it is shown under.
                String tag = fragmentClass.getSimpleName();
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                // The sheet is built with the child manager's fragment factory and the context's
                // class loader, then shown in the child manager, so it belongs to the trip details
                // fragment.
                Context context = fragment.requireContext();
                // `bundleOf` turns the four key/value pairs into the sheet's argument `Bundle`;
                // the array copy is passed as varargs.
                Bundle bundle = BundleKt.bundleOf(Arrays.copyOf(arguments, 4));
                ((AcceptationRouteBottomSheetFragment) FragmentInstantiator.instantiate(fragmentClass, childFragmentManager.getFragmentFactory(),
                        context.getClassLoader(), bundle)).show(fragment.getChildFragmentManager(), tag);
                return;
            }
            default: {
                RangeBar rangeBar = (RangeBar) first;
                LocalTime startRange = (LocalTime) second;
                LocalTime endRange = (LocalTime) third;
                AppCompatImageView imageView = (AppCompatImageView) fourth;
                // Pins are set in minutes of the day, using float division so leftover seconds
                // become fractions. Example: 09:30 is 34200 seconds, and 34200 / 60.0 gives 570.0.
                rangeBar.setRangePinsByValue(startRange.toSecondOfDay() / 60.0F, endRange.toSecondOfDay() / 60.0F);
                // The image view is hidden once the pins are back at the given times.
                ViewUtils.hide(imageView);
                return;
            }
        }
    }
}
