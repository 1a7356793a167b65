// Stand-in for the BRV list library's BindingAdapter setup scope (com.drake.brv, JitPack only, not
// served here): what a setup{} block registers. s6.c_2 is the adapter that uses it.
package adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l0_2;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KType;

public abstract class SetupScope extends l0_2 {
    public boolean singleSelect;
    public RecyclerView.ItemDecoration decoration;
    /** Model type -> (model, position) -> item layout id. */
    public final Map<KType, Function2> interfaceLayouts = new HashMap<>();
    public final Map<KType, Function2> classLayouts = new HashMap<>();
    /** onCreate: (holder, itemView, viewType). */
    public Function3 holderFactory;
    /** onBind: (holder). */
    public Function1 binder;
    /** View id -> (holder, view id) click handler, fast-click flag. */
    public final Map<Integer, Pair<Function2, Boolean>> clickListeners = new HashMap<>();
}
