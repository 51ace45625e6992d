package origins.clubapp.shared.di.selnemex

import origins.clubapp.shared.BuildKonfig

/**
 * The in-tree consent tool is used where Didomi is not.
 */
object SelnemexAvailability {
    val available: Boolean = !BuildKonfig.HAS_DIDOMI
}
