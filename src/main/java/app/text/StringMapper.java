/*
 * Base type that maps one string key to a string value.
 */
package app.text;

public abstract class StringMapper {
    public abstract String map(String key);
}
