package net.fenvaro.android.xmlparser.activity;

import android.app.Activity;

/**
 * The reinstall prompt. Nothing opens it here; the ad helper only names it among the screens
 * that show no app-open ad.
 */
public class ReInstallActivity extends Activity {
}
