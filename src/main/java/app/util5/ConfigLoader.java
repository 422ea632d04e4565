package app.util5;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads a properties file packaged in the app's assets ("name.properties").
 */
public final class ConfigLoader {

    private ConfigLoader() {
    }

    /**
     * The properties of assets/name.properties; empty, never null, when the file is missing or
     * unreadable.
     */
    public static Properties loadProperties(Context context, String name) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(name + ".properties")) {
            properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }
}
