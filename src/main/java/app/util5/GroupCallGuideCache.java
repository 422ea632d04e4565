package app.util5;

/**
 * Remembers, per place in the app, whether the tip that introduces group calls is still to be
 * shown there (1: the calls tab of the main screen, 4: the group-call plugin of a chat, 5: the
 * group-call button of the group details). Each tip shows until the user reaches what it points
 * at; then its place is set to false, and it stays so across restarts.
 */
public final class GroupCallGuideCache {

    private static final String STORE_NAME = "group_call_guide";
    private static final String KEY_PREFIX = "guide_shown_";

    private static final GroupCallGuideCache INSTANCE = new GroupCallGuideCache();

    private GroupCallGuideCache() {
    }

    public static GroupCallGuideCache getInstance() {
        return INSTANCE;
    }

    /** True while the tip of this place is still to be shown (the default). */
    public boolean isGuideShown(int type) {
        return KeyValueStore.getInstance(STORE_NAME).getBooleanOrDefault(KEY_PREFIX + type, true);
    }

    public void setGuideShown(int type, boolean shown) {
        KeyValueStore.getInstance(STORE_NAME).putBoolean(KEY_PREFIX + type, shown);
    }
}
