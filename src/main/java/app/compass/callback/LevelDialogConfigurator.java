/*
 * Fills in a TextTipDialog for the level screen. Kind 0 builds a one-button error tip with the
 * main color on its positive button. Any other kind builds the calibration dialog with a red reset
 * option, a cancel button and a calibrate button. It then wires CalibrateAction kind 0 to reset
 * and kind 1 to calibrate. Texts come from the activity's string resources, and every card or text
 * view is null-checked, so unbound views are skipped without error.
 */
package app.compass.callback;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import app.compass.dialog.TextTipDialog;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.LevelActivity;
import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LevelDialogConfigurator implements Function1 {

   public final LevelActivity activity;
   /**
    * 0 selects the error tip; every other value selects the calibration dialog.
    */
   public final int kind;

   public LevelDialogConfigurator(LevelActivity levelActivity, int type) {
      this.kind = type;
      this.activity = levelActivity;
   }

   @Override
   public final Object invoke(Object o) {
      Unit unit = Unit.INSTANCE;
      switch (this.kind) {
         case 0:
            TextTipDialog dialogErrorTip = (TextTipDialog) o;
            Intrinsics.checkNotNullParameter(dialogErrorTip, "dialog");
            // Title and content are set before configureSingleButton, and only then is the
            // positive button colored.
            String tipTitle = activity.getString(R.string.compass_tip);
            Intrinsics.checkNotNullExpressionValue(tipTitle, "getString(...)");
            dialogErrorTip.setTitleText(tipTitle);
            String tipContent = activity.getString(R.string.compass_level_error_tips);
            Intrinsics.checkNotNullExpressionValue(tipContent, "getString(...)");
            dialogErrorTip.setContentText(tipContent);
            dialogErrorTip.configureSingleButton();
            dialogErrorTip.setPositiveTextColor(activity.getColor(R.color.main));
            // The ripple color is only applied when positiveCard exists.
            ColorStateList positiveRipple = ColorStateList.valueOf(activity.getColor(R.color.dialog_operate_menu_positive_button_bg));
            Intrinsics.checkNotNullExpressionValue(positiveRipple, "valueOf(...)");
            MaterialCardView positiveCard = dialogErrorTip.positiveCard;
            if (positiveCard != null) {
               positiveCard.setRippleColor(positiveRipple);
            }
            return unit;
         default:
            TextTipDialog dialogCalibrate = (TextTipDialog) o;
            Intrinsics.checkNotNullParameter(dialogCalibrate, "dialog");
            String calibrateTitle = activity.getString(R.string.compass_calibrate_title);
            Intrinsics.checkNotNullExpressionValue(calibrateTitle, "getString(...)");
            dialogCalibrate.setTitleText(calibrateTitle);
            String calibrateMessage = activity.getString(R.string.compass_calibrate_message);
            Intrinsics.checkNotNullExpressionValue(calibrateMessage, "getString(...)");
            dialogCalibrate.setContentText(calibrateMessage);
            // An empty or null reset label hides both the neutral card and its text. Otherwise the
            // text is set and both are shown. The color and ripple steps after this run in either
            // case.
            String resetLabel = activity.getString(R.string.compass_reset);
            if (resetLabel == null || resetLabel.length() == 0) {
               MaterialCardView neutralCard = dialogCalibrate.neutralCard;
               if (neutralCard != null) {
                  neutralCard.setVisibility(View.GONE);
               }

               TextView neutralText = dialogCalibrate.neutralText;
               if (neutralText != null) {
                  neutralText.setVisibility(View.GONE);
               }
            } else {
               TextView tvRestore = dialogCalibrate.neutralText;
               if (tvRestore != null) {
                  tvRestore.setText(resetLabel);
               }

               MaterialCardView restoreCard = dialogCalibrate.neutralCard;
               if (restoreCard != null) {
                  restoreCard.setVisibility(View.VISIBLE);
               }
               TextView restoreText = dialogCalibrate.neutralText;
               if (restoreText != null) {
                  restoreText.setVisibility(View.VISIBLE);
               }
            }

            // The neutral text is turned red whether it is shown or hidden.
            TextView tvRestore = dialogCalibrate.neutralText;
            if (tvRestore != null) {
               tvRestore.setTextColor(Color.RED);
            }

            // These colors come from the dialog's own context through requireContext, which throws
            // IllegalStateException if the dialog is not yet attached.
            ColorStateList neutralRipple = ColorStateList.valueOf(dialogCalibrate.requireContext().getColor(R.color.dialog_operate_menu_neutral_button_bg));
            Intrinsics.checkNotNullExpressionValue(neutralRipple, "valueOf(...)");
            MaterialCardView restore = dialogCalibrate.neutralCard;
            if (restore != null) {
               restore.setRippleColor(neutralRipple);
            }

            // configureCancelButton runs before the cancel card gets its ripple.
            dialogCalibrate.configureCancelButton();
            ColorStateList cancelRipple = ColorStateList.valueOf(dialogCalibrate.requireContext().getColor(R.color.dialog_operate_menu_button_bg));
            Intrinsics.checkNotNullExpressionValue(cancelRipple, "valueOf(...)");
            MaterialCardView cancelCard = dialogCalibrate.cancelCard;
            if (cancelCard != null) {
               cancelCard.setRippleColor(cancelRipple);
            }

            // The positive button gets the compass_calibrate label and the main color, read again
            // from the dialog's context.
            dialogCalibrate.setPositiveText(activity.getString(R.string.compass_calibrate));
            dialogCalibrate.setPositiveTextColor(dialogCalibrate.requireContext().getColor(R.color.main));
            ColorStateList calibrateRipple = ColorStateList.valueOf(dialogCalibrate.requireContext().getColor(R.color.dialog_operate_menu_positive_button_bg));
            Intrinsics.checkNotNullExpressionValue(calibrateRipple, "valueOf(...)");
            MaterialCardView calibrateCard = dialogCalibrate.positiveCard;
            if (calibrateCard != null) {
               calibrateCard.setRippleColor(calibrateRipple);
            }

            // Both listeners hold this dialog and activity. The neutral button's listener zeroes
            // the stored offsets, and the positive button's listener stores the negated current
            // readings.
            dialogCalibrate.resetListener = new CalibrateAction(dialogCalibrate, activity, 0);
            dialogCalibrate.calibrateListener = new CalibrateAction(dialogCalibrate, activity, 1);
            return unit;
      }
   }
}
