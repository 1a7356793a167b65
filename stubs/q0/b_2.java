// Stand-in name: androidx.core.util.Pair as the shrunk build calls it (first is a, second is b).
package q0;

public class b_2<F, S> {
    public final F a;
    public final S b;

    public b_2(F first, S second) {
        this.a = first;
        this.b = second;
    }
}
