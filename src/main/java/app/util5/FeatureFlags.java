package app.util5;

public class FeatureFlags {

    /**
     * 功能 A 是否启用
     */
    public static boolean isPrimaryEnabled() {
        // Reads LanguageUtils on every call; nothing is cached here.
        return LanguageUtils.checkAndUpdateLanguage();
    }

    /**
     * 功能 B 是否启用
     */
    public static boolean isSecondaryEnabled() {
        // Reads LanguageUtils on every call; nothing is cached here.
        return LanguageUtils.hasLanguageChanged();
    }
}
