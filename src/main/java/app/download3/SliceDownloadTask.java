/*
 * Downloads one slice by sending an HTTP Range request and recording progress on the inherited
 * downloadInfo. The whole-file DownloadInfo is kept separately in downloadInfo2 for
 * getDownloadInfo and setLength.
 */
package app.download3;

import io.rong.imlib.model.DownloadInfo;

import java.net.HttpURLConnection;

public class SliceDownloadTask extends AbstractDownloadTask<DownloadInfo.SliceInfo> {
    public DownloadInfo downloadInfo2;
    public boolean resumeEnabled ;
    public SliceDownloadTask(DownloadInfo downloadInfo, DownloadInfo.SliceInfo sliceInfo, DownloadCallback callback, boolean enable) {
        super(sliceInfo, callback);
        this.downloadInfo2 = downloadInfo;
        this.resumeEnabled = enable;
    }
    @Override
    public boolean isResumeEnabled() {
        return resumeEnabled;
    }
    @Override
    public boolean isAppendMode() {
        return true;
    }
    @Override
    public void onDownloadProgress( long lengthOfTotal,long lengthOfCurrent,int progress) {
        downloadInfo.setCurrentLength(lengthOfCurrent);
    }

    @Override
    public void configureConnection(HttpURLConnection connection) {
        new StringBuilder().append("setRequestProperty: ").append(downloadInfo.getCurrentRange()).append("-")
                .append(downloadInfo.getEndRange()).append("; number:").append(downloadInfo.getPartNumber());
        // HTTP byte ranges include both ends, so a current range of 1000 and an end range of 1999
        // sends bytes=1000-1999, which asks for 1000 bytes.
        connection.setRequestProperty("Range", "bytes=" + downloadInfo.getCurrentRange() + "-" + downloadInfo.getEndRange());
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo2;
    }

    public void setLength(Long aLong) {
        downloadInfo2.setLength(aLong);
    }
}
