/*
 * Dispatches one Function1 callback among six behaviours chosen by kind, and each branch reads
 * target as a different type. Kind 0 handles back presses on the guide screen and kind 1 on the
 * main screen. Kind 2 hands a loaded map to the map type dialog, kind 3 renders a Kotlin type
 * projection as text, and kind 4 forwards to a wrapped supplier. Any other kind prints one element
 * of a collection. Each branch casts target and o without checking their types, so kind must be
 * paired with a target of the matching type or the call fails with ClassCastException.
 */
package app.compass.callback;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.activity.OnBackPressedCallback;
import androidx.core.util.Pair;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import app.ads.util.AdsUtils;
import app.compass.dialog.MapTypeSettingsDialog;
import app.exit.ExitCallback;
import app.promo.PromotionUtils;
import app.text.TextUtil;
import app.util.ContextHelper;

import core.AppContextHolder;

import com.fenvaro.compass2.ui.activity.AppGuideActivity;
import com.fenvaro.compass2.ui.activity.MainActivity;

import java.lang.reflect.Field;
import java.util.Random;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.TypeReference;
import kotlin.reflect.KTypeProjection;
import kotlin.reflect.KVariance;

import le.c0_2;

import net.fenvaro.android.xmlparser.application.AbstractApplication;
import net.fenvaro.android.xmlparser.widget.PromotionSDKException;
import net.fenvaro.android.xmlparser.widget.dialog.RateDialog;

public final class ActionHandler implements Function1 {
    /**
     * Cast on every call to the type that kind expects; only kind 2 null-checks it.
     */
    public final Object target;
    /**
     * Selects the branch in invoke; any value outside 0 to 4 takes the collection-element default.
     */
    public final int kind;

    /**
     * The target is stored as given; its type is only checked when invoke casts it for this kind.
     */
    public ActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Wrapping a supplier always selects kind 4, which calls invoke() on it and returns whatever it
     * produces.
     */
    public ActionHandler(Function0 supplier) {
        kind = 4;
        target = (Lambda) supplier;
    }

    @Override
    public final Object invoke(Object o) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                OnBackPressedCallback callback = (OnBackPressedCallback) o;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                AppGuideActivity activity = (AppGuideActivity) target;
                // Back steps one page toward the start, except on page 0 and page 3, where it ends
                // the guide; for example, on page 2 back shows page 1, while on page 3 it opens
                // the main screen.
                int index = activity.getBinding().guidePager.getCurrentItem();
                if (index != 0 && index != 3) {
                    ViewPager2 guidePager = activity.getBinding().guidePager;
                    index--;
                    guidePager.setCurrentItem(index);
                } else {
                    // is_app_first_start is saved as false before MainActivity starts, and
                    // finishing this activity keeps the guide off the back stack.
                    SharedPreferences preferences = AppContextHolder.preferencesLazy.getValue();
                    Intrinsics.checkNotNullExpressionValue(preferences, "getValue(...)");
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putBoolean("is_app_first_start", false);
                    editor.apply();
                    activity.startActivity(new Intent(activity, MainActivity.class));
                    activity.finish();
                }
                return unit;
            case 1:
                OnBackPressedCallback mainCallback = (OnBackPressedCallback) o;
                Intrinsics.checkNotNullParameter(mainCallback, "$this$addCallback");
                MainActivity mainActivity = (MainActivity) target;
                // In landscape, back exits at once with no rate or exit dialog, and so does a
                // promotion check that refuses the exit dialog.
                if (mainActivity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    mainActivity.finish();
                } else if (!PromotionUtils.canShowExitDialog(mainActivity.getApplication())) {
                    mainActivity.finish();
                } else if (!mainActivity.isFinishing()) {
                    // The shared preferences field is filled from the default preferences the
                    // first time it is needed.
                    if (AdsUtils.prefs == null) {
                        AdsUtils.prefs = PreferenceManager.getDefaultSharedPreferences(mainActivity);
                    }
                    Application application = mainActivity.getApplication();
                    // Both values stay empty when the Application is not an AbstractApplication.
                    // Otherwise rateParams must give a non-null package and a non-empty email, or
                    // a PromotionSDKException escapes this callback.
                    String packageName = "";
                    String email = "";
                    if (application instanceof AbstractApplication) {
                        Pair<String, String> rateParams = ((AbstractApplication) application).rateParams();
                        final String packageValue = rateParams.first;
                        final String emailValue = rateParams.second;
                        if (packageValue != null && !TextUtils.isEmpty(emailValue)) {
                            packageName = packageValue;
                            email = emailValue;
                        } else {
                            throw new PromotionSDKException("AbstractApplication.rateParams()不能返回空。返回<包名,邮箱>或<\"\",邮箱>。");
                        }
                    }
                    boolean appRated = AdsUtils.prefs.getBoolean("APP_RATE", false);
                    // Purchased users exit directly whether or not they have rated. Others get the
                    // ContextHelper.openExitScreen flow with ExitCallback kind 0 if rated, or kind 1
                    // if not picked for the rate dialog.
                    if (appRated) {
                        if (AdsUtils.isPurchased(mainActivity)) {
                            mainActivity.finish();
                        } else {
                            ContextHelper.openExitScreen(mainActivity, packageName, new ExitCallback(mainActivity, 0));
                        }
                    } else {
                        if (AdsUtils.isPurchased(mainActivity)) {
                            mainActivity.finish();
                            return unit;
                        }
                        // With a time seed, nextInt(10) + 1 ranges from 1 to 10, so only values 1
                        // or 2 pick the rate dialog, about one press in five. This happens only
                        // while AdsUtils.consentGiven is false, and setting it true first keeps
                        // later presses out of this branch while the flag stays true.
                        long seed = System.currentTimeMillis();
                        Random random = new Random(seed);
                        if (random.nextInt(10) + 1 <= 2 && !AdsUtils.consentGiven) {
                            AdsUtils.consentGiven = true;
                            FragmentManager fragmentManager = mainActivity.getSupportFragmentManager();
                            String tag = "net.fenvaro.android.xmlparser.widget.dialog.e";
                            // packageName starts as an empty string and is only ever replaced by a
                            // non-null value, so the joined tag with the "_" separator is the one
                            // used.
                            if (packageName != null) {
                                tag = TextUtil.join("net.fenvaro.android.xmlparser.widget.dialog.e", "_", packageName);
                            }
                            // An existing dialog under the same tag is reused with its earlier
                            // arguments; only a newly made one gets the gift_name and email
                            // bundle.
                            RateDialog dialog = (RateDialog) fragmentManager.findFragmentByTag(tag);
                            if (dialog == null) {
                                dialog = new RateDialog();
                                Bundle bundle = new Bundle();
                                bundle.putString("gift_name", packageName);
                                bundle.putString("email", email);
                                dialog.setArguments(bundle);
                            }
                            // Any failure in the field writes or the transaction is printed and
                            // swallowed, and the activity then stays open with no dialog shown.
                            try {
                                // Sets the dialog fragment's private flags before adding it directly
                                Field field = androidx.fragment.app.n_2.class.getDeclaredField("E0");
                                field.setAccessible(true);
                                field.set(dialog, false);
                                Field declaredFieldF0 = androidx.fragment.app.n_2.class.getDeclaredField("F0");
                                declaredFieldF0.setAccessible(true);
                                declaredFieldF0.set(dialog, true);
                                FragmentTransaction transaction = fragmentManager.beginTransaction();
                                // commitAllowingStateLoss lets the add go through even after the
                                // activity state has been saved; the added dialog may then be lost
                                // if that state is restored.
                                transaction.add(dialog, tag);
                                transaction.commitAllowingStateLoss();
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        } else {
                            ContextHelper.openExitScreen(mainActivity, packageName, new ExitCallback(mainActivity, 1));
                        }
                    }
                }
                return unit;
            case 2:
                MapTypeSettingsDialog mapTypeSettingDialog = (MapTypeSettingsDialog) o;
                Intrinsics.checkNotNullParameter(mapTypeSettingDialog, "dialog");
                mapview.MapController googleMap = (mapview.MapController) target;
                Intrinsics.checkNotNullParameter(googleMap, "googleMap");
                mapTypeSettingDialog.mapState = googleMap;
                // The dialog bound its views before the map came: enable its switches now.
                mapTypeSettingDialog.updateViewsEnabled();
                return unit;
            case 3:
                KTypeProjection projection = (KTypeProjection) o;
                Intrinsics.checkNotNullParameter(projection, "it");
                ((TypeReference) target).getClass();
                String string;
                // A null variance is the star projection and renders as "*". Otherwise the switch
                // map case adds no prefix, "in " or "out " before the type text; for example, case
                // 2 with a type printed as kotlin.Int gives "in kotlin.Int". An unmapped case
                // throws NoWhenBranchMatchedException.
                KVariance variance = projection.getVariance();
                if (variance == null) {
                    string = "*";
                    return string;
                } else {
                    String typeString = String.valueOf(projection.getType());
                    int varianceCase = c0_2.$SwitchMap$kotlin$reflect$KVariance[variance.ordinal()];
                    switch (varianceCase) {
                        case 1:
                            string = typeString;
                            break;
                        case 2:
                            string = "in " + typeString;
                            break;
                        case 3:
                            string = "out " + typeString;
                            break;
                        default:
                            throw new NoWhenBranchMatchedException();
                    }
                    return string;
                }
            case 4:
                // The argument is only null-checked and then ignored.
                Intrinsics.checkNotNullParameter(o, "it");
                return ((Function0) (Lambda) target).invoke();
            default:
                // The identity check makes an element that is the target collection itself print
                // as "(this Collection)", which avoids a self-referencing toString. Any other
                // element, including null, goes through String.valueOf.
                return (o == (AbstractCollection) target) ? "(this Collection)" : String.valueOf(o);
        }
    }
}
