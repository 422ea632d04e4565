package app.cache;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The media servers this process has kept from earlier rooms, in the order they were kept; the
 * media signalling tries them after the servers of the current navigation.
 */
public final class MediaServerCache {
    private static final MediaServerCache INSTANCE = new MediaServerCache();

    private final List<String> servers = new CopyOnWriteArrayList<>();

    private MediaServerCache() {
    }

    public static MediaServerCache getInstance() {
        return INSTANCE;
    }

    /** A copy of the kept servers; empty when none are kept. */
    public ArrayList<String> getServers() {
        return new ArrayList<>(servers);
    }
}
