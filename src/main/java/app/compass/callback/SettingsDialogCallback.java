/*
 * Prepares settings dialogs for SettingsActivity and reacts when they close, by kind. Kinds 0, 3
 * and any other value receive a freshly built dialog and attach a dismissCallback to it. A
 * PrayerOffsetDialog gets kind 1, a LocationProviderDialog gets kind 2, and a SelectionDialog gets
 * a SettingsCoordinateSaver and is filled with a title and options. Kinds 1 and 2 are those
 * dismiss callbacks: each refreshes the matching row, and kind 1 also reschedules prayer alarms.
 */
package app.compass.callback;

import android.app.Application;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.SettingsActivity;

import base.BaseDialogFragment;
import app.compass.dialog.LocationProviderDialog;
import app.compass.dialog.PrayerOffsetDialog;
import app.compass.dialog.SelectionDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.prayer.AppSettings;
import app.prayer.PrayerAlarmManager;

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
        switch (this.kind) {
            case 0:
                PrayerOffsetDialog offsetDialog = (PrayerOffsetDialog) obj;
                Intrinsics.checkNotNullParameter(offsetDialog, "dialog");
                // The dismiss step is a new instance with kind 1 that shares the same activity.
                offsetDialog.dismissCallback = new SettingsDialogCallback(activity, 1);
                return unit;
            case 1:
                BaseDialogFragment confirmedOffsetDialog = (BaseDialogFragment) obj;
                Intrinsics.checkNotNullParameter(confirmedOffsetDialog, "it");
                activity.updatePrayerOffsets();
                Application application = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                PrayerAlarmManager.lock.getInstance(application).rescheduleAlarms();
                return unit;
            case 2:
                BaseDialogFragment confirmedProviderDialog = (BaseDialogFragment) obj;
                Intrinsics.checkNotNullParameter(confirmedProviderDialog, "it");
                activity.updateLocationProvider();
                return unit;
            case 3:
                SelectionDialog selectionDialog = (SelectionDialog) obj;
                Intrinsics.checkNotNullParameter(selectionDialog, "dialog");
                selectionDialog.dismissCallback = new SettingsCoordinateSaver(activity, selectionDialog, 0);
                String title = activity.getString(R.string.compass_coordinates_format);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                selectionDialog.setTitle(title);
                String[] options = (String[]) activity.coordinatesFormats.getValue();
                String[] formatLabels = (String[]) activity.coordinatesFormats.getValue();
                Application formatContext = activity.getApplication();
                Intrinsics.checkNotNullExpressionValue(formatContext, "getApplication(...)");
                // With nothing stored, index 2 selects the third label, so the array needs at
                // least three entries; a stored -1 or an index past the end throws
                // ArrayIndexOutOfBoundsException.
                int selectedIndex = AppSettings.lock.getInstance(formatContext).getPrefs().getInt("coordinates_format", 2);
                Intrinsics.checkNotNullExpressionValue(formatLabels[selectedIndex], "get(...)");
                // The preselected label is passed with the full option array, and both are read
                // from coordinatesFormats.
                selectionDialog.addOptions(formatLabels[selectedIndex], options);
                return unit;
            default:
                LocationProviderDialog providerDialog = (LocationProviderDialog) obj;
                Intrinsics.checkNotNullParameter(providerDialog, "dialog");
                providerDialog.dismissCallback = new SettingsDialogCallback(activity, 2);
                return unit;
        }
    }
}
