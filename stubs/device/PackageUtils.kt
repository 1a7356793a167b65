// Stand-in for the maker's ad library's package check: whether a package is installed.
package device

import android.content.Context
import android.content.pm.PackageManager

object PackageUtils {
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
