/*
 * Handles settings actions in one class, switched by kind. Kinds 0 to 2 run when a SelectionDialog
 * is confirmed for calculation method, Asr juristic method or higher-latitude rule. Each looks up
 * the selected label's index in the activity's label array, stores the Integer at that index in
 * values under its preference key, refreshes the matching settings row and reschedules prayer
 * alarms. Any other kind is a click handler set through setOnDebounceClickListener that forwards
 * the clicked view's id to a callback held for a list item.
 */
package app.compass.callback;

import android.app.Application;
import android.view.View;

import com.drake.brv.BindingAdapter;
import com.fenvaro.compass2.ui.activity.SettingsActivity;

import java.util.Map;

import base.BaseDialogFragment;
import app.compass.dialog.SelectionDialog;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import app.prayer.PrayerAlarmManager;
import state.AppStateHolder;

/**
 * The meaning of each field depends on kind. For kinds 0 to 2, target is SettingsActivity, values
 * an Integer[] parallel to the option labels, and extra the SelectionDialog. For any other kind,
 * target is a Map.Entry whose value is a Ref.ObjectRef of a Function2, and extra is a
 * BindingAdapter.BindingViewHolder.
 */
public final class SettingsActionCallback implements Function1 {
    /**
     * kind fixes which case runs for the life of the instance; target, values and extra are
     * untyped, so each case casts them as the class comment describes.
     */
    public final int kind;
    public final Object target;
    public final Object values;
    public final Object extra;

    public SettingsActionCallback(Object target, Object values, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.values = values;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                BaseDialogFragment baseDialogFragment = (BaseDialogFragment) obj;
                Intrinsics.checkNotNullParameter(baseDialogFragment, "it");
                SettingsActivity settingsActivity = (SettingsActivity) target;
                Application application = settingsActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
                // Worked example: with labels [A, B, C], values [3, 7, 5] and B selected, indexOf
                // gives 1 and 7 is stored. If the selected label is absent, indexOf returns -1 and
                // the array access throws ArrayIndexOutOfBoundsException before anything is
                // written.
                AppStateHolder.helper.getInstance(application).getPrefs().edit().putInt("pref_key_calculation_method", ((Integer[]) values)[ArraysKt.indexOf((String[]) settingsActivity.calculationMethods.getValue(), ((SelectionDialog) extra).selectedValue)].intValue()).apply();
                // The value is stored before the row refresh and the alarm reschedule run.
                settingsActivity.updateCalculationMethod();
                Application alarmApplication = settingsActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(alarmApplication, "getApplication(...)");
                PrayerAlarmManager.lock.getInstance(alarmApplication).rescheduleAlarms();
                return unit;
            case 1:
                BaseDialogFragment juristicDialog = (BaseDialogFragment) obj;
                Intrinsics.checkNotNullParameter(juristicDialog, "it");
                SettingsActivity juristicActivity = (SettingsActivity) target;
                Application juristicContext = juristicActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(juristicContext, "getApplication(...)");
                // Same lookup as kind 0, against asrJuristicOptions and the pref_key_asr_juristic
                // key.
                AppStateHolder.helper.getInstance(juristicContext).getPrefs().edit().putInt("pref_key_asr_juristic", ((Integer[]) values)[ArraysKt.indexOf((String[]) juristicActivity.asrJuristicOptions.getValue(), ((SelectionDialog) extra).selectedValue)].intValue()).apply();
                juristicActivity.updateAsrJuristic();
                Application juristicAlarmContext = juristicActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(juristicAlarmContext, "getApplication(...)");
                PrayerAlarmManager.lock.getInstance(juristicAlarmContext).rescheduleAlarms();
                return unit;
            case 2:
                BaseDialogFragment latitudesDialog = (BaseDialogFragment) obj;
                Intrinsics.checkNotNullParameter(latitudesDialog, "it");
                SettingsActivity latitudesActivity = (SettingsActivity) target;
                Application latitudesContext = latitudesActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(latitudesContext, "getApplication(...)");
                // Same lookup, against higherLatitudesOptions and stored under
                // pref_key_higher_latitudes.
                AppStateHolder.helper.getInstance(latitudesContext).getPrefs().edit().putInt("pref_key_higher_latitudes", ((Integer[]) values)[ArraysKt.indexOf((String[]) latitudesActivity.higherLatitudesOptions.getValue(), ((SelectionDialog) extra).selectedValue)].intValue()).apply();
                latitudesActivity.updateHigherLatitudes();
                Application latitudesAlarmContext = latitudesActivity.getApplication();
                Intrinsics.checkNotNullExpressionValue(latitudesAlarmContext, "getApplication(...)");
                PrayerAlarmManager.lock.getInstance(latitudesAlarmContext).rescheduleAlarms();
                return unit;
            default:
                // The listener's receiver is the clicked View; a null view throws from
                // checkNotNullParameter.
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "$this$setOnDebounceClickListener");
                // If the holder's callback is null, the click is ignored. Otherwise the callback
                // receives the item's view holder and the clicked view's id.
                Function2 biResultCallback = (Function2) ((Ref.ObjectRef) ((Map.Entry) target).getValue()).element;
                if (biResultCallback != null) {
                    biResultCallback.invoke((BindingAdapter.BindingViewHolder) extra, Integer.valueOf(view.getId()));
                }
                return unit;
        }
    }
}
