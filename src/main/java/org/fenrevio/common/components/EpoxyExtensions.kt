package org.fenrevio.common.components

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * Builds this list's models with the given block, each time the list asks for them.
 */
fun EpoxyRecyclerView.buildEpoxyModels(block: EpoxyController.() -> Unit) = withModels(block)
