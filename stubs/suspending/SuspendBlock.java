// Stand-in name: kotlin's SuspendLambda as the shrunk build calls it, for blocks that never
// suspend: create(completion, receiver) makes the block for one run and invokeSuspend runs it
// through.
package suspending;

import continuation.Resumable;

public abstract class SuspendBlock implements Resumable {
    public final int arity;
    public final Resumable completion;

    public SuspendBlock(int arity, Resumable completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract Resumable create(Resumable completion, Object receiver);

    public abstract Object invokeSuspend(Object result);
}
