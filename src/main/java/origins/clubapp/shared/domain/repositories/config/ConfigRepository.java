package origins.clubapp.shared.domain.repositories.config;

import origins.clubapp.shared.domain.models.config.ConfigEntity;

/**
 * The app configuration. {@code getConfig()} gives the last config loaded in the current language
 * without waiting (defaults when none was ever loaded); {@code resetConfig()} forgets the one in
 * memory, e.g. after a language change. Written in Java so that Kotlin callers may read it both
 * as {@code config} and as {@code getConfig()}.
 */
public interface ConfigRepository extends ConfigLoader {
    ConfigEntity getConfig();

    void resetConfig();
}
