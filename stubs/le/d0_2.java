// Stand-in name: kotlin.jvm.internal.TypeReference as the shrunk build calls it.
package le;

public class d0_2 {
}
