package app.ads;

public abstract sealed class Result<T> permits Result.Success, Result.Failure {

    /**
     * Returned value if this Result is a [Success] or `null` otherwise.
     */
    public final T value;

    /**
     * Returned message if this Result is a [Failure] or `null` otherwise.
     */
    public final String message;

    // mask bit 1 drops the value; the message is always left null here
    public Result(Object value, String message, int mask) {
        Object initial = (mask & 1) != 0 ? null : value;
        this.value = (T) initial;
        this.message = null;
    }

    public Result(Object value, String message, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.value = (T) value;
        this.message = message;
    }

    public static final class Success<T> extends Result<T> {
        public Success(T v) {
            // Mask 2 leaves bit 1 clear, so the value is kept; mask 3 would drop it.
            super(v, null, 2);
        }
    }

    public static final class Failure<T> extends Result<T> {
        public Failure(String message) {
            this(message, null, 0);
        }

        public Failure(String message, Object value, int mask) {
            // Failure stores the message with a null value; the value and mask arguments are not
            // used.
            super(null, message, null);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        }
    }
}
