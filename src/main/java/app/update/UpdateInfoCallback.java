/*
 * Carries what is needed to finish an update-info request: the owning service, the completion
 * source of its Task and the package name. It declares only a constructor that stores these.
 */
package app.update;

import playcore.CallbackBase;
import playcore.ServiceLogger;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class UpdateInfoCallback extends CallbackBase {
    public final AppUpdateService appUpdateService;
    public final AppUpdateService owner;
    public final ServiceLogger logger;
    public final TaskCompletionSource completion;
    public final String packageName;

    public UpdateInfoCallback(AppUpdateService appUpdateService, TaskCompletionSource completion, String packageName) {
        super();
        this.appUpdateService = appUpdateService;
        // Its own logger, tagged with a fixed name, separate from the service's logger.
        this.logger = new ServiceLogger("OnRequestInstallCallback");
        // owner and appUpdateService are set from the same argument and always refer to the same
        // service.
        this.owner = appUpdateService;
        this.completion = completion;
        this.packageName = packageName;
    }
}
