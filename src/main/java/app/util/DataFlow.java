package app.util;

/**
 * Simple dataflow system.
 */
public interface DataFlow<DataT> {
    /**
     * Collects the values of the flow with the given suspending block.
     */
    public abstract Object collect(ze.p_2<? super DataT, ? super te.c_2<? super qe.m_2>, ? extends Object> coroutine, te.c_2<? super qe.m_2> continuation2);
}
