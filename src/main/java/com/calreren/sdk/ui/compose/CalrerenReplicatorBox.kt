/*
 * Renders a replicator container as Compose UI, choosing between a flex-box layout and a
 * free-positioned layout stacked in a Box. A view state built from the container supplies
 * visibility, the replication layout, the list of replicated items, the scroll state and the
 * modifiers. In flex-box mode, the replication axis and the container's scroll direction decide
 * between a lazy list and a plain Column or Row. Only the lazy branches start scroll monitoring,
 * because only they attach the state's list state. In free-positioned mode, the container's own
 * children are composed first, followed by the replicated items.
 */
package com.calreren.sdk.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.calreren.sdk.box.JGOBox
import com.calreren.sdk.box.JGOReplicatorBox
import app.layout.ReplicatorContainer

/**
 * Emits nothing unless the view state reports itself visible.
 */
@Composable
internal fun CalrerenReplicatorBox(viewModel: ReplicatorContainer) {
    // Read here in composition because the state factory lambda below is not composable and cannot
    // read composition locals itself.
    val localDensity = LocalDensity.current
    val composeScope = rememberCoroutineScope()
    // The factory receives the view model together with the captured density and scope, so the
    // state can launch coroutines tied to this composition.
    val state = rememberViewState(viewModel) { JGOReplicatorViewState(it, localDensity, composeScope) }
    if (state.isVisible) {
        val layout = state.layout.value
        if (viewModel.isFlexBox()) {
            CalrerenScrollContainer(
                scrollModel = viewModel,
                modifier = state.commonModifier(),
                content = {
                    // Lazy lists when scrolling along the replication axis, plain Column/Row otherwise
                    when (layout) {
                        // Only REPLAYOUT_VERTICAL takes this path; every other layout value goes
                        // to the horizontal branch.
                        JGOReplicatorBox.ReplicationLayout.REPLAYOUT_VERTICAL -> {
                            when (viewModel.scrollDirection) {
                                JGOBox.ScrollDirection.VERTICAL -> {
                                    // Content padding comes from the state's layout info, and
                                    // falls back to zero when either the info or its padding is
                                    // null.
                                    LazyColumn(
                                        modifier = Modifier.fillMaxSize(),
                                        state = state.listState,
                                        contentPadding = state.getLayoutInfo()?.padding?.toPaddingValues() ?: PaddingValues(0.dp),
                                        reverseLayout = false
                                    ) {
                                        // Takes a single snapshot of the list, so the item count
                                        // and each items[i] lookup refer to the same list.
                                        val items = state.items.value
                                        // Each lazy item gets its own parent scope, whereas the
                                        // non-lazy branches share one scope across all items.
                                        items(items.size) { i ->
                                            CalrerenBoxParentScope {
                                                CalrerenBox(viewModel = items[i])
                                            }
                                        }
                                    }
                                    // Keyed on the state, so monitoring starts once per state
                                    // instance and is cancelled when this branch leaves
                                    // composition.
                                    LaunchedEffect(state) { state.monitorScroll() }
                                }
                                else -> {
                                    // Scrolling runs across the replication axis here, so every
                                    // item is composed eagerly with no lazy list state.
                                    Column(
                                        modifier = Modifier.fillMaxSize(),
                                    ) {
                                        CalrerenBoxParentScope {
                                            state.items.value.forEach {
                                                CalrerenBox(viewModel = it)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        else -> {
                            // Horizontal replication uses a LazyRow only when the scroll direction
                            // is HORIZONTAL, mirroring the vertical case above.
                            when (viewModel.scrollDirection) {
                                JGOBox.ScrollDirection.HORIZONTAL -> {
                                    LazyRow(
                                        modifier = Modifier.fillMaxSize(),
                                        state = state.listState,
                                        contentPadding = state.getLayoutInfo()?.padding?.toPaddingValues() ?: PaddingValues(0.dp),
                                        reverseLayout = false
                                    ) {
                                        val items = state.items.value
                                        items(items.size) { i ->
                                            CalrerenBoxParentScope {
                                                CalrerenBox(viewModel = items[i])
                                            }
                                        }
                                    }
                                    LaunchedEffect(state) { state.monitorScroll() }
                                }
                                else -> {
                                    Row(
                                        modifier = Modifier.fillMaxSize(),
                                    ) {
                                        CalrerenBoxParentScope {
                                            state.items.value.forEach {
                                                CalrerenBox(viewModel = it)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            )
        } else {
            // Not a flex box, so items are stacked inside a Box that uses the state's scrolling
            // modifier instead of a list.
            CalrerenScrollContainer(
                scrollModel = viewModel,
                modifier = state.commonModifier(),
                content = {
                    Box(
                        modifier = state.scrollingModifier()
                    ) {
                        // Box draws later children above earlier ones, so replicated items are
                        // drawn on top of the container's static children wherever they overlap.
                        CalrerenBoxParentScope {
                            viewModel.children.forEach {
                                CalrerenBox(viewModel = it)
                            }
                            state.items.value.forEach {
                                CalrerenBox(viewModel = it)
                            }
                        }
                    }
                },
            )
        }
    }
}
