// Stand-in for Play's in-app update service (AppUpdateManager, as the shrunk build calls it). This
// host has no Play Store to ask, so the update info it gives says that no update is available.
package com.google.android.play.core.appupdate;

import android.content.Context;

import qa.o_2;

public final class f_2 {
    public f_2(Context context) {
    }

    public o_2 getAppUpdateInfo() {
        return new o_2(new AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE));
    }
}
