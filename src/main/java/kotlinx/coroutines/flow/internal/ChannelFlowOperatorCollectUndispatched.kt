package kotlinx.coroutines.flow.internal

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects this operator's upstream into [collector] while running in an undispatched context.
 */
public suspend fun ChannelFlowOperator<Any?, Any?>.collectUndispatched(collector: FlowCollector<Any?>) {
    // Passes the collector straight to flowCollect; nothing is added around it here.
    flowCollect(collector)
}
