package callback;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.compass2.ui.activity.AppGuideActivity;
import com.fenvaro.compass2.ui.activity.MainActivity;

import core.AppContextHolder;

import net.fenvaro.android.xmlparser.PrivacyActivity;

/**
 * The app's click handlers, chosen by kind: 4 is the guide's Next button, 6 the terms screen's
 * privacy-policy link.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            // Next: the following page, or on the last page the end of the guide.
            AppGuideActivity activity = (AppGuideActivity) target;
            ViewPager2 pager = activity.getBinding().guidePager;
            int next = pager.getCurrentItem() + 1;
            if (pager.getAdapter() != null && next < pager.getAdapter().getItemCount()) {
                pager.setCurrentItem(next);
            } else {
                SharedPreferences.Editor editor = AppContextHolder.preferencesLazy.getValue().edit();
                editor.putBoolean("is_app_first_start", false);
                editor.apply();
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
            }
        } else if (kind == 6) {
            // The privacy policy, as the settings screen opens it.
            Activity activity = (Activity) target;
            Intent intent = new Intent(activity, PrivacyActivity.class);
            intent.putExtra("privacy_url", "https://policy.example/privacy");
            activity.startActivity(intent);
        }
    }
}
