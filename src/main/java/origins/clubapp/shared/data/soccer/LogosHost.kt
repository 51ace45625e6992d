package origins.clubapp.shared.data.soccer

/**
 * The host of the team logos: the CDN by default, or the Java system property LOGOS_HOST (e.g.
 * the stubs server, http://127.0.0.1:8099).
 */
internal val logosHost: String get() = System.getProperty("LOGOS_HOST") ?: "https://storage.googleapis.com"
