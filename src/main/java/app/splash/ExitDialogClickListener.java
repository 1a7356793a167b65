/*
 * Handles a dialog button for the reinstall activity. Mode 0 closes the task's activities and ends
 * the process; any other mode first starts a reinstall through ReinstallHelper and then does the
 * same.
 */
package app.splash;

import android.content.DialogInterface;

import net.fenvaro.android.xmlparser.activity.ReInstallActivity;

import reinstall.ReinstallHelper;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    public final ReInstallActivity activity;

    public final int mode;

    public ExitDialogClickListener(ReInstallActivity reInstallActivity, int i) {
        this.mode = i;
        this.activity = reInstallActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ReInstallActivity reInstallActivity = this.activity;
        switch (this.mode) {
            case 0: {
                reInstallActivity.finishAffinity();
                // finishAffinity only finishes the activities, so System.exit(0) is what ends the
                // whole process; no code after it runs.
                System.exit(0);
                break;
            }
            default: {
                reInstallActivity.getClass();
                // This runs before finishAffinity and System.exit, because once the process exits
                // no further call can run.
                ReinstallHelper.startReinstall(reInstallActivity);
                reInstallActivity.finishAffinity();
                System.exit(0);
                break;
            }
        }
    }
}
