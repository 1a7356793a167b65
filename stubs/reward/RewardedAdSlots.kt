// Stand-in for the maker's ad library: the rewarded-ad group and its slot; none is ever loaded.
package reward

import android.util.SparseArray

import components.Component

class RewardedAdGroup : Component() {
    val slots = SparseArray<RewardedAdSlot>()
}

class RewardedAdSlot : Component()
