/*
 * Work item posted to the service handler. run asks the remote IUpdateService for update info,
 * passing the service's context, the request params from createRequestParams and an
 * UpdateInfoCallback that carries the completion source.
 */
package app.update;

import android.os.RemoteException;

import playcore.IUpdateService;
import playcore.TaskBase;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestUpdateInfoTask extends TaskBase {
    public final TaskCompletionSource completion;
    public final String packageName;
    public final AppUpdateService service;

    public RequestUpdateInfoTask(AppUpdateService appUpdateService, TaskCompletionSource taskCompletionSource, String packageName, TaskCompletionSource completion) {
        super(taskCompletionSource);
        this.service = appUpdateService;
        this.packageName = packageName;
        this.completion = completion;
    }

    @Override
    public final void run() {
        // Reads playCoreService.updateService; requestAppUpdateInfo posts this task only after
        // checking that playCoreService is non-null.
        try {
            AppUpdateService appUpdateService = this.service;
            ((IUpdateService) appUpdateService.playCoreService.updateService).requestUpdateInfo(appUpdateService.context, AppUpdateService.createRequestParams(appUpdateService, this.packageName), new UpdateInfoCallback(this.service, this.completion, this.packageName));
        } catch (RemoteException e) {
            // A RemoteException from the binder call fails the Task with a RuntimeException
            // wrapping it, so callers see the error through the Task.
            AppUpdateService.logger.error(e, "requestUpdateInfo(%s)", this.packageName);
            this.completion.setException(new RuntimeException(e));
        }
    }

}
