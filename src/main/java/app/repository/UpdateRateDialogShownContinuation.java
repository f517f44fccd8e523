/*
 * Coroutine lambda that writes one boolean into a DataStore MutablePreferences. create binds the
 * edit receiver and completion into a new instance, invoke chains create and invokeSuspend, and
 * invokeSuspend does the single write and returns without suspending.
 */
package app.repository;

/**
 * Coroutine body that stores enabled under the fixed rateDlgShownKey.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "dallavik.durumsozleri.data.PreferencesManager$updateRateDlgShown$2", f = "PreferencesManager.kt", l = {}, m = "invokeSuspend")
public final class UpdateRateDialogShownContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    // Null until create sets it on a copy; invokeSuspend reads it.
    public Object receiver;

    public final boolean enabled;

    // The 2 is the lambda's arity, matching Function2's receiver and continuation arguments.
    public UpdateRateDialogShownContinuation(boolean enabled, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object receiver, kotlin.coroutines.Continuation<?> continuation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
        // Each call to create builds a fresh copy bound to the new receiver and carries only
        // enabled across.
        UpdateRateDialogShownContinuation copy = new UpdateRateDialogShownContinuation(this.enabled, continuation);
        copy.receiver = receiver;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke never runs this instance itself; it runs the new copy from create, with Unit as
        // the start result.
        return ((UpdateRateDialogShownContinuation) (kotlin.coroutines.Continuation) create(p1, (kotlin.coroutines.Continuation<?>) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here before any write happens.
        kotlin.ResultKt.throwOnFailure(result);
        // receiver must be a MutablePreferences, or this cast throws ClassCastException.
        androidx.datastore.preferences.core.MutablePreferences mutablePreferences = (androidx.datastore.preferences.core.MutablePreferences) this.receiver;
        mutablePreferences.set(PreferencesManager.PreferenceKeys.rateDlgShownKey, enabled);
        return kotlin.Unit.INSTANCE;
    }
}
