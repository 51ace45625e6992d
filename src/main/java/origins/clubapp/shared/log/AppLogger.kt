package origins.clubapp.shared.log

/**
 * The shared logger; [isDebug] tells whether debug output is wanted.
 */
class AppLogger(val isDebug: Boolean)
