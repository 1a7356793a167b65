// Stand-in name: kotlinx.coroutines.GlobalScope as the shrunk build calls it (x is INSTANCE).
package bh;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

public final class o0_2 {
    public static final CoroutineScope x = GlobalScope.INSTANCE;
}
