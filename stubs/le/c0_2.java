// Stand-in name: the when-mapping class kotlinc writes for a switch on kotlin.reflect.KVariance.
package le;

public final class c0_2 {
    public static final int[] $SwitchMap$kotlin$reflect$KVariance = {1, 2, 3};
}
