/*
 * Turns a MainActivity card tap into navigation. Kinds 0 to 4 start the digital compass, qibla
 * compass, prayer times, level and map activities in that order. Any other kind reveals the bottom
 * ad placeholder and registers a layout callback on the ad container. Every kind returns Unit.
 */
package app.compass.callback;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvaro.compass2.ui.activity.LevelActivity;
import com.fenvaro.compass2.ui.activity.MainActivity;
import com.fenvaro.compass2.ui.activity.MapActivity;
import com.fenvaro.compass2.ui.activity.compass.DigitalCompassActivity;
import com.fenvaro.compass2.ui.activity.compass.QiblaCompassActivity;
import com.fenvaro.compass2.ui.activity.praytime.PrayerTimesActivity;

import app.ui.binding.CardGroupBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainNavigation implements Function0 {
	public final MainActivity activity;
	/**
	 * Values 0 to 4 pick a screen; anything else prepares the bottom ad area.
	 */
	public final int kind;

	public MainNavigation(MainActivity mainActivity, int type) {
		kind = type;
		activity = mainActivity;
	}

	@Override
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		switch (kind) {
			case 0:
				// MainActivity is not finished, so it stays beneath each started screen.
				activity.startActivity(new Intent(activity, DigitalCompassActivity.class));
				return unit;
			case 1:
				activity.startActivity(new Intent(activity, QiblaCompassActivity.class));
				return unit;
			case 2:
				activity.startActivity(new Intent(activity, PrayerTimesActivity.class));
				return unit;
			case 3:
				activity.startActivity(new Intent(activity, LevelActivity.class));
				return unit;
			case 4:
				activity.startActivity(new Intent(activity, MapActivity.class));
				return unit;
			default:
				// The placeholder is made visible before the listener is registered.
				// GlobalLayoutCallback for screen 2 then runs on the container's next layout pass.
				CardGroupBinding binding = activity.getBinding();
				activity.getBinding().adBottomEmptyLayout.setVisibility(View.VISIBLE);
				FrameLayout adLayout = binding.adBottomLayout;
				GlobalLayoutCallback layoutCallback = new GlobalLayoutCallback(adLayout, activity, 2);
				adLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutCallback);
				return unit;
		}
	}
}
