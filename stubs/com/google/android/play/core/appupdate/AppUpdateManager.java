// Stand-in for Play's in-app update service (AppUpdateManager, made by AppUpdateManagerFactory).
// This host has no Play Store to ask, so the update info it gives says that no update is
// available.
package com.google.android.play.core.appupdate;

import qa.o_2;

public interface AppUpdateManager {
    o_2 getAppUpdateInfo();
}
