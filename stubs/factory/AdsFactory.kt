// Stand-in for the maker's ad library: one ad network's groups by kind (0 banner, 1 interstitial,
// 2 native, 3 rewarded, 4 app-open).
package factory

import android.util.SparseArray

import components.Component

abstract class AdsFactory {
    @JvmField
    val groups = SparseArray<Component>()

    open fun getGroup(type: Int): Any? = groups.get(type, null)
}
