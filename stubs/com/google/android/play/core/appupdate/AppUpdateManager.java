// Stand-in for Play's in-app update service (AppUpdateManager, made by AppUpdateManagerFactory).
// This host has no Play Store to ask, so the update info it gives says that no update is
// available.
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;

public interface AppUpdateManager {
    Task<AppUpdateInfo> getAppUpdateInfo();
}
