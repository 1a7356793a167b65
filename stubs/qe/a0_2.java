// Stand-in name: kotlin.reflect.KVariance as the shrunk build calls it.
package qe;

public enum a0_2 {
    INVARIANT, IN, OUT
}
