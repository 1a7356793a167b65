package app.promo;

import android.app.Application;

/** The promotion library's rules for the home screen. */
public final class PromotionUtils {
    /** Back on home always goes through the exit flow (finish, rate dialog or exit screen). */
    public static boolean canShowExitDialog(Application application) {
        return true;
    }
}
