/*
 * Defines five fixed Policy constants, each with an integer code and two flags, plus a POLICIES
 * array in which POLICIES[i].code equals i.
 */
package app.rong.policy;

public class Policy {

    public static final Policy POLICY_0 = new Policy(0, true, false);
    /**
     * POLICY_1 is the only constant with persistent set, and POLICY_2 is the only one with enabled
     * cleared.
     */
    @Deprecated
    public static final Policy POLICY_1 = new Policy(1, true, true);
    public static final Policy POLICY_2 = new Policy(2, false, false);
    public static final Policy POLICY_3 = new Policy(3, true, false);
    public static final Policy POLICY_4 = new Policy(4, true, false);

    public static final Policy[] POLICIES = new Policy[]{POLICY_0, POLICY_1, POLICY_2, POLICY_3, POLICY_4};

    public final int code;
    public final boolean enabled;
    public final boolean persistent;

    public Policy(int code, boolean enabled, boolean persistent) {
        this.code = code;
        this.enabled = enabled;
        this.persistent = persistent;
    }
}
