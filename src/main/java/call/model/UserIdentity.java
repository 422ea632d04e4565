/*
 * Declares a user's name and user id, both supplied by subclasses.
 */
package call.model;

public abstract class UserIdentity {
    public abstract String getName();

    public abstract String getUserId();
}
