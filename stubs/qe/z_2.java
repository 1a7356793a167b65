// Stand-in name: kotlin.reflect.KTypeProjection as the shrunk build calls it (variance a, type b).
package qe;

public final class z_2 {
    public final a0_2 a;
    public final Object b;

    public z_2(a0_2 variance, Object type) {
        this.a = variance;
        this.b = type;
    }
}
