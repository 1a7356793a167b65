/*
 * Routes two asynchronous results back into app code: a consent-info refresh from the User
 * Messaging Platform and a Play app-update info task. On consent success, the instance either
 * opens the consent form or starts the SDK at once. When it opens the form, a ConditionalRunner
 * does the init and next step after dismissal. On update completion, everything is forwarded to
 * UpdateManager.onUpdateInfo. All four payload fields are untyped and cast per path, so the
 * constructor arguments must match the path the instance is registered for.
 */
package ads;

import android.app.Activity;

import app.ads.util.NextAction;

import app.feature.SplashDispatchHolder;

import app.splash.SplashActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import consent.ConsentCheck;

import kotlin.jvm.internal.Ref;

import net.fenvaro.android.xmlparser.update.UpdateManager;

/**
 * kind picks the branch in onConsentInfoUpdateSuccess(). The field types differ per kind, so an
 * instance is only valid for the branch its constructor targets. The first constructor fixes kind
 * to 1.
 */
public final class AppUpdateCallback implements ConsentInformation.OnConsentInfoUpdateSuccessListener, OnCompleteListener<AppUpdateInfo> {
    public final int kind;
    public final Object state;
    public final Object config;
    public final Activity activity;
    public final Object listener;

    public AppUpdateCallback(AdsHelper state, Ref.BooleanRef config, SplashActivity activity, SplashDispatchHolder listener) {
        this.kind = 1;
        this.state = state;
        this.config = config;
        this.activity = activity;
        this.listener = listener;
    }

    public AppUpdateCallback(Object config,
                             Object state,
                             Activity activity,
                             Object listener,
                             int kind) {
        this.kind = kind;
        this.config = config;
        this.state = state;
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Ignores kind and casts config to UpdateManager, state to Task and listener to
     * AppUpdateManager, so only an instance built through the second constructor with those types
     * can serve here; the stored task and the new one are both passed on.
     */
    @Override
    public void onComplete(Task<AppUpdateInfo> task) {
        UpdateManager.onUpdateInfo(
                (UpdateManager) this.config,
                (Task<AppUpdateInfo>) this.state,
                activity,
                (AppUpdateManager) this.listener,
                task
        );
    }


    @Override
    public void onConsentInfoUpdateSuccess() {
        switch (kind) {
            case 0: {
                Ref.BooleanRef config = (Ref.BooleanRef) this.config;
                AdsHelper ads = (AdsHelper) state;
                androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) this.activity;
                NextAction nextAction = (NextAction) listener;
                // A true config.element or a consent-not-required answer skips the form, and this
                // branch then does nothing more, unlike the default branch.
                if (!config.element && !ConsentCheck.isNotRequired(ads.application)) {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConditionalRunner(ads, nextAction, 0));
                }
                break;
            }
            default: {
                AdsHelper helper = (AdsHelper) state;
                Ref.BooleanRef config = (Ref.BooleanRef) this.config;
                SplashActivity activity = (SplashActivity) this.activity;
                SplashDispatchHolder holder = (SplashDispatchHolder) this.listener;
                // Set before the decision, so dialogShown is true on both the form path and the
                // direct-init path.
                helper.dialogShown = true;
                // Same skip test as case 0. Here the skip path runs initSdk and onReady at once,
                // while the form path leaves both to ConditionalRunner kind 1 after dismissal.
                if (!config.element && !ConsentCheck.isNotRequired(helper.application)) {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConditionalRunner(helper, holder, 1));
                } else {
                    helper.initSdk();
                    holder.onReady();
                }
                break;
            }
        }
    }
}
