// Stand-in name: kotlin.jvm.internal.Lambda as the shrunk build calls it.
package le;

import kotlin.jvm.internal.Lambda;

public abstract class n_2 extends Lambda<Object> {
    public n_2(int arity) {
        super(arity);
    }
}
