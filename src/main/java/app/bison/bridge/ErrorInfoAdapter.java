/*
 * Presents a BisonWebViewClient.WebErrorInfo as an ErrorCode. getErrorCode returns the wrapped
 * info's code field on each call.
 */
package app.bison.bridge;

import im.shimo.bison.ErrorCode;
import im.shimo.bison.internal.BisonWebViewClient;

public class ErrorInfoAdapter extends ErrorCode{
    public final BisonWebViewClient.WebErrorInfo errorInfo;
    public ErrorInfoAdapter(BisonWebViewClient.WebErrorInfo errorInfo) {
        this.errorInfo = errorInfo;
    }

    @Override
    public int getErrorCode() {
        return errorInfo.code;
    }
}
