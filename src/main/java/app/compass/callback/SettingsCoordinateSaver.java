/*
 * Runs when a dialog closes. For kind 0 it saves the index of the selected label in
 * coordinatesFormats under coordinates_format and then refreshes the settings row. Otherwise it
 * hands its stored dialog, not the argument, to the Function1 in target, and does nothing when
 * target is null.
 */
package app.compass.callback;

import android.app.Application;

import com.fenvaro.compass2.ui.activity.SettingsActivity;

import base.BaseDialogFragment;
import app.compass.dialog.SelectionDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import app.prayer.AppSettings;

/**
 * Kind 0 saves the coordinate format from a SelectionDialog. Any other kind forwards to an
 * optional Function1 held in target.
 */
public final class SettingsCoordinateSaver implements Function1 {
    public final int kind;
    public final Object target;
    /**
     * Held for both kinds; kind 0 casts it to SelectionDialog to read selectedValue.
     */
    public final BaseDialogFragment dialog;

    public SettingsCoordinateSaver(Object target, BaseDialogFragment dialog, int kind) {
        this.kind = kind;
        this.target = target;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                BaseDialogFragment confirmedDialog = (BaseDialogFragment) obj;
                Intrinsics.checkNotNullParameter(confirmedDialog, "it");
                SettingsActivity settingsActivity = (SettingsActivity) target;
                Application application = settingsActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                // Unlike the prayer settings, the index itself is stored: with labels [dd, dm,
                // dms] and dm selected, 1 is saved, and a label that is not found saves -1.
                AppSettings.lock.getInstance(application).getPrefs().edit().putInt("coordinates_format", ArraysKt.indexOf((String[]) settingsActivity.coordinatesFormats.getValue(), ((SelectionDialog) dialog).selectedValue)).apply();
                settingsActivity.updateCoordinatesFormat();
                return unit;
            default:
                BaseDialogFragment receivedDialog = (BaseDialogFragment) obj;
                Intrinsics.checkNotNullParameter(receivedDialog, "it");
                Function1 resultCallback = (Function1) target;
                if (resultCallback != null) {
                    resultCallback.invoke(dialog);
                }
                return unit;
        }
    }
}
