/*
 * Zero-argument callback that requests storage permissions through the travel plan fragment's
 * activity result launcher, choosing which permissions to request by Android version.
 */
package app.plan.screen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.fragment.desktop.plan.TravelPlanFragment;

public final class TravelPlanStoragePermissionAction extends Lambda implements Function0 {
    public final TravelPlanFragment fragment;

    public TravelPlanStoragePermissionAction(TravelPlanFragment travelPlanFragment) {
        super(0);
        fragment = travelPlanFragment;
    }

    @Override
    public final Object invoke() {
        TravelPlanFragment travelPlanFragment = fragment;
        TravelPlanFragment.Companion companion = TravelPlanFragment.Companion;
        // Below Android 11 only WRITE_EXTERNAL_STORAGE is requested; otherwise the permission
        // checker supplies the array, so changing that set means changing getStoragePermissions.
        // The null argument passes no launch options.
        if (travelPlanFragment.getPermissionChecker().isBelowAndroid11()) {
            travelPlanFragment.activityResultLauncher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, null);
        } else {
            travelPlanFragment.activityResultLauncher.launch(travelPlanFragment.getPermissionChecker().getStoragePermissions(), null);
        }
        return Unit.INSTANCE;
    }
}
