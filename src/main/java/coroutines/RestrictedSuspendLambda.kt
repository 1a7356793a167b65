/*
 * Runs a receiver-scoped suspend block as a restricted coroutine through a two-state continuation.
 * The first resume invokes the block with this object as its continuation. If the block suspended,
 * a second resume delivers its final result. Construction requires the completion's context to be
 * empty.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines

internal class RestrictedSuspendLambda<R>(
    completion: kotlin.coroutines.Continuation<Any?>,
    private val receiver: R,
    private val block: suspend R.() -> Any?
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    private var label = 0

    override val context: kotlin.coroutines.CoroutineContext = completion.context.let { parent ->
        if (parent == kotlin.coroutines.EmptyCoroutineContext)
            kotlin.coroutines.EmptyCoroutineContext
        else
            throw IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext")
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // A third resume raises an error, so each instance runs its block once.
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                // The suspend lambda is invoked directly with this continuation
                @Suppress("UNCHECKED_CAST")
                return (block as Function2<R, kotlin.coroutines.Continuation<Any?>, Any?>).invoke(receiver, this)
            }
            1 -> {
                label = 2
                return result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
    }
}
