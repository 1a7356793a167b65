package net.fenvaro.android.xmlparser.application;

import android.app.Application;
import android.preference.PreferenceManager;

import app.ads.util.AdsUtils;

import config.StatisticsConfig;
import contact.ContactInfo;
import core.AppContextHolder;
import feedback.FeedbackProvider;

import q0.b_2;

/**
 * Base of the app's Application: keeps the process-wide Application in AppContextHolder (as
 * AppInitializer does through androidx.startup), opens the promotion library's preferences and
 * supplies the rate/feedback contact pair.
 */
public abstract class AbstractApplication extends Application implements StatisticsConfig {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.application = this;
        // The preferences where the promotion library keeps rated, purchased and seen gifts
        AdsUtils.prefs = PreferenceManager.getDefaultSharedPreferences(this);
    }

    /**
     * The pair &lt;package name, e-mail&gt; of the app's feedback contact; both empty when the
     * application supplies none.
     */
    public b_2<String, String> rateParams() {
        if (this instanceof FeedbackProvider) {
            ContactInfo contact = ((FeedbackProvider) this).getContactInfo();
            return new b_2<>(contact.getPackageName(), contact.getEmail());
        }
        return new b_2<>("", "");
    }
}
