// Stand-in name: kotlin.jvm.internal.FunctionReferenceImpl (a bound method reference) as the shrunk
// build calls it, with its extra merge kind.
package refs;

public final class BoundMethodRef {
    public final int arity;
    public final Object receiver;
    public final Class<?> owner;
    public final String name;
    public final String signature;

    public BoundMethodRef(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }
}
