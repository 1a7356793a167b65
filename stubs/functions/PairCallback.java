// Stand-in name: kotlin.jvm.functions.Function2 as the shrunk build calls it.
package functions;

import kotlin.jvm.functions.Function2;

public interface PairCallback extends Function2<Object, Object, Object> {
}
