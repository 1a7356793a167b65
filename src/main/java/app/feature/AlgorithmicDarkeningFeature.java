/*
 * Decides whether WebView algorithmic darkening can be used. Support requires API 33 or higher.
 * Enablement starts from the base check. Below API 29 it also requires the installed WebView
 * package's version name to begin with a major number of at least 105. The package is obtained
 * from a helper on API 26 to 28 and by reflective loading on older releases, and a package that
 * cannot be found counts as disabled.
 */
package app.feature;

import android.content.pm.PackageInfo;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import webcompat.WebViewInfo;

public final class AlgorithmicDarkeningFeature extends SupportFeature {
    public final Pattern versionPattern;

    public AlgorithmicDarkeningFeature() {
        super("ALGORITHMIC_DARKENING", "ALGORITHMIC_DARKENING");
        // The \A anchor matches only digits at the very start, so "105.0.5195" yields 105 while a
        // name with no leading digits fails find().
        this.versionPattern = Pattern.compile("\\A\\d+");
    }

    @Override
    public final boolean isEnabled() {
        boolean enabled = super.isEnabled();
        // Below API 29 the WebView package must report a major version of at least 105.
        if (enabled && Build.VERSION.SDK_INT < 29) {
            PackageInfo info;
            int level = WebViewInfo.featureLevel;
            if (Build.VERSION.SDK_INT >= 26) {
                info = PackageHelper.getWebViewPackage();
            } else {
                info = null;
                // Any reflection failure is swallowed and leaves info null, which turns the
                // feature off below.
                try {
                    info = WebViewInfo.loadPackageInfo();
                } catch (ClassNotFoundException | IllegalAccessException | InvocationTargetException | NoSuchMethodException unused) {
                }
            }
            if (info == null) {
                return false;
            }
            Matcher matcher = this.versionPattern.matcher(info.versionName);
            // For versionName "104.0.1" the match is "104", and 104 < 105 returns false.
            if (!matcher.find() || Integer.parseInt(info.versionName.substring(matcher.start(), matcher.end())) < 105) {
                return false;
            }
            return true;
        }
        return enabled;
    }

    @Override
    public final boolean isSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
