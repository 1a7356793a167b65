// Stand-in name: kotlinx.coroutines.Dispatchers.IO as the shrunk build calls it (e0_2.b).
package bh;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class e0_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();
}
