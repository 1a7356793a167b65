// Stand-in for the Mobile Ads SDK's full-screen ad activity (play-services-ads is not served
// here); the app names it only to keep app-open ads off it, and no ad ever starts it.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
