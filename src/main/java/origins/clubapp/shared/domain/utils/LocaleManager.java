package origins.clubapp.shared.domain.utils;

/**
 * Gives the language of the app's content (a two-letter code such as "fr"). Written in Java so
 * that Kotlin callers may read it both as {@code currentLang} and as {@code getCurrentLang()}.
 */
public interface LocaleManager {
    String getCurrentLang();
}
