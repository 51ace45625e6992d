package origins.clubapp.shared.viewflow.base.util

import com.dornemex.kmm.gaba.base.next.Next2
import com.dornemex.kmm.gaba.base.next3.nextInputCmd

/**
 * Keeps the state and feeds the input back through the feature, like next3's nextInput.
 */
fun <State, Input : Any> nextInput(state: State, input: Input): Next2<State, Input> =
    Next2(state, listOf(nextInputCmd(input)))
