package com.galvimex.coreui.fragments

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.galvimex.coreui.kmm.Gaba3UiStateViewModel
import com.galvimex.coreui.utils.extensions.observeGabaViewModel
import kotlinx.coroutines.launch

/**
 * A screen over a Gaba3UiStateViewModel. The view model is created in onCreate; while the view is
 * started its state goes to onStateChanged and its output events to onReceiveAction, and its
 * LifecycleViewModel callbacks follow the view's lifecycle.
 */
abstract class BaseGaba3Fragment<State, OutputEvent> : BaseFragment() {

    private var createdViewModel: Gaba3UiStateViewModel<State, *, OutputEvent>? = null

    open val viewModel: Gaba3UiStateViewModel<State, *, OutputEvent>
        get() = createdViewModel ?: createViewModel().also { createdViewModel = it }

    protected abstract fun createViewModel(): Gaba3UiStateViewModel<State, *, OutputEvent>

    abstract suspend fun onStateChanged(state: State)

    abstract fun onReceiveAction(action: OutputEvent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = viewModel
        viewLifecycleOwner.observeGabaViewModel(viewModel)
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.state.collect { onStateChanged(it) } }
                launch { viewModel.outputEvent.collect { onReceiveAction(it) } }
            }
        }
    }
}
