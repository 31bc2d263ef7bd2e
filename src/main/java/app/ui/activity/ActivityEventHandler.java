/*
 * Passes an app-update check result on to the update flow. When it is invoked with an
 * AppUpdateInfo that qualifies, it starts the flow for the held activity; any other result does
 * nothing.
 */
package app.ui.activity;

import android.content.IntentSender;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.ui.AppActivity;

public final class ActivityEventHandler extends Lambda implements Function1 {
    public final AppActivity activity;

    @Override
    public final Object invoke(Object obj) {
        AppUpdateInfo info = (AppUpdateInfo) obj;
        // Only a result in state 2 that offers an intent for type 0 is handed to the update manager.
        if (info.updateAvailability() == 2 && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))) {
            AppUpdateManager updateManager = AppActivity.getAppUpdateManager(this.activity);
            AppActivity app = this.activity;
            int requestCode = AppActivity.UPDATE_REQUEST_CODE;
            try {
                // The flow is started against the same activity with
                // AppActivity.UPDATE_REQUEST_CODE, so its outcome comes back to that activity's
                // result handling under that code.
                updateManager.startUpdateFlowForResult(info, app, AppUpdateOptions.defaultOptions(0), requestCode);
            } catch (IntentSender.SendIntentException e) {
                // invoke cannot declare the checked SendIntentException, so it is wrapped and
                // rethrown unchecked.
                throw new IllegalStateException(e);
            }
        }
        // Both paths return Unit.
        return Unit.INSTANCE;
    }

    public ActivityEventHandler(AppActivity activity) {
        super(1);
        this.activity = activity;
    }
}
