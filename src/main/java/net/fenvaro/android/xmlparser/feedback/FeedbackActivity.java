package net.fenvaro.android.xmlparser.feedback;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.compass.qiblafinder.R;

import feedback.FeedbackProvider;

/** Feedback: the user's text goes out as an e-mail to the app's contact address. */
public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener {
    private EditText contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        contentView = findViewById(R.id.feedback_content_et);
        findViewById(R.id.feedback_send_btn).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String text = contentView.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.promotion_feedback_empty, Toast.LENGTH_SHORT).show();
        } else if (mail(this, ((FeedbackProvider) getApplication()).getContactInfo().getEmail(), text)) {
            finish();
        }
    }

    /** Opens the user's mail app on a message to email; false when there is none. */
    public static boolean mail(Activity activity, String email, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
        intent.putExtra(Intent.EXTRA_SUBJECT,
                activity.getString(R.string.promotion_feedback_subject, activity.getString(R.string.app_name)));
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {
            activity.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, R.string.promotion_no_mail_app, Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
