// Stand-in name: the BRV list library's BindingAdapter as the shrunk build calls it (models u,
// checked positions v, first-load flag q, last position p). Each model gets the layout its class is
// registered with; holders are created through holderFactory, bound through binder, and the
// registered view ids are made clickable.
package s6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.l1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import adapter.SetupScope;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import le.x_2;

public class c_2 extends SetupScope {
    public List<Object> u = new ArrayList<>();
    public final List<Integer> v = new ArrayList<>();
    public boolean q = true;
    public int p = -1;

    @Override
    public int a() {
        return u.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object model = u.get(position);
        Function2 layout = classLayouts.get(x_2.a.j(x_2.a.b(model.getClass()), Collections.emptyList()));
        return ((Number) layout.invoke(model, position)).intValue();
    }

    @Override
    public l1_2 h(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        b_2 holder = new b_2(itemView);
        if (holderFactory != null) {
            holderFactory.invoke(holder, itemView, viewType);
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
    public void f(l1_2 holder, int position) {
        ((b_2) holder).model = u.get(position);
        if (binder != null) {
            binder.invoke(holder);
        }
    }
}
