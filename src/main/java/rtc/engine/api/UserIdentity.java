/*
 * Gives any user-like type a single accessor for its user id.
 */
package rtc.engine.api;

public interface UserIdentity {
    String getUserId();
}
