package app.stats;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The queue of statistics requests (encoded queries) not yet sent, kept in SharedPreferences so
 * that it outlives the process. Also remembers when the app start was last recorded.
 */
final class EventStore {
    private static final String PREFS = "statistics_store";
    private static final String KEY_QUERIES = "queries";
    private static final String KEY_LAST_START = "last_start";

    private final SharedPreferences prefs;

    EventStore(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * True once a day: the first start of a calendar day is recorded, later ones that day are not.
     * A true answer marks today as recorded.
     */
    synchronized boolean shouldRecordStart() {
        long now = System.currentTimeMillis();
        long last = prefs.getLong(KEY_LAST_START, 0);
        if (last != 0 && sameDay(last, now)) {
            return false;
        }
        prefs.edit().putLong(KEY_LAST_START, now).apply();
        return true;
    }

    synchronized void add(String query) {
        if (query == null || query.isEmpty()) {
            return;
        }
        List<String> queries = queries();
        queries.add(query);
        save(queries);
    }

    /** The queued queries, oldest first. */
    synchronized List<String> queries() {
        List<String> queries = new ArrayList<>();
        String stored = prefs.getString(KEY_QUERIES, null);
        if (stored == null) {
            return queries;
        }
        try {
            JSONArray array = new JSONArray(stored);
            for (int i = 0; i < array.length(); i++) {
                queries.add(array.getString(i));
            }
        } catch (JSONException e) {
            // An unreadable queue is dropped.
            prefs.edit().remove(KEY_QUERIES).apply();
        }
        return queries;
    }

    synchronized void remove(String query) {
        List<String> queries = queries();
        if (queries.remove(query)) {
            save(queries);
        }
    }

    private void save(List<String> queries) {
        prefs.edit().putString(KEY_QUERIES, new JSONArray(queries).toString()).apply();
    }

    private static boolean sameDay(long a, long b) {
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(a);
        Calendar second = Calendar.getInstance();
        second.setTimeInMillis(b);
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }
}
