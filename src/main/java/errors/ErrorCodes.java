package errors;

import com.qualatec.baselib.net.code.ErrorCode;
import com.qualatec.contact.kit.R;

/**
 * Error codes of the contact module, in the form of baselib's {@link ErrorCode}. They are
 * registered into ErrorCodeMap when the contact SDK starts (ContactManagerServiceImpl).
 */
public final class ErrorCodes {

    /**
     * Adding users to or removing them from the block list did not succeed (the IM request
     * completed without a value). The code is 0501, as the stranger chat's handler names it.
     */
    public static final ErrorCode BLOCK_FAILED = new ErrorCode(501, R.string.beem_contact_kit_unblock_service_error_tip);

    /**
     * The one instance, for callers that ask it for {@link #defaultCode()}.
     */
    public static final ErrorCodes instance = new ErrorCodes();

    private ErrorCodes() {
    }

    /**
     * The code that a failed block-list request of the input bar reports: BLOCK_FAILED's.
     */
    public int defaultCode() {
        return BLOCK_FAILED.getCode();
    }
}
