// Stand-in name: kotlin.jvm.internal.Lambda as the shrunk build calls it.
package runtime;

import kotlin.jvm.internal.Lambda;

public abstract class ArityLambda extends Lambda<Object> {
    public ArityLambda(int arity) {
        super(arity);
    }
}
