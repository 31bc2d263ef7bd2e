/*
 * Implements the manager on top of an AppUpdateService. requestAppUpdateInfo posts a
 * RequestUpdateInfoTask to the PlayCoreService handler and returns the Task of a completion source
 * that the request later completes. startUpdateFlowForResult takes an AppUpdateInfo from that Task
 * and starts its immediate-type intent from an activity. Info must therefore be fetched before a
 * flow can start, and each AppUpdateInfo starts at most one flow.
 */
package app.update;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.install.InstallException;

import java.util.Objects;

import playcore.PlayCoreService;
import playcore.RequestUpdateInfoRunnable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

public final class AppUpdateManagerImpl implements AppUpdateManager {
    public final Context context;
    public final AppUpdateService manager;

    public AppUpdateManagerImpl(AppUpdateService appUpdateService, Context context) {
        new Handler(Looper.getMainLooper());
        this.manager = appUpdateService;
        this.context = context;
    }

    @Override
    public final Task<AppUpdateInfo> requestAppUpdateInfo() {
        AppUpdateService appUpdateService = this.manager;
        String packageName = this.context.getPackageName();
        Task<AppUpdateInfo> task;
        // With no service bound, the Task fails at once with InstallException code -9, and nothing
        // is posted.
        if (appUpdateService.playCoreService == null) {
            AppUpdateService.logger.error("onError(%d)", -9);
            task = Tasks.forException(new InstallException(-9));
        } else {
            AppUpdateService.logger.debug("requestUpdateInfo(%s)", packageName);
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
            PlayCoreService playCoreService = appUpdateService.playCoreService;
            // One completion source fills both slots: it is the source TaskBase receives and the
            // one the task and its callback complete.
            RequestUpdateInfoTask requestTask = new RequestUpdateInfoTask(appUpdateService, taskCompletionSource, packageName, taskCompletionSource);
            Objects.requireNonNull(playCoreService);
            // The request runs on the service handler's thread, not the caller's; the returned
            // Task completes later from there.
            playCoreService.getHandler().post(new RequestUpdateInfoRunnable(playCoreService, taskCompletionSource, taskCompletionSource, requestTask));
            task = taskCompletionSource.task;
        }
        return task;
    }

    @Override
    public final boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, Activity activity) {
        // create(1) always yields allowAssetPackDeletion false, so pendingIntentFor can only
        // return immediateIntent here, never the immediate fallback.
        AppUpdateOptions create = AppUpdateOptions.create(1);
        if (activity == null || appUpdateInfo == null || appUpdateInfo.pendingIntentFor(create) == null || appUpdateInfo.updateFlowStarted) {
            return false;
        }
        // The flag is set before launching, so a launch that throws still leaves this info marked
        // as used.
        appUpdateInfo.updateFlowStarted = true;
        try {
            // Request code 505 is what the activity's onActivityResult receives; no fill-in intent
            // and zero flags are passed.
            activity.startIntentSenderForResult(appUpdateInfo.pendingIntentFor(create).getIntentSender(), 505, null, 0, 0, 0, null);
        } catch (IntentSender.SendIntentException e) {
            // The checked SendIntentException escapes unwrapped, and the method declares no throws
            // clause.
            throw sneakyThrow(e);
        }
        return true;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Returning RuntimeException lets callers write "throw sneakyThrow(e)" so the compiler
        // treats the branch as ending.
        throw (T) thrown;
    }
}
