package origins.clubapp.shared.viewflow.mainmenu.models

/**
 * The sponsor cell at the end of the bottom menu: its logo for each theme and the page it opens.
 */
data class BottomMenuSponsorUI(
    val type: BottomMenuType,
    val lightThemeImageUrl: String,
    val darkThemeImageUrl: String,
    val url: String,
)
