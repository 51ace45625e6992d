/*
 * Exposes the build-time HAS_DIDOMI flag as a read-only availability switch.
 */
package origins.clubapp.shared.di.didomi

import origins.clubapp.shared.BuildKonfig

object DidomiAvailability {
    val available: Boolean = BuildKonfig.HAS_DIDOMI
}
