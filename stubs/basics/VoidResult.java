// Stand-in name: kotlin.Unit as the shrunk build's coroutine code calls it.
package basics;

public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }
}
