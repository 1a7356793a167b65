// Stand-in name: kotlin.jvm.internal.FunctionReferenceImpl (a function reference such as
// ::AppSettings) as the shrunk build calls it. Only its constructors are called; the reference's
// reflection data is not kept, as nothing reads it.
package le;

public class j_2 implements yd.a_2 {
    public j_2(int arity, Class owner, String name, String signature, int flags) {
    }

    public j_2(int arity, Object receiver, Class owner, String name, String signature, int flags) {
    }
}
