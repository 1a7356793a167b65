// Stand-in name: kotlin.jvm.internal.Ref.BooleanRef as the shrunk build calls it (element is x).
package le;

public final class t_2 {
    public boolean x;
}
