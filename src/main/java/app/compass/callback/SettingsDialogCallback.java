package app.compass.callback;

import android.app.Application;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.SettingsActivity;

import base.BaseDialogFragment;
import app.compass.dialog.LocationProviderDialog;
import app.compass.dialog.PrayerOffsetDialog;
import app.compass.dialog.SelectionDialog;
import app.prayer.PrayerAlarmManagerHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.prayer.AppSettings;
import app.prayer.PrayerAlarmManager;

/**
 * Dialog wiring for SettingsActivity. Kinds 0, 3 and other prepare a dialog. Kinds 1 and 2 are
 * only installed by those as confirm listeners.
 */
public final class SettingsDialogCallback implements Function1 {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsDialogCallback(SettingsActivity settingsActivity, int kind) {
        this.kind = kind;
        this.activity = settingsActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SettingsActivity settingsActivity = this.activity;
        switch (this.kind) {
            case 0:
                BaseDialogFragment baseDialogFragment = (PrayerOffsetDialog) obj;
                Intrinsics.checkNotNullParameter(baseDialogFragment, "dialog");
                // On confirm, kind 1 runs, which saves the offsets and reschedules alarms.
                baseDialogFragment.dismissCallback = new SettingsDialogCallback(settingsActivity, 1);
                return unit;
            case 1:
                BaseDialogFragment baseDialogFragment2 = (BaseDialogFragment) obj;
                Intrinsics.checkNotNullParameter(baseDialogFragment2, "it");
                // Offsets are updated first, and only then are alarms rescheduled.
                settingsActivity.updatePrayerOffsets();
                PrayerAlarmManagerHolder lock2 = PrayerAlarmManager.lock;
                Application application = settingsActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                lock2.getInstance(application).rescheduleAlarms();
                return unit;
            case 2:
                BaseDialogFragment baseDialogFragment3 = (BaseDialogFragment) obj;
                Intrinsics.checkNotNullParameter(baseDialogFragment3, "it");
                settingsActivity.updateLocationProvider();
                return unit;
            case 3:
                SelectionDialog selectionDialog = (SelectionDialog) obj;
                Intrinsics.checkNotNullParameter(selectionDialog, "dialog");
                // On confirm, the position of the chosen label is saved to coordinates_format.
                selectionDialog.dismissCallback = new SettingsCoordinateSaver(settingsActivity, selectionDialog, 0);
                String string = settingsActivity.getString(R.string.compass_coordinates_format);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                selectionDialog.setTitle(string);
                // options and formatLabels come from the same lazy value. The preselected label is
                // found in it by the stored index.
                String[] options = (String[]) settingsActivity.coordinatesFormats.getValue();
                String[] formatLabels = (String[]) settingsActivity.coordinatesFormats.getValue();
                Application application2 = settingsActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application2, "getApplication(...)");
                // The stored index defaults to 2 (DMS). A stored value outside 0..2 throws
                // ArrayIndexOutOfBoundsException on the next line.
                int selectedIndex = AppSettings.lock.getInstance(application2).getPrefs().getInt("coordinates_format", 2);
                Intrinsics.checkNotNullExpressionValue(formatLabels[selectedIndex], "get(...)");
                selectionDialog.addOptions(formatLabels[selectedIndex], options);
                return unit;
            default:
                BaseDialogFragment baseDialogFragment5 = (LocationProviderDialog) obj;
                Intrinsics.checkNotNullParameter(baseDialogFragment5, "dialog");
                // On confirm, kind 2 runs, which applies the chosen location provider.
                baseDialogFragment5.dismissCallback = new SettingsDialogCallback(settingsActivity, 2);
                return unit;
        }
    }
}
