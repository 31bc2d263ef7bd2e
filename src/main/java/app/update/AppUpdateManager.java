/*
 * Contract for fetching update info asynchronously and launching the update flow from an activity.
 */
package app.update;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public interface AppUpdateManager {

    Task<AppUpdateInfo> requestAppUpdateInfo();

    @Deprecated
    boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, Activity activity);

}
