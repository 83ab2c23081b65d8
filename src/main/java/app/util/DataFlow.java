package app.util;

/**
 * Simple dataflow system.
 */
public interface DataFlow<DataT> {
    /**
     * Collects the values of the flow with the given suspending block.
     */
    public abstract Object collect(kotlin.jvm.functions.Function2<? super DataT, ? super kotlin.coroutines.Continuation<? super kotlin.Unit>, ? extends Object> coroutine, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation2);
}
