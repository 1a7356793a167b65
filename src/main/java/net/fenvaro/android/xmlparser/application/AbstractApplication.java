package net.fenvaro.android.xmlparser.application;

import android.app.Application;
import android.preference.PreferenceManager;

import androidx.core.util.Pair;

import app.ads.util.AdsUtils;

import config.StatisticsConfig;
import contact.ContactInfo;
import core.AppContextHolder;
import feedback.FeedbackProvider;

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
    public Pair<String, String> rateParams() {
        if (this instanceof FeedbackProvider) {
            ContactInfo contact = ((FeedbackProvider) this).getContactInfo();
            return new Pair<>(contact.getPackageName(), contact.getEmail());
        }
        return new Pair<>("", "");
    }
}
