package app.update;

import android.app.Activity;

import tasks.Task;

public interface AppUpdateManager {

    Task<AppUpdateInfo> requestAppUpdateInfo();

    /**
     * False means no flow was launched.
     */
    @Deprecated
    boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, Activity activity);

}
