/*
 * Supplies the app key and the current user id to the database manager.
 */
package app.db.converter;

public interface AppInfoProvider {
    String getAppKey();

    String getUserId();
}
