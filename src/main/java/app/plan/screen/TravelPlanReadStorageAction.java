/*
 * Zero-argument callback that either starts loading the travel plan's calendar info or, when
 * storage permission is missing, asks the user first. It returns Unit, as a Kotlin Function0 must.
 */
package app.plan.screen;

import app.plan.TravelPlanCalendarInfoCoroutine;
import app.ui.util.UiExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;

import moxy.PresenterScopeKt;

import ru.cybenia.app.presentation.desktop.plan.TravelPlanPresenter;
import ru.cybenia.app.ui.fragment.desktop.plan.TravelPlanFragment;

public final class TravelPlanReadStorageAction extends Lambda implements Function0 {
    public final TravelPlanFragment fragment;

    public TravelPlanReadStorageAction(TravelPlanFragment travelPlanFragment) {
        super(0);
        fragment = travelPlanFragment;
    }

    @Override
    public final Object invoke() {
        if (fragment.hasStoragePermission()) {
            TravelPlanPresenter presenter = fragment.getPresenter();
            // The same launch that ActivityResultHandler performs for request code 0 once every
            // permission is granted.
            BuildersKt.launch(PresenterScopeKt.getPresenterScope(presenter), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TravelPlanCalendarInfoCoroutine(presenter, null));
        } else {
            TravelPlanFragment travelPlanFragment = fragment;
            // This path loads nothing itself; TravelPlanStoragePermissionAction, passed to the
            // dialog, is what requests the permissions.
            UiExtensionsKt.showAlertDialog(travelPlanFragment, ru.cybenia.app.R.string.request_permission_read_external_storage_trip_file, new TravelPlanStoragePermissionAction(travelPlanFragment));
        }
        return Unit.INSTANCE;
    }
}
