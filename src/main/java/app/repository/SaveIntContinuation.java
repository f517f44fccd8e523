package app.repository;

/**
 * Coroutine body that writes a single key/value pair into the preferences object passed in as
 * receiver.
 */
@kotlin.coroutines.jvm.internal.DebugMetadata(c = "dallavik.durumsozleri.data.PreferencesManager$saveInt$2", f = "PreferencesManager.kt", l = {}, m = "invokeSuspend")
public final class SaveIntContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object receiver;

    public final Object value;
    public final androidx.datastore.preferences.core.Preferences.Key key;

    public SaveIntContinuation(Object value, androidx.datastore.preferences.core.Preferences.Key key, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.value = value;
        this.key = key;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object receiver, kotlin.coroutines.Continuation<?> continuation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
        // Each call to create builds a fresh copy bound to the new receiver, so runs share only
        // value and key.
        SaveIntContinuation copy = new SaveIntContinuation(this.value, this.key, continuation);
        copy.receiver = receiver;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((SaveIntContinuation) (kotlin.coroutines.Continuation) create(p1, (kotlin.coroutines.Continuation<?>) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // receiver must be a MutablePreferences, or this cast throws ClassCastException. value is typed
        // Object, so nothing here limits it to an int.
        androidx.datastore.preferences.core.MutablePreferences mutablePreferences = (androidx.datastore.preferences.core.MutablePreferences) this.receiver;
        mutablePreferences.set(this.key, this.value);
        return kotlin.Unit.INSTANCE;
    }
}
