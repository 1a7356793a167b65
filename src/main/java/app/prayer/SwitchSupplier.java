package app.prayer;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Runs one of several unrelated actions chosen by kind. target must be the type that kind casts it
 * to, or the call throws ClassCastException. Every kind from 11 up, and every negative kind, falls
 * to the List branch.
 */
public final class SwitchSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchSupplier(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        // Side-effect branches return unit. The others return the object they build or fetch.
        switch (kind) {
            case 0:
                Application application = ((AppSettings) target).application;
                // Mode 0 is Context.MODE_PRIVATE. Renaming this file name leaves the existing
                // stored settings unread.
                return application.getSharedPreferences("sp_app_data", 0);
            case 1:
                Context context = ((PrayerAlarmManager) target).application;
                // This file is separate from sp_app_data, so alarm data and app settings never
                // share keys.
                return context.getSharedPreferences("sp_pray_alarm_data", 0);
            case 2:
                int accuracyDefault = AccuracyActivity.DEFAULT_ZERO;
                ProgressCardBinding accuracyBinding = (ProgressCardBinding) ((AccuracyActivity) target).getBinding();
                ((ProgressCardBinding) ((AccuracyActivity) target).getBinding()).adBottomEmptyLayout.setVisibility(0);
                FrameLayout root = accuracyBinding.adBottomLayout;
                // Kinds 2, 4, 5 and 7 differ only in the screen they cast to and the int given to
                // GlobalLayoutCallback: 0, 1, 3 and 8.
                root.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(root, (BaseActivity) target, 0));
                return unit;
            case 3:
                int i = AppGuideActivity.DEFAULT_ZERO;
                LayoutInflater inflater = ((AppGuideActivity) target).getLayoutInflater();
                // Inflated with no parent and not attached. The caller decides where the root
                // goes.
                View rootView = inflater.inflate(R.layout.activity_app_guide, (ViewGroup) null, false);
                // i2 always holds the ID being looked up. If a lookup fails, the exception names
                // that first missing view.
                int i2 = R.id.bottom_ad_layout;
                FrameLayout bottomAdLayout = ViewBindings.findChildViewById(rootView, R.id.bottom_ad_layout);
                if (bottomAdLayout != null) {
                    i2 = R.id.guide_description_tv;
                    AppCompatTextView guideDescriptionTv = ViewBindings.findChildViewById(rootView, R.id.guide_description_tv);
                    if (guideDescriptionTv != null) {
                        i2 = R.id.guide_indicator_list;
                        RecyclerView guideIndicatorList = ViewBindings.findChildViewById(rootView, R.id.guide_indicator_list);
                        if (guideIndicatorList != null) {
                            i2 = R.id.guide_next_bt;
                            MaterialButton guideNextBt = ViewBindings.findChildViewById(rootView, R.id.guide_next_bt);
                            if (guideNextBt != null) {
                                i2 = R.id.guide_vp;
                                ViewPager2 guideVp = ViewBindings.findChildViewById(rootView, R.id.guide_vp);
                                if (guideVp != null) {
                                    i2 = R.id.image_zz_iv;
                                    AppCompatImageView imageZzIv = ViewBindings.findChildViewById(rootView, R.id.image_zz_iv);
                                    if (imageZzIv != null) {
                                        i2 = R.id.navigation_view;
                                        FrameLayout navigationView = ViewBindings.findChildViewById(rootView, R.id.navigation_view);
                                        if (navigationView != null) {
                                            i2 = R.id.status_view;
                                            FrameLayout statusView = ViewBindings.findChildViewById(rootView, R.id.status_view);
                                            if (statusView != null) {
                                                // The binding is built only once all eight views are
                                                // found, so none of its view fields is null.
                                                return new PagerListBinding((ConstraintLayout) rootView, bottomAdLayout, guideDescriptionTv, guideIndicatorList, guideNextBt, guideVp, navigationView, statusView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i2)));
            case 4:
                int levelDefault = LevelActivity.DEFAULT_STATE;
                CardGridBinding levelBinding = (CardGridBinding) ((LevelActivity) target).getBinding();
                ((CardGridBinding) ((LevelActivity) target).getBinding()).adBottomEmptyLayout.setVisibility(0);
                FrameLayout root4 = levelBinding.adBottomLayout;
                root4.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(root4, (BaseActivity) target, 1));
                return unit;
            case 5:
                int mapDefault = MapActivity.initialState;
                DetailPanelBinding mapBinding = (DetailPanelBinding) ((MapActivity) target).getBinding();
                ((DetailPanelBinding) ((MapActivity) target).getBinding()).adBottomEmptyLayout.setVisibility(0);
                FrameLayout root5 = mapBinding.adBottomLayout;
                root5.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(root5, (BaseActivity) target, 3));
                return unit;
            case 6:
                PrayerTimesViewModel prayerTimesViewModel = (PrayerTimesViewModel) target;
                // With no times loaded yet, the status shows the loading text instead.
                PrayerTime prayerTime = prayerTimesViewModel.currentPrayerTime;
                MutableLiveData<Object> statusData = prayerTimesViewModel.statusData;
                String str;
                if (prayerTime != null) {
                    Context context2 = prayerTimesViewModel.application;
                    Intrinsics.checkNotNullParameter(context2, "context");
                    // The check is a string comparison. It follows time order only for zero-padded
                    // 24-hour strings in the same digits as the times (Locale.US, as the calculator
                    // writes them): "09:15:00" sorts before "12:30" because '0' < '1'.
                    String now = new SimpleDateFormat("HH:mm:ss", Locale.US).format(Calendar.getInstance().getTime());
                    // The branches run in daily order, and the first time not yet reached wins.
                    // Reordering them would report a later prayer too early.
                    if (now.compareTo(prayerTime.getFajr()) < 0) {
                        String fajr = prayerTime.getFajr();
                        String string = context2.getString(R.string.compass_fajr);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        str = PrayerTimeCalculator.formatPrayerStatus(context2, fajr, string);
                    } else if (now.compareTo(prayerTime.getSunrise()) < 0) {
                        String sunrise = prayerTime.getSunrise();
                        String string2 = context2.getString(R.string.compass_sunrise);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        str = PrayerTimeCalculator.formatPrayerStatus(context2, sunrise, string2);
                    } else if (now.compareTo(prayerTime.getDhuhr()) < 0) {
                        String dhuhr = prayerTime.getDhuhr();
                        String string3 = context2.getString(R.string.compass_dhuhr);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                        str = PrayerTimeCalculator.formatPrayerStatus(context2, dhuhr, string3);
                    } else if (now.compareTo(prayerTime.getAsr()) < 0) {
                        String asr = prayerTime.getAsr();
                        String string4 = context2.getString(R.string.compass_asr);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        str = PrayerTimeCalculator.formatPrayerStatus(context2, asr, string4);
                    } else if (now.compareTo(prayerTime.getMaghrib()) < 0) {
                        String maghrib = prayerTime.getMaghrib();
                        String string5 = context2.getString(R.string.compass_maghrib);
                        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                        str = PrayerTimeCalculator.formatPrayerStatus(context2, maghrib, string5);
                    } else if (now.compareTo(prayerTime.getIsya()) < 0) {
                        String isya = prayerTime.getIsya();
                        String string6 = context2.getString(R.string.compass_isya);
                        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                        str = PrayerTimeCalculator.formatPrayerStatus(context2, isya, string6);
                    } else {
                        // Past isya, the status points to fajr again as the next prayer.
                        String fajr2 = prayerTime.getFajr();
                        String string7 = context2.getString(R.string.compass_fajr);
                        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                        str = PrayerTimeCalculator.formatPrayerStatus(context2, fajr2, string7);
                    }
                } else {
                    str = prayerTimesViewModel.application.getString(R.string.compass_loading_3point);
                    Intrinsics.checkNotNullExpressionValue(str, "getString(...)");
                }
                // Kind 6 posts the status text to statusData rather than returning it.
                statusData.setValue(str);
                return unit;
            case 7:
                int sensorsDefault = SensorsActivity.DEFAULT_VALUE;
                ListCardBinding sensorsBinding = (ListCardBinding) ((SensorsActivity) target).getBinding();
                ((ListCardBinding) ((SensorsActivity) target).getBinding()).adBottomEmptyLayout.setVisibility(0);
                FrameLayout root7 = sensorsBinding.adBottomLayout;
                root7.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutCallback(root7, (BaseActivity) target, 8));
                return unit;
            case 8:
                AppStateHolder appStateHolder = (AppStateHolder) target;
                Context context3 = appStateHolder.context;
                // This is a third preference file, separate from sp_app_data and
                // sp_pray_alarm_data.
                return context3.getSharedPreferences("sp_qibla_pray_times", 0);
            case 9:
                // Hands back target unchanged.
                return target;
            case 10:
                Object[] objArr = (Object[]) target;
                return ArrayIteratorKt.iterator(objArr);
            default:
                List list = (List) target;
                return list.iterator();
        }
    }
}
