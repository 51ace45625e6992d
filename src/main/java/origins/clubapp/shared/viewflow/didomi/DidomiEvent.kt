/*
 * One-shot event telling the UI layer to show the dialog.
 */
package origins.clubapp.shared.viewflow.didomi

import com.galvimex.rooibos.Swift

@Swift
sealed class DidomiEvent {
    data object ShowDialog: DidomiEvent()
}
