// Stand-in name: kotlin.coroutines.Continuation as the shrunk build calls it.
package continuation;

public interface Resumable {
}
