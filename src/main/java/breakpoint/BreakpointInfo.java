package breakpoint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * What is known of one download between runs: its URL, the server's ETag and total length, and
 * how many bytes are already in the partial file. It is saved next to the target file as
 * "&lt;name&gt;.info" and the bytes themselves go to "&lt;name&gt;.part" until the download completes.
 */
public class BreakpointInfo {
    private static final String KEY_URL = "url";
    private static final String KEY_ETAG = "etag";
    private static final String KEY_TOTAL = "total";

    @NonNull private final String url;
    @NonNull private final File file;
    @Nullable private String etag;
    private long totalLength = -1;

    public BreakpointInfo(@NonNull String url, @NonNull File file) {
        this.url = url;
        this.file = file;
    }

    @NonNull public String getUrl() {
        return url;
    }

    /** The final file, present only after the download completed. */
    @NonNull public File getFile() {
        return file;
    }

    /** The partial file the bytes are written to while downloading. */
    @NonNull public File getPartFile() {
        return new File(file.getPath() + ".part");
    }

    @NonNull public File getInfoFile() {
        return new File(file.getPath() + ".info");
    }

    @Nullable public String getEtag() {
        return etag;
    }

    public void setEtag(@Nullable String etag) {
        this.etag = etag;
    }

    /** Total length from the server, or -1 when unknown (chunked response). */
    public long getTotalLength() {
        return totalLength;
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    /** Bytes already downloaded: the partial file's length. */
    public long getTotalOffset() {
        File part = getPartFile();
        return part.exists() ? part.length() : 0;
    }

    public boolean isChunked() {
        return totalLength < 0;
    }

    public void save() throws IOException {
        Properties p = new Properties();
        p.setProperty(KEY_URL, url);
        if (etag != null) p.setProperty(KEY_ETAG, etag);
        p.setProperty(KEY_TOTAL, String.valueOf(totalLength));
        try (OutputStream out = new FileOutputStream(getInfoFile())) {
            p.store(out, null);
        }
    }

    /** Removes the saved info and the partial file. */
    public void clear() {
        getInfoFile().delete();
        getPartFile().delete();
    }

    /**
     * Reads the info saved for this url and file, or null when none was saved, it belongs to
     * another url, or it cannot be read.
     */
    @Nullable
    public static BreakpointInfo load(@NonNull String url, @NonNull File file) {
        BreakpointInfo info = new BreakpointInfo(url, file);
        File infoFile = info.getInfoFile();
        if (!infoFile.exists()) return null;
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(infoFile)) {
            p.load(in);
        } catch (IOException e) {
            return null;
        }
        if (!url.equals(p.getProperty(KEY_URL))) return null;
        info.etag = p.getProperty(KEY_ETAG);
        try {
            info.totalLength = Long.parseLong(p.getProperty(KEY_TOTAL, "-1"));
        } catch (NumberFormatException e) {
            info.totalLength = -1;
        }
        return info;
    }

    @NonNull
    @Override
    public String toString() {
        return "BreakpointInfo{" + url + ", " + file + ", offset=" + getTotalOffset()
                + ", total=" + totalLength + ", etag=" + etag + "}";
    }
}
