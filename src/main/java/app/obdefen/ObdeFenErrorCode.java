package app.obdefen;

public enum ObdeFenErrorCode {
    VIRTUALBGHANDLE_NO_ERROR(0),
    VIRTUALBGHANDLE_ERROR_UNKNOWN(-1),
    VIRTUALBGHANDLE_INVALID_TEXTURE(-2),
    /**
     * Shares -10 with enableObdeFen's int result, but the two are separate channels.
     */
    VIRTUALBGHANDLE_INVALID_INPUT_PARAM(-10);
    
    private int code;

    private ObdeFenErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
