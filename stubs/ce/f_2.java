// Stand-in name: kotlin.coroutines.Continuation as the shrunk build calls it.
package ce;

public interface f_2 {
}
