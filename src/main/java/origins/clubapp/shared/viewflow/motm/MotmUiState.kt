/*
 * Gives the vote page two callbacks, each sending the score string as one MotmInput.
 */
package origins.clubapp.shared.viewflow.motm

import com.dornemex.kmm.gaba.base.store.InputConsumer

class MotmUiState(private val inputConsumer: InputConsumer<MotmInput>) {
    fun dataModified(score: String) = inputConsumer.proceed(MotmInput.DataModified(score))

    fun dataValidated(score: String) = inputConsumer.proceed(MotmInput.DataValidated(score))
}
