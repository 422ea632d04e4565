/*
 * Base for download managers that hold their tasks in a TaskDispatcher keyed by string tag; every
 * method here delegates to it. Integer ids become tags through String.valueOf, so id 42 and tag
 * "42" refer to the same records.
 */
package app.download3;

import android.content.Context;

import io.rong.imlib.NativeClient;

import java.util.List;

public abstract class DownloadManagerBase {

    /**
     * The application context is read once, when the manager is constructed.
     */
    public Context appContext = NativeClient.getApplicationContext();

    public TaskDispatcher recordStore = new TaskDispatcher();

    public boolean hasRecordWithId(int i) {
        return hasRecord(String.valueOf(i));
    }

    public boolean hasRecord(String tag) {
        return recordStore.hasTask(tag);
    }

    public void clearRecords() {
        recordStore.cancelAll();
    }

    public boolean removeRecord(String tag) {
        return recordStore.cancelByTag(tag);
    }

    public List<RequestTask> getRecords(String tag) {
        return recordStore.getTasks(tag);
    }

    public boolean isValidById(int i) {
        return isValid(String.valueOf(i));
    }

    /**
     * True while the dispatcher still holds tasks under this tag.
     */
    public boolean isValid(String tag) {
        return recordStore.hasTask(tag);
    }
}
