// Stand-in name: kotlin's SuspendLambda as the shrunk build calls it (a is create, p is
// invokeSuspend), for blocks that never suspend: p runs the block through.
package ee;

import ce.f_2;

public abstract class h_2 implements f_2 {
    public final int arity;
    public final f_2 completion;

    public h_2(int arity, f_2 completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract f_2 a(f_2 completion, Object value);

    public abstract Object p(Object result);
}
