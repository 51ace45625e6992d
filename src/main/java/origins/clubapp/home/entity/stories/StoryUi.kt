/*
 * Holds one story's id, title, preview image URL and viewed flag.
 */
package origins.clubapp.home.entity.stories

data class StoryUi(val id: String, val title: String, val previewUrl: String, val isViewed: Boolean)
