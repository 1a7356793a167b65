// Stand-in name: kotlinx.coroutines.CoroutineScope as the shrunk build calls it.
package jobs;

public interface TaskScope {
}
