/*
 * Builds a FullUploadLogCache with an empty string in the fourth argument position. Every other
 * argument passes through unchanged and in the same order.
 */
package io.rong.rtlog.upload;

class FullLogCache extends FullUploadLogCache {
    public FullLogCache(String logRoot,
                        String fileName,
                        String tag,
                        String outputFileName,
                        String ext,
                        long startTime,
                        long endTime,
                        String outputLogDir) {
        super(logRoot, fileName, tag, "", outputFileName, ext, startTime, endTime, outputLogDir);

    }
}
