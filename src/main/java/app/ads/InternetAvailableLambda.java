/*
 * Coroutine body that reports network reachability as a Boolean by resolving a fixed host name.
 * Resolution that throws UnknownHostException yields false. Neither invoke nor invokeSuspend ever
 * returns a suspension marker: both compute the answer directly, so the blocking lookup runs on
 * whichever thread the coroutine is dispatched to. create builds a fresh instance for each start.
 */
package app.ads;

import java.net.InetAddress;
import java.net.UnknownHostException;

import kotlin.jvm.functions.Function2;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "dallavik.durumsozleri.util.ContextExtKt$isInternetAvailable$2", f = "ContextExt.kt", l = {}, m = "invokeSuspend")
public final class InternetAvailableLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    // invoke and invokeSuspend run the same blocking DNS lookup; p1 is not used.
    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 must be the caller's continuation; a null or non-Continuation value fails here before
        // any lookup.
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) p2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        // Checks the Unit constant, not a real resume result, so it never throws in this path.
        kotlin.ResultKt.throwOnFailure(kotlin.Unit.INSTANCE);
        Boolean available;
        try {
            // a successful lookup counts as available
            available = !InetAddress.getByName("www.google.com").equals("");
        } catch (UnknownHostException e) {
            // Only UnknownHostException is caught; other exceptions from getByName, such as
            // SecurityException, propagate to the caller.
            available = Boolean.FALSE;
        }

        return available;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // If the coroutine was resumed with a failure, this rethrows it before any lookup starts.
        kotlin.ResultKt.throwOnFailure($result);
        Boolean available;
        try {
            available = !InetAddress.getByName("www.google.com").equals("");
        } catch (UnknownHostException e) {
            available = Boolean.FALSE;
        }

        return available;
    }

    // value is ignored; only the completion is wrapped, so each start gets its own instance.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        return (kotlin.coroutines.Continuation) (new InternetAvailableLambda(completion));
    }

    public InternetAvailableLambda(kotlin.coroutines.Continuation completion) {
        // Arity 2 matches the two-argument Function2 shape this class implements.
        super(2, completion);
    }
}
