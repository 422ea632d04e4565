/*
 * Holds one byte range of a file for one numbered part of a multipart upload; end equals the next
 * part's start.
 */
package app.upload5;

import android.net.Uri;

public class UploadPart {

  public Uri uri;
  public String uploadId;
  public int partNumber;
  /**
   * splitIntoParts passes the part's share of the 100 progress points here, not a byte count.
   */
  public int size;
  public long start;
  public long end;

  public UploadPart(Uri uri, String uploadId, int partNumber, long start, long end, int size) {
    this.uri = uri;
    this.partNumber = partNumber;
    this.uploadId = uploadId;
    this.start = start;
    this.end = end;
    this.size = size;
  }

  public Uri getUri() {
    return uri;
  }

  public int getPartNumber() {
    return partNumber;
  }

  public int getSize() {
    return size;
  }

  public long getStart() {
    return start;
  }

  public String getUploadId() {
    return uploadId;
  }

  public long getEnd() {
    return end;
  }
}
