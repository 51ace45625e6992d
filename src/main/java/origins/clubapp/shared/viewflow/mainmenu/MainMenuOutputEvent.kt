package origins.clubapp.shared.viewflow.mainmenu

/**
 * ScrollToTop is observed by the tab features (home, news tabs, season tabs, more menu): a tap on
 * the tab already shown scrolls its list up.
 */
sealed class MainMenuOutputEvent {
    data object ScrollToTop : MainMenuOutputEvent()
    data class OpenSponsor(val url: String) : MainMenuOutputEvent()
}
