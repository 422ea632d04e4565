/*
 * An immutable pair of a string key and a long version; it has no equals or hashCode, so instances
 * compare by identity.
 */
package app.cache.version;

public final class VersionedKey {
    @SuppressWarnings("WeakerAccess")
    public final String key;

    @SuppressWarnings("WeakerAccess")
    public final long version;

    @SuppressWarnings("unused")
    public VersionedKey(String key, long version) {
        this.key = key;
        this.version = version;
    }
}
