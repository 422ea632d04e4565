/*
 * String-to-string store that can be read whole, merged or cleared.
 */
package app.log;

import java.util.Map;

public interface MapStore {

    Map<String, String> getEntries();

    void putAll(Map<String, String> map);

    void clear();
}
