/*
 * Applies the choice made in the level calibration dialog. Kind 0 resets the X and Y offsets to
 * zero, and any other kind sets them to the negated current readings. Either way the dialog is
 * dismissed, the offsets are written onto the LevelActivity, and they are then saved as
 * level_calibrate_x and level_calibrate_y in the AppSettings preferences.
 */
package app.compass.callback;

import android.app.Application;

import base.BaseDialogFragment;
import app.compass.dialog.TextTipDialog;
import app.prayer.AppSettings;

import com.fenvaro.compass2.ui.activity.LevelActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CalibrateAction implements Function1 {
   /**
    * 0 means reset; every other value calibrates from the current readings.
    */
   public final int kind;

   public final TextTipDialog dialog;
   public final LevelActivity activity;

   public CalibrateAction(TextTipDialog dialog, LevelActivity activity, int kind) {
      this.kind = kind;
      this.dialog = dialog;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object o) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0:
            BaseDialogFragment resetDialog = (BaseDialogFragment) o;
            // The dialog passed in is only null-checked; the one dismissed is the dialog given to
            // the constructor.
            Intrinsics.checkNotNullParameter(resetDialog, "it");
            dialog.dismiss();
            // The activity fields are set before saving, so the saved floats match what the
            // activity now holds; apply writes to disk asynchronously.
            activity.calibrateX = 0.0f;
            activity.calibrateY = 0.0f;
            Application resetXContext = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(resetXContext, "getApplication(...)");
            AppSettings resetXSettings = AppSettings.lock.getInstance(resetXContext);
            resetXSettings.getPrefs().edit().putFloat("level_calibrate_x", activity.calibrateX).apply();
            Application resetYContext = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(resetYContext, "getApplication(...)");
            AppSettings resetYSettings = AppSettings.lock.getInstance(resetYContext);
            resetYSettings.getPrefs().edit().putFloat("level_calibrate_y", activity.calibrateY).apply();
            return unit;
         default:
            BaseDialogFragment calibrateDialog = (BaseDialogFragment) o;
            Intrinsics.checkNotNullParameter(calibrateDialog, "it");
            dialog.dismiss();
            // readings[0] feeds X and readings[1] feeds Y, each negated; for example, readings of
            // 2.5 and -1.0 give offsets of -2.5 and 1.0.
            activity.calibrateX = -activity.readings[0];
            activity.calibrateY = -activity.readings[1];
            Application calibrateXContext = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(calibrateXContext, "getApplication(...)");
            AppSettings calibrateXSettings = AppSettings.lock.getInstance(calibrateXContext);
            calibrateXSettings.getPrefs().edit()
                    .putFloat("level_calibrate_x", activity.calibrateX).apply();

            Application calibrateYContext = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(calibrateYContext, "getApplication(...)");
            AppSettings calibrateYSettings = AppSettings.lock.getInstance(calibrateYContext);
            calibrateYSettings.getPrefs().edit()
                    .putFloat("level_calibrate_y", activity.calibrateY).apply();

            return unit;
      }
   }
}
