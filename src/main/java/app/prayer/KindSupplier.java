/*
 * Runs one of several small tasks as a Kotlin Function0, chosen by an integer kind and applied to
 * a target object given at construction. Kinds 0, 1 and 8 open named private SharedPreferences
 * files. Kinds 2, 4, 5 and 7 prepare an activity's bottom ad area, kind 3 inflates and binds the
 * app guide layout, and kind 6 publishes the next prayer status. The remaining kinds return the
 * target itself or an iterator over it. Each case casts the target without checking, so the caller
 * must pass a target whose type matches the kind.
 */
package app.prayer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBindings;

import com.fenvaro.compass.qibla.praytimes.model.PrayerTime;
import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.AccuracyActivity;
import com.fenvaro.compass2.ui.activity.AppGuideActivity;
import com.fenvaro.compass2.ui.activity.LevelActivity;
import com.fenvaro.compass2.ui.activity.MapActivity;
import com.fenvaro.compass2.ui.activity.sensors.SensorsActivity;
import com.google.android.material.button.MaterialButton;

import app.compass.callback.GlobalLayoutCallback;
import app.praytimes.PrayerTimeCalculator;
import state.AppStateHolder;
import app.ui.base.BaseActivity;
import app.ui.binding.CardGridBinding;
import app.ui.binding.DetailPanelBinding;
import app.ui.binding.ListCardBinding;
import app.ui.binding.PagerListBinding;
import app.ui.binding.ProgressCardBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * One instance is one deferred task. AppSettings, for one, wraps kind 0 in a Lazy so the work runs
 * only on first use.
 */
public final class KindSupplier implements Function0 {
    /**
     * Selects the case in invoke. Negative values and values above 10 fall to the default, which
     * iterates a List.
     */
    public final int kind;
    /**
     * The object the selected case works on. Its required type depends on kind, and a mismatch
     * throws ClassCastException inside invoke.
     */
    public final Object target;

    public KindSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Returned by the kinds that only cause side effects, so every call still yields a
        // non-null value.
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Renaming this file name leaves the existing stored settings unread.
                return ((AppSettings) target).application.getSharedPreferences("sp_app_data", Context.MODE_PRIVATE);
            case 1:
                // Follows the same pattern as kind 0 but uses a separate file for alarm data, so
                // the two sets of keys never clash.
                return ((PrayerAlarmManager) target).application.getSharedPreferences("sp_pray_alarm_data", Context.MODE_PRIVATE);
            case 2:
                // Kinds 2, 4, 5 and 7 share one shape: they show adBottomEmptyLayout, then
                // register a GlobalLayoutCallback on adBottomLayout with a per-activity integer.
                // The listener runs on later layout passes, not now, so this case returns before
                // it does any work.
                ProgressCardBinding accuracyBinding = ((AccuracyActivity) target).getBinding();
                ((AccuracyActivity) target).getBinding().adBottomEmptyLayout.setVisibility(View.VISIBLE);
                FrameLayout accuracyAdLayout = accuracyBinding.adBottomLayout;
                accuracyAdLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(accuracyAdLayout, (BaseActivity) target, 0));
                return unit;
            case 3:
                LayoutInflater inflater = ((AppGuideActivity) target).getLayoutInflater();
                // The layout is inflated with no parent and is not attached, so placing the
                // binding's root on screen is left to the caller. rootView is later cast to
                // ConstraintLayout, and that cast fails if the layout root is another type.
                View rootView = inflater.inflate(R.layout.activity_app_guide, null, false);
                // id always holds the ID being looked up. If a lookup fails, the exception names
                // that first missing view.
                int id = R.id.bottom_ad_layout;
                // Each lookup runs only if the previous view was found, so the first missing view
                // ends the chain and falls through to the throw below.
                FrameLayout bottomAdLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_ad_layout);
                if (bottomAdLayout != null) {
                    id = R.id.guide_description_tv;
                    AppCompatTextView guideDescriptionTv = ViewBindings.findChildViewById(rootView, R.id.guide_description_tv);
                    if (guideDescriptionTv != null) {
                        id = R.id.guide_indicator_list;
                        RecyclerView guideIndicatorList = ViewBindings.findChildViewById(rootView, R.id.guide_indicator_list);
                        if (guideIndicatorList != null) {
                            id = R.id.guide_next_bt;
                            MaterialButton guideNextBt = ViewBindings.findChildViewById(rootView, R.id.guide_next_bt);
                            if (guideNextBt != null) {
                                id = R.id.guide_vp;
                                ViewPager2 guideVp = ViewBindings.findChildViewById(rootView, R.id.guide_vp);
                                if (guideVp != null) {
                                    id = R.id.image_zz_iv;
                                    AppCompatImageView imageZzIv = ViewBindings.findChildViewById(rootView, R.id.image_zz_iv);
                                    if (imageZzIv != null) {
                                        id = R.id.navigation_view;
                                        FrameLayout navigationView = ViewBindings.findChildViewById(rootView, R.id.navigation_view);
                                        if (navigationView != null) {
                                            id = R.id.status_view;
                                            FrameLayout statusView = ViewBindings.findChildViewById(rootView, R.id.status_view);
                                            if (statusView != null) {
                                                // Reached only when all eight lookups have
                                                // succeeded.
                                                return new PagerListBinding((ConstraintLayout) rootView, bottomAdLayout, guideDescriptionTv, guideIndicatorList, guideNextBt, guideVp, navigationView, statusView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // For example, if guide_vp is absent, id still holds R.id.guide_vp and the message
                // ends with that view's resource name.
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
            case 4:
                // Same steps as kind 2, for LevelActivity, passing 1 to GlobalLayoutCallback.
                CardGridBinding levelBinding = ((LevelActivity) target).getBinding();
                ((LevelActivity) target).getBinding().adBottomEmptyLayout.setVisibility(View.VISIBLE);
                FrameLayout levelAdLayout = levelBinding.adBottomLayout;
                levelAdLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(levelAdLayout, (BaseActivity) target, 1));
                return unit;
            case 5:
                // Same steps for MapActivity, passing 3.
                DetailPanelBinding mapBinding = ((MapActivity) target).getBinding();
                ((MapActivity) target).getBinding().adBottomEmptyLayout.setVisibility(View.VISIBLE);
                FrameLayout mapAdLayout = mapBinding.adBottomLayout;
                mapAdLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(mapAdLayout, (BaseActivity) target, 3));
                return unit;
            case 6:
                PrayerTimesViewModel prayerTimesViewModel = (PrayerTimesViewModel) target;
                // When this is null, the status becomes the loading string instead of a prayer
                // status.
                PrayerTime prayerTime = prayerTimesViewModel.currentPrayerTime;
                MutableLiveData<Object> statusData = prayerTimesViewModel.statusData;
                String status;
                if (prayerTime != null) {
                    Context context = prayerTimesViewModel.application;
                    Intrinsics.checkNotNullParameter(context, "context");
                    // The check is a string comparison. It follows time order only for zero-padded
                    // 24-hour strings in the same digits as the times (Locale.US, as the calculator
                    // writes them): "09:15:00" sorts before "12:30" because '0' < '1'.
                    String now = new SimpleDateFormat("HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime());
                    // The chain picks the first time still ahead of now, checked in day order.
                    // Example: now is "13:00:00", getDhuhr() is "12:05" and getAsr() is "15:30".
                    // Fajr and Sunrise have passed, "13..." is not below "12...", and it is below
                    // "15...", so Asr is chosen. At exactly a prayer's minute, "12:05:00" compares
                    // above "12:05", so the next prayer is picked.
                    if (now.compareTo(prayerTime.getFajr()) < 0) {
                        String fajr = prayerTime.getFajr();
                        String name = context.getString(R.string.compass_fajr);
                        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                        status = PrayerTimeCalculator.formatPrayerStatus(context, fajr, name);
                    } else if (now.compareTo(prayerTime.getSunrise()) < 0) {
                        String sunrise = prayerTime.getSunrise();
                        String name = context.getString(R.string.compass_sunrise);
                        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                        status = PrayerTimeCalculator.formatPrayerStatus(context, sunrise, name);
                    } else if (now.compareTo(prayerTime.getDhuhr()) < 0) {
                        String dhuhr = prayerTime.getDhuhr();
                        String name = context.getString(R.string.compass_dhuhr);
                        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                        status = PrayerTimeCalculator.formatPrayerStatus(context, dhuhr, name);
                    } else if (now.compareTo(prayerTime.getAsr()) < 0) {
                        String asr = prayerTime.getAsr();
                        String name = context.getString(R.string.compass_asr);
                        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                        status = PrayerTimeCalculator.formatPrayerStatus(context, asr, name);
                    } else if (now.compareTo(prayerTime.getMaghrib()) < 0) {
                        String maghrib = prayerTime.getMaghrib();
                        String name = context.getString(R.string.compass_maghrib);
                        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                        status = PrayerTimeCalculator.formatPrayerStatus(context, maghrib, name);
                    } else if (now.compareTo(prayerTime.getIsya()) < 0) {
                        String isya = prayerTime.getIsya();
                        String name = context.getString(R.string.compass_isya);
                        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                        status = PrayerTimeCalculator.formatPrayerStatus(context, isya, name);
                    } else {
                        String fajr = prayerTime.getFajr();
                        String name = context.getString(R.string.compass_fajr);
                        Intrinsics.checkNotNullExpressionValue(name, "getString(...)");
                        status = PrayerTimeCalculator.formatPrayerStatus(context, fajr, name);
                    }
                } else {
                    status = prayerTimesViewModel.application.getString(R.string.compass_loading_3point);
                    Intrinsics.checkNotNullExpressionValue(status, "getString(...)");
                }
                // setValue must run on the main thread, so kind 6 has to be invoked there.
                // Observers of statusData receive the new text.
                statusData.setValue(status);
                return unit;
            case 7:
                // Same steps for SensorsActivity, passing 8.
                ListCardBinding sensorsBinding = ((SensorsActivity) target).getBinding();
                ((SensorsActivity) target).getBinding().adBottomEmptyLayout.setVisibility(View.VISIBLE);
                FrameLayout sensorsAdLayout = sensorsBinding.adBottomLayout;
                sensorsAdLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(sensorsAdLayout, (BaseActivity) target, 8));
                return unit;
            case 8:
                // A third private preferences file, opened from the AppStateHolder's context
                // rather than from an Application.
                return ((AppStateHolder) target).context.getSharedPreferences("sp_qibla_pray_times", Context.MODE_PRIVATE);
            case 9:
                // Returns the target unchanged, so the supplier yields a fixed value.
                return target;
            case 10:
                // The target must be an Object array. Reference arrays of any element type pass
                // this cast, but primitive arrays do not.
                return ArrayIteratorKt.iterator((Object[]) target);
            default:
                // Each call returns a new iterator that starts again at the first element.
                return ((List) target).iterator();
        }
    }
}
