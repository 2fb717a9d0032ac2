package unnamed;

/** Result checks for a resumed coroutine. */
public final class ResultKt {
    private ResultKt() {
    }

    /** Throws the failure a coroutine was resumed with, if any. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
