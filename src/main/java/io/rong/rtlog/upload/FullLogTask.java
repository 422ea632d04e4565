/*
 * Upload-log task whose execute only finds the log file and does not upload it. The task passes an
 * empty string in the fourth superclass argument position.
 */
package io.rong.rtlog.upload;

class FullLogTask extends FullUploadLogTask {
    private String outputLogCachePath;

    public FullLogTask(String logRoot,
                       String fileName,
                       String tag,
                       String outputFileName,
                       String exp,
                       long startTime,
                       long endTime,
                       String outputLogDir,
                       String uploadUrl,
                       String token) {
        super(logRoot, fileName, tag, "", outputFileName, exp, startTime, endTime, outputLogDir, uploadUrl, token);
    }

    @Override
    public boolean execute() {
        // Stores getLogFile's result. execute returns true exactly when that path is non-null, and
        // getOutputLogCachePath returns null until execute runs or when no file was found.
        outputLogCachePath = getLogFile();
        if (outputLogCachePath != null) {
            return true;
        } else {
            return false;
        }
    }

    public String getOutputLogCachePath() {
        return outputLogCachePath;
    }
}
