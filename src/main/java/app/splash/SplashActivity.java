/*
 * Base launch screen that either shows a terms panel or runs an ad-aware countdown before calling
 * onAdClosed and finishing. While the stored flag is true (it defaults to true), onCreate builds
 * the terms text with a privacy link and a permission list. Tapping start stores false, swaps to
 * the launcher layout and leaves startup to consent callbacks. Otherwise onCreate starts a
 * SplashCountDownTimer, the first window focus calls loadAd, and the timer uses shouldShowAd and
 * showAdOrFinish to show a ready app-open ad or interstitial and close. onPause and onResume
 * cancel and restart the timer; subclasses must be LauncherActivity because of the casts.
 */
package app.splash;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdsHelper;
import ads.AppUpdateCallback;
import ads.ConsentRequestListener;

import app.feature.SplashDispatchHolder;
import app.permission.PermissionHelper;

import api.AdsApplication;

import callback.ClickHandler;
import callback.PostedTask;

import callbacks.DispatchCallback;

import compat.WindowAttributesHelper;

import configutil.ConfigRequests;

import kotlin.jvm.internal.Ref;

import spans.LinkClickSpan;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.LauncherActivity;
import com.google.android.ump.ConsentRequestParameters;

import java.util.ArrayList;
import java.util.Arrays;

import net.fenvaro.android.xmlparser.application.AbstractApplication;

import util.AppUtils;

public abstract class SplashActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Set only in loadAd, once ads may be shown. While it is false, SplashCountDownTimer never
     * ends the splash early and waits for onFinish.
     */
    public boolean adReady;
    /**
     * Makes onWindowFocusChanged call loadAd at most once per instance, even though focus can be
     * gained many times.
     */
    public boolean adRequested;
    /**
     * True while the terms panel is shown. On that path onCreate starts no countdown, and focus
     * changes never call loadAd for this instance.
     */
    public boolean showTerms;
    public RelativeLayout containerLayout;

    public ScrollView termsScrollView;
    public TextView termsContentTextView;
    public Button startButton;

    public Button exitButton;
    /**
     * Null until startCountdown runs and again after onPause; onResume relies on that null to
     * decide whether to start a new timer.
     */
    public SplashCountDownTimer splashTimer;
    /**
     * Length of a countdown restarted by onResume. The timer subtracts it from adTimeout to get
     * the remaining time at which the splash may close early.
     */
    public long splashDuration;
    /**
     * Length of the first countdown from onCreate. With 6000 and 4000, the early-close threshold
     * is 6000 - 4000 = 2000 ms remaining.
     */
    public long adTimeout;
    /**
     * Set only on the path without terms; it gates the pause and resume handling of the timer.
     */
    public boolean timerEnabled;
    public boolean adPendingEnabled;
    public boolean adPreloadEnabled;
    public boolean autoFinishEnabled;

    /**
     * With includeInterstitial true, either a ready interstitial or a ready app-open ad counts; with
     * includeInterstitial false, only a ready app-open ad does.
     */
    public static boolean shouldShowAd(SplashActivity activity, boolean includeInterstitial) {
        if (!includeInterstitial) {
            return AppUtils.getAdsHelper(activity.getApplication()).isAppOpenAdReady(activity);
        } else {
            return AppUtils.getAdsHelper(activity.getApplication()).hasInterstitialReady() || AppUtils.getAdsHelper(activity.getApplication()).isAppOpenAdReady(activity);
        }
    }

    /**
     * Shows at most one ad, preferring a ready app-open ad over a ready interstitial. Every branch
     * calls onAdClosed and finish. The app-open ad is shown before finish, while the interstitial
     * is shown after it.
     */
    public static void showAdOrFinish(SplashActivity activity) {
        if (AppUtils.getAdsHelper(activity.getApplication()).isAppOpenAdReady(activity)) {
            activity.onAdClosed();
            if (AppUtils.getAdsHelper(activity.getApplication()).isAppOpenAdReady(activity)) {
                AppUtils.getAdsHelper(activity.getApplication());
            }
            AppUtils.getAdsHelper(activity.getApplication()).showAppOpenAd(activity);
            activity.finish();
        } else if (AppUtils.getAdsHelper(activity.getApplication()).hasInterstitialReady()) {
            activity.onAdClosed();
            activity.finish();
            if (AppUtils.getAdsHelper(activity.getApplication()).showInterstitial(activity, null)) {
                AppUtils.getAdsHelper(activity.getApplication());
            }
        } else {
            activity.onAdClosed();
            activity.finish();
        }
    }

    /**
     * Starts a consent update and, if ads can be shown, initialises the ad SDK and begins loading
     * both ad kinds for the countdown to check.
     */
    public final void loadAd() {
        AdsHelper adsHelper = AppUtils.getAdsHelper(getApplication());
        ConsentRequestParameters request = ConfigRequests.from(adsHelper.application);
        ConsentRequestListener successListener = new ConsentRequestListener(0);
        ConsentRequestListener failureListener = new ConsentRequestListener(1);
        adsHelper.consentInformation.requestConsentInfoUpdate(this, request, successListener, failureListener);

        // requestConsentInfoUpdate reports through its listeners later, so this check does not
        // wait for the result of the request above.
        if (adsHelper.canShowAds()) {
            AppUtils.getAdsHelper(getApplication()).initSdk();
            this.adReady = true;

            // Preloads only when no interstitial is ready or loaded, so repeated calls do not
            // start duplicate loads.
            if (!AppUtils.getAdsHelper(getApplication()).hasInterstitialReady() && !AppUtils.getAdsHelper(getApplication()).isInterstitialLoaded()) {
                AppUtils.getAdsHelper(getApplication()).preloadInterstitialAd(this);
            }
            AppUtils.getAdsHelper(getApplication()).loadAppOpenAd();
        }
    }

    /**
     * Called just before finish on the timer, activity-result and showAdOrFinish paths, but not by
     * the start or exit buttons.
     */
    public abstract void onAdClosed();

    /**
     * Overwrites the field with a new timer without cancelling the old one, so callers must cancel
     * first; onPause does this before onResume calls here.
     */
    public final void startCountdown(long millisInFuture) {
        this.splashTimer = new SplashCountDownTimer(this, millisInFuture);
        this.splashTimer.start();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any result other than RESULT_OK for this request leaves the splash open.
        if (requestCode == 4369 && resultCode == RESULT_OK) {
            onAdClosed();
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.start_button) {
            // Made unclickable so a second tap cannot repeat the layout swap and the consent
            // request.
            view.setClickable(false);
            Boolean value = Boolean.FALSE;
            // value is a Boolean, so only the putBoolean branch runs. It stores false under the
            // key that onCreate reads into showTerms.
            String simpleName = value.getClass().getSimpleName();
            SharedPreferences.Editor editor = getSharedPreferences("music_share_date", MODE_PRIVATE).edit();
            if ("String".equals(simpleName)) {
                editor.putString("is_splash_show_again", (String) (Object) value);
            } else if ("Integer".equals(simpleName)) {
                editor.putInt("is_splash_show_again", (Integer) (Object) value);
            } else if ("Boolean".equals(simpleName)) {
                editor.putBoolean("is_splash_show_again", false);
            } else if ("Float".equals(simpleName)) {
                editor.putFloat("is_splash_show_again", (Float) (Object) value);
            } else if ("Long".equals(simpleName)) {
                editor.putLong("is_splash_show_again", (Long) (Object) value);
            }
            editor.apply();
            containerLayout.setVisibility(View.GONE);
            // Requires the concrete activity to be a LauncherActivity; any other subclass would
            // throw ClassCastException here.
            AppCompatActivity launcher = (LauncherActivity) this;
            launcher.setContentView(LayoutInflater.from(launcher).inflate(R.layout.layout_launcher, null));
            AdsHelper adsHelper = AppUtils.getAdsHelper(getApplication());
            SplashDispatchHolder splashCallback = new SplashDispatchHolder(29, this);
            // element ends up false whether or not the application is an AdsApplication.
            Ref.BooleanRef skipConsentForm = new Ref.BooleanRef();
            Application application = adsHelper.application;
            if (application instanceof AdsApplication) {
                ((AdsApplication) application).getClass();
                skipConsentForm.element = false;
            }
            // Startup continues in these success and failure callbacks rather than through the
            // countdown, because timerEnabled stays false on the terms path.
            adsHelper.consentInformation.requestConsentInfoUpdate(this, ConfigRequests.from(application),
                    new AppUpdateCallback(adsHelper, skipConsentForm, this, splashCallback),
                    new DispatchCallback(2, splashCallback));
            return;
        }
        if (view.getId() == R.id.exit_button) {
            finish();
            // finish only schedules the close, so the ad state is still reset in this call.
            AppUtils.getAdsHelper(getApplication()).resetAdState();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the transparent navigation bar colour below take
        // effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // LAYOUT_HIDE_NAVIGATION lets content draw behind the navigation bar, which is made
        // transparent below.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // The attribute changes apply only on API 28 and later, and setAttributes is what makes
        // the window apply the edited attributes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            WindowAttributesHelper.apply(attributes);
            getWindow().setAttributes(attributes);
        }
        if (getApplication() instanceof AbstractApplication) {
            ((AbstractApplication) getApplication()).getClass();
        }
        if (getApplication() instanceof AdsApplication) {
            ((AdsApplication) getApplication()).getClass();
            this.adTimeout = this.adTimeout;
        }
        // Like onClick, this assumes the concrete class is LauncherActivity; the view fields are
        // filled through this reference.
        LauncherActivity activity = (LauncherActivity) this;
        // These values overwrite anything set above. The first countdown lasts 6000 ms, and the
        // splash may close once 2000 ms or less remain.
        this.splashDuration = 4000L;
        this.adTimeout = 6000L;
        // Defaults to TRUE, so the terms panel appears until the start button stores false.
        this.showTerms = (Boolean) PermissionHelper.getPreferenceValue(this, "is_splash_show_again", Boolean.TRUE);
        if (this.showTerms) {
            setContentView(R.layout.activity_launcher);
            activity.containerLayout = activity.findViewById(R.id.container_layout);
            activity.termsScrollView = activity.findViewById(R.id.term_of_service_scroll_view);
            activity.termsContentTextView = activity.findViewById(R.id.term_of_service_content_text_view);
            activity.startButton = activity.findViewById(R.id.start_button);
            activity.exitButton = activity.findViewById(R.id.exit_button);
            TextView textView = activity.termsContentTextView;
            ClickHandler privacyClickHandler = new ClickHandler(6, activity);
            Context context = textView.getContext();
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String title = context.getString(R.string.fenvaro_setting_privacypolicy_title);
            // The format string must embed the title, because its position in the result becomes
            // the bounds of the link spans.
            String text = String.format(context.getString(R.string.promotion_term_of_service_privacy_policy), title);
            // The privacy policy title inside the text becomes a colored, underlined link
            int start = text.indexOf(title);
            int end = title.length() + start;
            builder.append(text);
            // SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not styled as part of the
            // link.
            builder.setSpan(new LinkClickSpan(privacyClickHandler, textView), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(context.getColor(R.color.splashPrivacyTextColor)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ArrayList<CharSequence> permissions = new ArrayList<>(Arrays.asList(context.getResources()
                    .getTextArray(R.array.promotion_terms_of_service_permissions)));
            // An empty permission array adds nothing after the privacy text. Otherwise a bold
            // heading follows, then the entries separated by blank lines.
            if (!permissions.isEmpty()) {
                builder.append("\n\n");
                int length = builder.length();
                builder.append(context.getString(R.string.promotion_term_of_service_permission));
                // The permission heading is bold.
                builder.setSpan(new StyleSpan(Typeface.BOLD), length, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.append("\n\n");
                for (int index = 0; index < permissions.size(); index++) {
                    // Entries are numbered only when there are two or more. For three entries a, b
                    // and c the result is "1. a", "2. b" and "3. c", each separated by a blank
                    // line. A single entry has no number, and there is no separator after the last
                    // entry.
                    if (permissions.size() > 1) {
                        builder.append(String.valueOf(index + 1)).append(". ");
                    }
                    builder.append(permissions.get(index));
                    if (index != permissions.size() - 1) {
                        builder.append("\n\n");
                    }
                }
            }
            textView.setText(builder);
            // LinkMovementMethod is needed for taps on the text to reach the LinkClickSpan.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            // post runs these tasks later on the main thread, after onCreate has returned.
            activity.termsScrollView.post(new PostedTask(23, activity));
            activity.startButton.setOnClickListener(activity);
            activity.exitButton.setOnClickListener(activity);
            activity.containerLayout.post(new PostedTask(16, activity));
            // The slide-in animation plays only if the container is not already visible. Both
            // paths return without starting the countdown.
            if (containerLayout.getVisibility() != View.VISIBLE) {
                containerLayout.setVisibility(View.VISIBLE);
                containerLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.anim_translate));
                return;
            }
            return;
        } else {
            activity.setContentView(LayoutInflater.from(activity).inflate(R.layout.layout_launcher, null));
        }
        // Only the path without terms gets a timer, and only that path enables the pause and
        // resume restarts.
        startCountdown(this.adTimeout);
        this.timerEnabled = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (this.splashTimer != null) {
            this.splashTimer.cancel();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Cancelling and nulling the timer makes onResume start a fresh one of splashDuration
        // (4000 ms). With a 2000 ms threshold, the splash can close after about 2000 ms.
        if (this.timerEnabled) {
            if (this.splashTimer != null) {
                this.splashTimer.cancel();
                this.splashTimer = null;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Right after onCreate the timer already exists, so only a resume that follows a pause
        // starts a new countdown.
        if (this.timerEnabled && this.splashTimer == null) {
            startCountdown(this.splashDuration);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Both system bars are hidden whenever the window gains focus.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        // Ads are requested from the first focus gain on the path without terms, and never while
        // the terms panel is shown.
        if (!this.showTerms && !this.adRequested) {
            loadAd();
            this.adRequested = true;
        }
    }
}
