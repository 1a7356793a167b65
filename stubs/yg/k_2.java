// Stand-in name: kotlin.sequences.Sequence as the shrunk build calls it.
package yg;

import kotlin.sequences.Sequence;

public interface k_2<T> extends Sequence<T> {
}
