// Stand-in for the BRV list library's BindingAdapter (com.drake.brv, JitPack only, not served
// here), with what a setup{} block registers (models _data, checked positions checkedPosition,
// first-load flag isFirst, last position lastPosition). Each model gets the layout its class is
// registered with; holders are created through onCreate, bound through onBind, and the registered
// view ids are made clickable.
package com.drake.brv;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KType;

public class BindingAdapter extends RecyclerView.Adapter<BindingAdapter.BindingViewHolder> {
    public boolean singleMode;
    public RecyclerView.ItemDecoration decoration;
    /** Model type -> (model, position) -> item layout id. */
    public final Map<KType, Function2> interfacePool = new HashMap<>();
    public final Map<KType, Function2> typePool = new HashMap<>();
    /** onCreate: (holder, itemView, viewType). */
    public Function3 onCreate;
    /** onBind: (holder). */
    public Function1 onBind;
    /** View id -> (holder, view id) click handler, fast-click flag. */
    public final Map<Integer, Pair<Function2, Boolean>> clickListeners = new HashMap<>();

    public List<Object> _data = new ArrayList<>();
    public final List<Integer> checkedPosition = new ArrayList<>();
    public boolean isFirst = true;
    public int lastPosition = -1;

    /** The item view and the model bound to it; viewBinding is the cached item binding. */
    public static final class BindingViewHolder extends RecyclerView.ViewHolder {
        public Object _data;
        public ViewBinding viewBinding;

        public BindingViewHolder(View itemView) {
            super(itemView);
        }

        public Object getModel() {
            return _data;
        }
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object model = _data.get(position);
        Function2 layout = typePool.get(Reflection.typeOf(model.getClass()));
        return ((Number) layout.invoke(model, position)).intValue();
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        BindingViewHolder holder = new BindingViewHolder(itemView);
        if (onCreate != null) {
            onCreate.invoke(holder, itemView, viewType);
        }
        for (Map.Entry<Integer, Pair<Function2, Boolean>> click : clickListeners.entrySet()) {
            View target = itemView.findViewById(click.getKey());
            if (target != null) {
                target.setOnClickListener(view -> click.getValue().getFirst().invoke(holder, click.getKey()));
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        holder._data = _data.get(position);
        if (onBind != null) {
            onBind.invoke(holder);
        }
    }
}
