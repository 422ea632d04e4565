/*
 * Offers a cache-shaped API that stores nothing. Lookups always return the fixed root key or root
 * version, and every mutating method has an empty body, so calls can be made in any order without
 * effect.
 */
package app.cache.version;

/**
 * A cache with no actual cache.
 */
public class VersionedCache {
    /**
     * Both roots use Long.MIN_VALUE, the smallest long, as their version.
     */
    public static final VersionedKey ROOT_KEY = new VersionedKey("", Long.MIN_VALUE);
    public static final VersionStamp ROOT_VERSION = new VersionStamp(Long.MIN_VALUE);

    @SuppressWarnings("unused")
    public VersionedCache(VersionedKey rootBottomKey) {
        // The check compares references, so only the ROOT_KEY instance itself passes; a new
        // VersionedKey("", Long.MIN_VALUE) with equal fields still throws AssertionError.
        if (rootBottomKey != ROOT_KEY) throw new AssertionError("nope");
    }

    @SuppressWarnings("unused")
    public void release(VersionedKey rootBottomKey) {
    }

    @SuppressWarnings("unused")
    public VersionedKey findKey(String name, long version) {
        // Ignores name and version and returns the shared root key for every query.
        return ROOT_KEY;
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public void store(VersionStamp rootBottomKey) {
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public VersionStamp currentVersion() {
        return ROOT_VERSION;
    }

    @SuppressWarnings("unused")
    public void openSection(String sectionName) {

    }

    @SuppressWarnings({"unused", "WeakerAccess"})
    public void reset() {

    }

    @SuppressWarnings("unused")
    public void dropBucket(String sectionName) {

    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public void attachKey(String key, VersionedKey versionedKey) {

    }

    @SuppressWarnings("unused")
    public void updateKey(String key, VersionedKey versionedKey) {

    }

    @SuppressWarnings("unused")
    public void bindKey(String key, VersionedKey versionedKey) {

    }
}
