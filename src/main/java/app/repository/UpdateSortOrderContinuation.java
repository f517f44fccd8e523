/*
 * Coroutine lambda that records a SortOrder in a DataStore MutablePreferences under SORT_ORDER.
 * create makes a copy bound to the receiver, invoke runs that copy at once, and invokeSuspend does
 * the write without suspending.
 */
package app.repository;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "dallavik.durumsozleri.data.PreferencesManager$updateSortOrder$2", f = "PreferencesManager.kt", l = {}, m = "invokeSuspend")
public final class UpdateSortOrderContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public Object receiver;

    // Must be non-null: nothing here checks it, and invokeSuspend calls name() on it.
    public final SortOrder sortOrder;

    public UpdateSortOrderContinuation(SortOrder sortOrder, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.sortOrder = sortOrder;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object receiver, kotlin.coroutines.Continuation<?> continuation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
        // Each call to create builds a fresh copy bound to the new receiver and carries only
        // sortOrder across.
        UpdateSortOrderContinuation copy = new UpdateSortOrderContinuation(this.sortOrder, continuation);
        copy.receiver = receiver;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((UpdateSortOrderContinuation) (kotlin.coroutines.Continuation) create(p1, (kotlin.coroutines.Continuation<?>) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // receiver must be the MutablePreferences set by create, or this cast throws
        // ClassCastException.
        androidx.datastore.preferences.core.MutablePreferences mutablePreferences = (androidx.datastore.preferences.core.MutablePreferences) this.receiver;
        // Stored as the constant's name, so BY_COUNT is saved as the string "BY_COUNT", and
        // renaming a constant changes what is written.
        mutablePreferences.set(PreferencesManager.PreferenceKeys.SORT_ORDER, sortOrder.name());
        return kotlin.Unit.INSTANCE;
    }
}
