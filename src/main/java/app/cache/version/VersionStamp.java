/*
 * An immutable holder for one long timestamp that marks a version; it has no behaviour beyond that
 * field.
 */
package app.cache.version;

/**
 * Points to a version
 */
public final class VersionStamp {
    @SuppressWarnings("WeakerAccess")
    public final long timestamp;

    @SuppressWarnings({"WeakerAccess", "unused"})
    public VersionStamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
