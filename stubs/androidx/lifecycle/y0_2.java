// Stand-in name: a LiveData Observer that hands each value to a Kotlin function, as the shrunk
// build calls it (the kind is the merged-lambda index).
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public final class y0_2 implements Observer<Object> {
    public final int kind;
    public final Function1 function;

    public y0_2(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void onChanged(Object value) {
        function.invoke(value);
    }
}
