/*
 * Dumps raw PCM audio into a new file under the external storage directory. The constructor builds
 * a timestamped name and opens a FileChannel. write then appends each buffer's contents, and close
 * releases the channel and the stream. If opening fails, the channel stays null and every write
 * returns at once.
 */
package app.util3;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PcmFileWriter {
    public String TAG = "PCMFileWriter";

    public byte[] buffer;
    public FileChannel fileChannel;
    public FileOutputStream fileStream;

    public PcmFileWriter(String postFix, int sampleRateInHz, int channel, int bitePerSample) {
        openFile(postFix, sampleRateInHz, channel, bitePerSample);
    }

    public void close() {
        try {
            if (fileChannel != null) {
                fileChannel.close();
            }
            if (fileStream != null) {
                fileStream.flush();
                fileStream.close();
            }

            buffer = null;
            fileChannel = null;
            fileStream = null;
        } catch (IOException error) {
        }
    }

    public final void openFile(String postFix, int sampleRateInHz, int channel, int bitePerSample) {
        FileOutputStream filenamestream;
        try {
            File path = Environment.getExternalStorageDirectory();
            File dir = new File(path.getAbsoluteFile(), "RC_RTC");
            // mkdir creates only this one folder and its result is ignored. If the folder is still
            // missing, createNewFile throws and the writer stays unopened.
            dir.mkdir();
            SimpleDateFormat sdf = new SimpleDateFormat("MM_dd_HH-mm-ss");
            Date date = new Date();
            String date_string = sdf.format(date);
            StringBuffer file_name = new StringBuffer(date_string);
            file_name.append("_");
            file_name.append(postFix);
            // The format suffix is added only when all three values are non-zero. bitePerSample is
            // multiplied by 8, so 48000 Hz, 2 channels and 2 produce -48000-2-16.
            if (sampleRateInHz != 0 && channel != 0 && bitePerSample != 0) {
                file_name.append("-");
                file_name.append(sampleRateInHz);
                file_name.append("-");
                file_name.append(channel);
                file_name.append("-");
                file_name.append(bitePerSample * 8);
            }
            file_name.append(".pcm");
            String filename = file_name.toString();
            File file = new File(dir.getAbsoluteFile(), filename);
            // A file with the same name is deleted first so the recording starts empty.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();

            fileStream = filenamestream = new FileOutputStream(file);
            fileChannel = filenamestream.getChannel();
            StringBuilder sbudler = new StringBuilder();
            sbudler.append("jordan create file success ");
            sbudler.append(file.getAbsolutePath());
        } catch (IOException e) {
        }
    }


    public void write(ByteBuffer buf) {
        if (fileChannel == null) return;
        try {
            ((Buffer) buf).rewind();
            ByteBuffer sliced = buf.slice();
            fileChannel.write(sliced);
        } catch (IOException e) {
        }
    }

}
