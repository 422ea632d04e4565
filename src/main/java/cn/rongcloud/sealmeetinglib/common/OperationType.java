package cn.rongcloud.sealmeetinglib.common;

/**
 * Whether a device-control request opens or closes the device, with the status string the server
 * uses.
 */
public enum OperationType {
    OPERATION_OPEN(SealMeetingConstant.OPEN),
    OPERATION_CLOSE(SealMeetingConstant.CLOSE);

    private final String operation;

    OperationType(String operation) {
        this.operation = operation;
    }

    public String getOperation() {
        return operation;
    }
}
