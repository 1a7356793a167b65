/*
 * Handles a click in one of three ways chosen by kind, casting owner and payload to the types that
 * case expects. Kind 0 confirms a SelectionDialog choice, kind 1 reloads a PrivacyActivity's web
 * view, and any other kind opens an ExitRateAd link from the owning Activity.
 */
package app.compass.dialog;

import android.app.Activity;
import android.view.View;

import net.fenvaro.android.xmlparser.PrivacyActivity;

import ads.ExitRateAd;
import intent.IntentHelper;
import text.UrlBuilder;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; an owner or payload of the wrong type for the kind throws
     * ClassCastException only when the click arrives.
     */
    public final int kind;

    public final Object owner;

    public final Object payload;

    public ActionClickListener(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        // kind picks the action: confirm a selection, reload the privacy page, or open an ad link
        switch (this.kind) {
            case 0: {
                String selected = (String) payload;
                SelectionDialog dialog = (SelectionDialog) owner;
                // The selection is stored before the dialog is dismissed.
                dialog.selectedValue = selected;
                dialog.dismiss();
                break;
            }
            case 1: {
                PrivacyActivity activity = (PrivacyActivity) owner;
                // The loading view is shown and the error view hidden so that a failed page can be
                // retried from this click.
                activity.webView.loadUrl((String) payload);
                activity.loadingView.setVisibility(View.VISIBLE);
                activity.errorView.setVisibility(View.GONE);
                break;
            }
            default: {
                ExitRateAd ad = (ExitRateAd) payload;
                // The ad's url is passed to UrlBuilder.build together with a fixed referrer
                // suffix, and the result is what gets opened.
                String url = UrlBuilder.build(new StringBuilder(), ad.url,
                        "&referrer=utm_source%3Dexamplevendor_exit_rate_ad_photos%26utm_medium%3Dclick_download");
                IntentHelper.openUrl((Activity) owner, url);
                break;
            }
        }
    }
}
