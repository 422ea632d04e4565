package country;

import org.json.JSONException;

import java.io.IOException;

/**
 * Told when the country list can't be read; the load then gives what it has (possibly nothing).
 */
public interface CountryLoadErrorListener {

    void onIOException(IOException e);

    void onJSONException(JSONException e);
}
