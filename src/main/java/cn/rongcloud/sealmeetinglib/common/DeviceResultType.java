package cn.rongcloud.sealmeetinglib.common;

/**
 * The step of a device-control exchange that a DeviceControlMessage carries as its action: the
 * request to a member, and the member's agreement or refusal sent back to the requester.
 * The action numbers follow the order of the exchange (request, agree, refuse).
 */
public enum DeviceResultType {
    REQUEST(0),
    AGREE(1),
    REFUSE(2);

    private final int action;

    DeviceResultType(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
