/*
 * Three orientation values: portrait, landscape and unknown.
 */
package origins.clubapp.videos.details

enum class Orientation {
    PORTRAIT,
    LANDSCAPE,
    UNKNOWN,
}
