package app.challenger.observers

import app.ui.binding.EmptyBinding
import app.ui.state.StateHolder

/**
 * The payment fragment's binding has no views, so there is nothing of [viewModel]'s state to show
 * on it; the fragment's callbacks show it instead.
 */
internal fun EmptyBinding.bindStateViewModel(viewModel: StateHolder) = Unit
