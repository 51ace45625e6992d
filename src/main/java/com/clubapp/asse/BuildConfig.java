package com.clubapp.asse;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Build settings of the asse app (the Android build generated this class). SUPPORTED_LANGUAGES can
 * be overridden by the Java system property of the same name, a comma-separated list (e.g. "fr,en").
 */
public final class BuildConfig {
  public static final List<String> SUPPORTED_LANGUAGES = Collections.unmodifiableList(
      Arrays.asList(System.getProperty("SUPPORTED_LANGUAGES", "fr,en").split(",")));

  private BuildConfig() {
  }
}
