/*
 * Names two signal kinds, PULL_KV and PUB_INVITE_CALL. all() returns both in declaration order.
 */
package call.model;

public enum CallSignalType {
  PULL_KV,
  PUB_INVITE_CALL;

  private CallSignalType() {}

  public static CallSignalType[] all() {
    CallSignalType[] values = values();
    return new CallSignalType[]{values[0], values[1]};
  }
}
