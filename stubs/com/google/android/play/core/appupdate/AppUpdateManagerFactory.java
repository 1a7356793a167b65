// Stand-in for Play's AppUpdateManagerFactory: create gives an AppUpdateManager that answers that
// no update is available.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.gms.tasks.CompletedTask;

public final class AppUpdateManagerFactory {
    public static AppUpdateManager create(Context context) {
        return () -> new CompletedTask<>(new AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE));
    }
}
