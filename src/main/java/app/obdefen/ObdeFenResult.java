/*
 * Holds one processed frame's engine output, pixel bytes and mapped error code, with ObdeFenHandle
 * reusing one instance across frames.
 */
package app.obdefen;

import app.render.RenderOutput;

public class ObdeFenResult {
    public RenderOutput engineResult;
    public byte[] data;
    public ObdeFenErrorCode errorCode = ObdeFenErrorCode.VIRTUALBGHANDLE_NO_ERROR;

    public ObdeFenResult() {
    }

    public byte[] getData() {
        return this.data;
    }

    public ObdeFenErrorCode getErrorCode() {
        return this.errorCode;
    }
}
