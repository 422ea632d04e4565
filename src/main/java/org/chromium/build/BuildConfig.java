package org.chromium.build;

/**
 * Build switches of the embedded Chromium (Bison) view. Unlike NativeLibraries these are not
 * compile-time constants: the host application sets them before the view's code first runs.
 */
public class BuildConfig {
    /**
     * True when the view runs from an app bundle, where its resources and native library come
     * as on-demand assets rather than from the base APK. BeemApp sets it in attachBaseContext.
     */
    public static boolean IS_BUNDLE;
}
