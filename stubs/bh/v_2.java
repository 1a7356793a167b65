// Stand-in name: kotlinx.coroutines.CoroutineScope as the shrunk build calls it.
package bh;

public interface v_2 extends kotlinx.coroutines.CoroutineScope {
}
