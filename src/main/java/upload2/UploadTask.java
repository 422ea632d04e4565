package upload2;

import app.upload4.CloudProvider;

/**
 * Pairs a named upload destination with its CloudProvider and a sort key; the key decides the
 * order when tasks are sorted.
 */
public class UploadTask implements Comparable<UploadTask> {
    public CloudProvider request;
    public String name;
    public String sortKey;

    public UploadTask(String name, String sortKey, CloudProvider request) {
        this.request = request;
        this.name = name;
        this.sortKey = sortKey;
    }

    /**
     * Orders by sortKey alone as plain string order, so "a" sorts before "b", and two tasks with
     * equal keys compare as 0 even if their names differ.
     */
    @Override
    public int compareTo(UploadTask o) {
        return this.sortKey.compareTo(o.sortKey);
    }

    public String getName() {
        return name;
    }

    public CloudProvider getRequest() {
        return request;
    }
}
