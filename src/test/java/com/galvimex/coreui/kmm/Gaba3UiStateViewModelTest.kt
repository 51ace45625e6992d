/*
 * Connects a hand-made Store to a fragment through Gaba3UiStateViewModel. State changes are mapped
 * by mapUi and reach onStateChanged, and output events reach onReceiveAction, only while the
 * fragment's view exists. The view model keeps mapping state after the view is gone, and removing
 * the fragment cancels the store. The main looper is idled after each change so queued work runs
 * before the assertions.
 */
package com.galvimex.coreui.kmm

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dornemex.kmm.gaba.base.store.Store
import com.dornemex.kmm.gaba.wrappers.wrap
import com.galvimex.arch.extensions.getViewModelProvider
import com.galvimex.coreui.fragments.BaseGaba3Fragment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
// Conscrypt reads android.os.Build, which a plain JVM test in the same run may have left broken.
@ConscryptMode(ConscryptMode.Mode.OFF)
class Gaba3UiStateViewModelTest {

    class CounterStore : Store<Int, String>() {
        val stateFlow = MutableStateFlow(0)
        /**
         * The one-slot buffer lets tryEmit succeed while a collector is subscribed but not yet
         * resumed, instead of returning false.
         */
        val events = MutableSharedFlow<String>(extraBufferCapacity = 1)
        /**
         * Lets the test check that removing the fragment led to cancel.
         */
        var cancelled = false
        override val state = stateFlow.wrap()
        override val outputEvents = events.wrap()
        override fun cancel() {
            cancelled = true
        }
    }

    class CounterViewModel(store: CounterStore) : Gaba3UiStateViewModel<String, Int, String>(store) {
        override fun mapUi(state: Int) = "count $state"
    }

    class CounterFragment(private val store: CounterStore) : BaseGaba3Fragment<String, String>() {
        val states = mutableListOf<String>()
        val actions = mutableListOf<String>()
        override val layoutId = android.R.layout.simple_list_item_1
        /**
         * getViewModelProvider gets a factory that builds CounterViewModel around this test's
         * store.
         */
        override fun createViewModel() = getViewModelProvider { CounterViewModel(store) }[CounterViewModel::class.java]
        override suspend fun onStateChanged(state: String) {
            states += state
        }

        override fun onReceiveAction(action: String) {
            actions += action
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun storeStateAndEventsReachTheFragmentOnlyWhileItsViewExists() {
        val store = CounterStore()
        val fragment = CounterFragment(store)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        activity.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()

        store.stateFlow.value = 1
        idle()
        store.events.tryEmit("open")
        idle()
        assertEquals("count 1", fragment.states.last())
        assertEquals(listOf("open"), fragment.actions)

        // Detaching destroys the fragment's view but keeps the fragment and its view model.
        activity.get().supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        // Counts what arrived up to the detach, so the check below only catches deliveries after
        // it.
        val received = fragment.states.size
        store.stateFlow.value = 2
        store.events.tryEmit("late")
        idle()
        assertEquals(received, fragment.states.size)
        assertEquals(listOf("open"), fragment.actions)
        // The view model's own state still follows the store and maps 2 to "count 2", though there
        // is no view to deliver it to.
        assertEquals("count 2", fragment.viewModel.state.value)

        activity.get().supportFragmentManager.beginTransaction().remove(fragment).commitNow()
        assertTrue(store.cancelled)
    }
}
