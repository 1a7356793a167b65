/*
 * Builds the rating prompt as an AlertDialog from the fragment's arguments. Both strings are read
 * once in onCreateDialog and captured by the button lambdas, which act on the hosting activity
 * when clicked.
 */
package net.fenvaro.android.xmlparser.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.n_2;

import com.fenvaro.compass.qiblafinder.R;

import net.fenvaro.android.xmlparser.feedback.FeedbackActivity;

import rating.RateHelper;

/**
 * Asks for a rating. Rate opens the store page of gift_name ("" = this app) and stores APP_RATE;
 * Feedback writes to email instead; Later closes.
 */
public class RateDialog extends n_2 {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireArguments throws if no arguments were set; an absent key reads as an empty
        // string.
        String packageName = requireArguments().getString("gift_name", "");
        String email = requireArguments().getString("email", "");
        // The Later button has no listener, so all it does is the dialog's default dismissal.
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.promotion_rate_title)
                .setMessage(R.string.promotion_rate_message)
                .setPositiveButton(R.string.promotion_rate_ok, (dialog, which) -> RateHelper.rate(requireActivity(), packageName))
                .setNeutralButton(R.string.promotion_feedback_title, (dialog, which) -> FeedbackActivity.mail(requireActivity(), email, ""))
                .setNegativeButton(R.string.promotion_rate_later, null)
                .create();
    }
}
