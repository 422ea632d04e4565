package call.model;

/**
 * Who invited the local user into a call.
 */
public abstract class InviteUserInfo {
    public abstract String getInviteUserId();
}
