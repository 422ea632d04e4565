package com.qualatec.im.start;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.IOException;

/**
 * Stands in for the device's video decoder behind android.media.MediaMetadataRetriever (the host has none): a frame
 * of a file that no test gave one for is decoded by the ffmpeg on the PATH, and its duration read by the ffprobe
 * there, as a phone's decoder would take them.
 */
@Implements(MediaMetadataRetriever.class)
public class ShadowVideoDecoder extends ShadowMediaMetadataRetriever {

    private String path;

    @Override
    @Implementation
    protected void setDataSource(String path) {
        this.path = path;
        super.setDataSource(path);
    }

    @Override
    @Implementation
    protected void setDataSource(Context context, Uri uri) {
        this.path = uri.getScheme() == null || "file".equals(uri.getScheme()) ? uri.getPath() : null;
        super.setDataSource(context, uri);
    }

    @Override
    @Implementation
    protected String extractMetadata(int keyCode) {
        String given = super.extractMetadata(keyCode);
        if (given != null || keyCode != MediaMetadataRetriever.METADATA_KEY_DURATION || path == null || !new File(path).isFile()) {
            return given;
        }
        try {
            Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path).start();
            String seconds = new String(ffprobe.getInputStream().readAllBytes()).trim();
            return ffprobe.waitFor() == 0 && !seconds.isEmpty() ? String.valueOf(Math.round(Double.parseDouble(seconds) * 1000)) : null;
        } catch (IOException | NumberFormatException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }

    @Override
    @Implementation
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        Bitmap given = super.getFrameAtTime(timeUs, option);
        if (given != null || path == null || !new File(path).isFile()) {
            return given;
        }
        try {
            File frame = File.createTempFile("frame", ".png");
            Process ffmpeg = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-ss", String.valueOf(Math.max(0, timeUs) / 1e6),
                    "-i", path, "-frames:v", "1", frame.getAbsolutePath()).inheritIO().start();
            Bitmap decoded = ffmpeg.waitFor() == 0 ? BitmapFactory.decodeFile(frame.getAbsolutePath()) : null;
            frame.delete();
            return decoded;
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
