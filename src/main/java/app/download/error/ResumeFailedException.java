/*
 * IOException wrapping a ResumeFailureReason: the reason is formatted into the message through its
 * toString and also kept for callers to read via getResumeFailedCause.
 */
package app.download.error;

import java.io.IOException;

import download.result.ResumeFailureReason;

public class ResumeFailedException extends IOException {
    private final ResumeFailureReason resumeFailedCause;

    public ResumeFailedException(ResumeFailureReason resumeFailedCause) {
        super("Resume failed because of " + resumeFailedCause);
        this.resumeFailedCause = resumeFailedCause;
    }

    public ResumeFailureReason getResumeFailedCause() {
        return resumeFailedCause;
    }
}
