// Stand-in name: kotlin.Function as the shrunk build calls it.
package yd;

public interface a_2 extends kotlin.Function<Object> {
}
