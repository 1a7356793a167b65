package net.fenvaro.android.xmlparser.update;

import android.app.Activity;
import android.widget.Toast;

import com.fenvaro.compass.qiblafinder.R;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

import ads.AppUpdateCallback;
import app.ads.util.AdsUtils;

/**
 * Check for update: asks Play's in-app update service whether a newer version is out. When one
 * is, the store page opens; otherwise a toast says the app is up to date.
 */
public class UpdateManager {
    public void checkInAppUpdate(Activity activity) {
        AppUpdateManager updateService = AppUpdateManagerFactory.create(activity);
        Task<AppUpdateInfo> infoTask = updateService.getAppUpdateInfo();
        infoTask.addOnCompleteListener(new AppUpdateCallback(this, infoTask, activity, updateService, 2));
    }

    /** The answer of the update service, handed on by AppUpdateCallback. */
    public static void onUpdateInfo(UpdateManager manager, Task<AppUpdateInfo> infoTask, Activity activity, AppUpdateManager updateService, Task<AppUpdateInfo> task) {
        if (task.isSuccessful()
                && task.getResult().updateAvailability() == AppUpdateInfo.UPDATE_AVAILABLE) {
            AdsUtils.openStorePage(activity, activity.getPackageName(), "");
        } else {
            Toast.makeText(activity, R.string.promotion_update_latest, Toast.LENGTH_SHORT).show();
        }
    }
}
