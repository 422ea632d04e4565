/*
 * Uses Concentus to encode 20 ms frames of 48000 Hz mono 16-bit PCM into Opus packets and add them
 * to an Ogg Opus file. The constructor opens the file and configures the encoder. open must come
 * before writeFrame because it creates the Ogg writer, which is given the headers. close finishes
 * the Ogg stream and then flushes and closes the file.
 */
package audio2;

import app.opus.OggOpusWriter;
import app.opus.OpusPacket;
import app.opus.OpusHeader;
import app.opus.OpusTagsHeader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import io.github.jaredmdobson.concentus.OpusApplication;
import io.github.jaredmdobson.concentus.OpusException;
import io.github.jaredmdobson.concentus.OpusEncoder;
import io.github.jaredmdobson.concentus.OpusSignal;

public class OpusFileWriter {
    public FileOutputStream outputStream;
    public OggOpusWriter oggWriter;

    public OpusEncoder opusEncoder;

    /**
     * Failures opening the file or creating the encoder are rethrown unchecked as
     * RuntimeException.
     */
    public OpusFileWriter(File outputFile) {
        try {
            this.outputStream = new FileOutputStream(outputFile);
        } catch (FileNotFoundException e) {
            throw new RuntimeException(e);
        }

        try {
            this.opusEncoder = new OpusEncoder(48000, 1, OpusApplication.OPUS_APPLICATION_AUDIO);
        } catch (OpusException e) {
            throw new RuntimeException(e);
        }

        // Settings: 64 kbit/s, music signal type, and complexity 0, the lowest CPU cost on Opus's
        // 0 to 10 scale.
        opusEncoder.setBitrate(64000);

        opusEncoder.setSignalType(OpusSignal.OPUS_SIGNAL_MUSIC);
        opusEncoder.setComplexity(0);
    }

    /**
     * Joins each little-endian byte pair into a short. The low byte is masked to 0..255 and the
     * shifted high byte keeps the sign, so bytes 0x34, 0x12 give 0x1234. An odd trailing byte is
     * dropped.
     */
    public static short[] bytesToShorts(byte[] data, int dataOffset, int dataLength) {
        short[] shortArray = new short[dataLength / 2];
        for (int i = 0; i < shortArray.length; i++) {
            short byteLow = (short) (data[2 * i + dataOffset] & 0xFF);
            short byteHigh = (short) (data[2 * i + 1 + dataOffset] << 8);
            shortArray[i] = (short) (byteHigh | byteLow);
        }
        return shortArray;
    }

    public void writeFrame(byte[] buffer) throws IOException, OpusException {
        // 将 buffer 转换为 Opus 编码包并写入文件
        byte[] outputBuffer = new byte[1920];

        short[] shortBuffer = bytesToShorts(buffer, 0, buffer.length);

        // Always encodes the first 960 samples, so the input must be at least 1920 bytes. The
        // return value is the encoded length in bytes, and the copy trims the packet to it.
        int len = opusEncoder.encode(shortBuffer, 0, 960, outputBuffer, 0, outputBuffer.length);
        byte[] resultBuffer = new byte[len];
        System.arraycopy(outputBuffer, 0, resultBuffer, 0, len);

        OpusPacket opusPacket = new OpusPacket(resultBuffer);
        oggWriter.addPacket(opusPacket);
    }

    public void open() {
        OpusHeader header = new OpusHeader();
        header.setChannelCount(1);
        header.setInputSampleRate(48000L);
        OpusTagsHeader tagsHeader = new OpusTagsHeader();

        oggWriter = new OggOpusWriter(outputStream, header, tagsHeader);
    }

    /**
     * An IOException from flushing or closing the file is wrapped directly. One from the Ogg
     * writer first triggers a close of the file, and any error from that close is added to it as
     * suppressed.
     */
    public void close() {
        try {
            if (oggWriter != null) {
                oggWriter.close();
            }

            OutputStream outputStream = this.outputStream;
            if (outputStream != null) {
                try {
                    outputStream.flush();
                    this.outputStream.close();
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }
        } catch (IOException e) {
            if (this.outputStream != null) {
                try {
                    this.outputStream.close();
                } catch (IOException closeError) {
                    e.addSuppressed(closeError);
                }
            }
            throw new RuntimeException(e);
        }
    }
}
