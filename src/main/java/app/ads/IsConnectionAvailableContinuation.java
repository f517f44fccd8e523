/*
 * Continuation state for the suspending isConnectionAvailable function. When resumed, it stores
 * the delivered result and calls that function again with itself, so the function can continue
 * from the point recorded in label.
 */
package app.ads;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "dallavik.durumsozleri.util.ContextExtKt",
        f = "ContextExt.kt",
        l = 78,
        m = "isConnectionAvailable"
)
public final class IsConnectionAvailableContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    /**
     * Value delivered on resume, read back by isConnectionAvailable.
     */
    public Object result;
    /**
     * Records the suspension point to continue from; its sign bit is set on each resume.
     */
    public int label;

    public IsConnectionAvailableContinuation(kotlin.coroutines.Continuation $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // marks the continuation as resumed
        label = label | Integer.MIN_VALUE;
        // The first argument passed is null, and the continuation carries the state.
        return dallavik.durumsozleri.util.ContextExtKt.isConnectionAvailable(null, this);
    }
}
