// Stand-in name: kotlin.jvm.internal.Reflection as the shrunk build calls it (its factory is a).
package le;

public final class x_2 {
    public static final y_2 a = new y_2();
}
