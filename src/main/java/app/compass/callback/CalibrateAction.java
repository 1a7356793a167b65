package app.compass.callback;

import android.app.Application;

import base.BaseDialogFragment;
import app.compass.dialog.TextTipDialog;
import app.prayer.AppSettings;
import app.prayer.AppSettingsProvider;

import com.fenvaro.compass2.ui.activity.LevelActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Calibration dialog button handler. Kind 0 resets the level offsets to zero, and any other kind
 * stores the current readings as offsets. Both close the dialog first and persist to
 * level_calibrate_x and level_calibrate_y.
 */
public final class CalibrateAction implements Function1 {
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
            BaseDialogFragment it = (BaseDialogFragment) o;
            Intrinsics.checkNotNullParameter(it, "it");
            dialog.dismiss();
            // The activity fields are set before saving because the stored values are read back
            // from them.
            activity.calibrateX = 0.0f;
            activity.calibrateY = 0.0f;
            AppSettingsProvider holder = AppSettings.lock;

            Application application = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
            AppSettings settings = holder.getInstance(application);
            // apply() writes asynchronously, while the in-memory fields already hold the new
            // values.
            settings.getPrefs().edit().putFloat("level_calibrate_x", activity.calibrateX).apply();
            Application application2 = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application2, "getApplication(...)");
            AppSettings settings2 = holder.getInstance(application2);
            settings2.getPrefs().edit().putFloat("level_calibrate_y", activity.calibrateY).apply();
            return unit;
         default:
            BaseDialogFragment it2 = (BaseDialogFragment) o;
            Intrinsics.checkNotNullParameter(it2, "it");
            dialog.dismiss();
            // Offsets are the negated current readings, so a reading of 2.5 on x stores -2.5.
            activity.calibrateX = -activity.readings[0];
            activity.calibrateY = -activity.readings[1];
            AppSettingsProvider holder2 = AppSettings.lock;

            Application application3 = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application3, "getApplication(...)");
            AppSettings appSettings = holder2.getInstance(application3);
            appSettings.getPrefs().edit()
                    .putFloat("level_calibrate_x", activity.calibrateX).apply();

            Application application4 = activity.getApplication();
            Intrinsics.checkNotNullExpressionValue(application4, "getApplication(...)");
            AppSettings appSettings2 = holder2.getInstance(application4);
            appSettings2.getPrefs().edit()
                    .putFloat("level_calibrate_y", activity.calibrateY).apply();

            return unit;
      }
   }
}
