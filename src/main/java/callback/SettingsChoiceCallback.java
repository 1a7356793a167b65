package callback;

import com.fenvaro.compass.qiblafinder.R;
import com.fenvaro.compass2.ui.activity.SettingsActivity;

import app.compass.callback.SettingsActionCallback;
import app.compass.dialog.SelectionDialog;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import state.AppStateHolder;

/**
 * Sets up the SelectionDialog of a prayer setting once its views exist: kind 0 the calculation
 * method, 1 the Asr juristic rule, 2 the higher-latitude rule. The stored value's label starts
 * checked; on confirm SettingsActionCallback of the same kind stores the value of the label chosen.
 */
public final class SettingsChoiceCallback implements Function1 {
    private static final String[] KEYS = {"pref_key_calculation_method", "pref_key_asr_juristic", "pref_key_higher_latitudes"};
    private static final int[] DEFAULTS = {1, 0, 3};
    private static final int[] TITLES = {R.string.compass_calculation_method, R.string.compass_asr_juristic, R.string.compass_higher_latitudes};

    public final SettingsActivity activity;
    public final Integer[] values;
    public final int kind;

    public SettingsChoiceCallback(SettingsActivity activity, Integer[] values, int kind) {
        this.activity = activity;
        this.values = values;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        SelectionDialog dialog = (SelectionDialog) obj;
        Lazy<Object> options = kind == 0 ? activity.calculationMethods : kind == 1 ? activity.asrJuristicOptions : activity.higherLatitudesOptions;
        String[] labels = (String[]) options.getValue();
        int stored = AppStateHolder.helper.getInstance(activity.getApplication()).getPrefs().getInt(KEYS[kind], DEFAULTS[kind]);
        dialog.dismissCallback = new SettingsActionCallback(activity, values, dialog, kind);
        dialog.setTitle(activity.getString(TITLES[kind]));
        dialog.addOptions(labels[ArraysKt.indexOf(values, stored)], labels);
        return Unit.INSTANCE;
    }
}
