/*
 * Buffers resampled audio between a writer and a reader. write passes input through AudioResample
 * and copies the result into fixed-size ByteBuffers taken from freeBuffers, queuing them on
 * readyBuffers; readChunk takes frame-sized byte arrays off readyBuffers, splitting or joining
 * buffers and returning drained ones to the pool. Four buffers circulate between the two deques,
 * so the writer waits once all are filled and unread. release sets a flag that ends each blocking
 * loop at its next timeout.
 */
package app.util3;

import cn.rongcloud.rtc.core.audio.AudioResample;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ResampledAudioQueue {
    //重采样器，把输入的音频数据转换为目标参数
    public AudioResample resampler;
    //目标采样率和声道数
    public int sampleRate;
    public int channelCount;
    //已播放时长
    public long playedMillis = 0;

    public ResampledAudioQueue(int srcSampleRate, int srcChannelCount, int srcSampleFormat,
        int sampleRate, int chanelCount, int sampleFormat) {
        released = new AtomicBoolean(false);
        this.sampleRate = sampleRate;
        this.channelCount = chanelCount;
        // One second of 16-bit audio at the target rate; each pooled buffer holds half of it, so
        // 48000 Hz stereo gives 192000 and four buffers of 96000 bytes. freeBuffers already exists
        // here because field initializers run before the constructor body.
        int bufferSize = sampleRate * chanelCount * 2;
        //缓存池，会循环使用
        for (int i = 0; i < 4; i++) {
            ByteBuffer buffer = ByteBuffer.allocate(bufferSize / 2);
            freeBuffers.add(buffer);
        }
        resampler = new AudioResample(srcSampleRate, srcChannelCount, srcSampleFormat, sampleRate, chanelCount, sampleFormat);
    }

    /**
     * Retries every second until the buffer is back at the head, or until release is set, in which
     * case the buffer is dropped.
     */
    private void pushFirstBlocking(LinkedBlockingDeque<ByteBuffer> queue, ByteBuffer buffer) throws InterruptedException {
        while (!queue.offerFirst(buffer, 1000, TimeUnit.MILLISECONDS)) {
            if (released.get()) {
                break;
            }
        }
    }

    private void pushBlocking(LinkedBlockingDeque<ByteBuffer> queue, ByteBuffer buffer) throws InterruptedException {
        while (!queue.offer(buffer, 100, TimeUnit.MILLISECONDS)) {
            if (released.get()) {
                break;
            }
        }
    }

    /**
     * Without forceBlocking this waits once for up to 100 ms and may return null; with it, it
     * waits until a buffer arrives or release is set.
     */
    private ByteBuffer pollBlocking(LinkedBlockingDeque<ByteBuffer> queue, boolean forceBlocking) throws InterruptedException {
        ByteBuffer buffit = null;
        do {
            buffit = queue.poll(100, TimeUnit.MILLISECONDS);
            if (buffit != null) {
                return buffit;
            }
            if (released.get()) {
                return null;
            }
        } while (forceBlocking);
        return buffit;
    }

    //空闲缓冲区
    public LinkedBlockingDeque<ByteBuffer> freeBuffers = new LinkedBlockingDeque<>(4);

    //准备播放
    public LinkedBlockingDeque<ByteBuffer> readyBuffers = new LinkedBlockingDeque<>(4);

    //读取指定帧数的音频数据，没有就绪数据时返回null
    public byte[] readChunk(int framePerChannel) {
        // Returns null at once when nothing is ready instead of waiting.
        if (readyBuffers.isEmpty()) {
            return null;
        }
        return readBytes(framePerChannel, true);
    }

    //从就绪队列读取数据，一块不够时递归读取下一块
    private byte[] readBytes(int framePerChannel, boolean report) {

        // Bytes per frame, counting 2 bytes per sample.
        int bytesPerSample = 2 * channelCount;
        byte[] data = new byte[framePerChannel * bytesPerSample];
        try {
            //取出可播放的数据
            ByteBuffer byteBuffer = pollBlocking(readyBuffers, false);
            if (byteBuffer == null) {
                return null;
            }
            // Example: 480 stereo frames is 1920 bytes; from a buffer with 96000 remaining, 1920
            // are copied and the buffer returns to the head so its rest is read next, in order.
            if (byteBuffer.remaining() > data.length) {
                //第一块数据多于要获取的数据，只取需要的部分
                byteBuffer.get(data, 0, data.length);
                //剩下的数据放回就绪队列头部
                pushFirstBlocking(readyBuffers, byteBuffer);
            } else {
                //需要多个块
                int length = byteBuffer.remaining();
                byteBuffer.get(data, 0, length);
                //读完的缓冲区回收到空闲队列
                pushBlocking(freeBuffers, byteBuffer);
                //递归获取数据
                byte[] leftBytes = length < data.length
                        ? readBytes((data.length - length) / bytesPerSample, false) : null;
                // leftBytes came from the next ready buffer with report false, so progress is
                // counted once; if none was ready, the tail of data stays zero.
                if (leftBytes != null) {
                    System.arraycopy(leftBytes, 0, data, length, leftBytes.length);
                }
            }

        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }

        if (report && readListener != null) {
            // Counts the requested frames whether or not data was filled, in whole milliseconds:
            // 480 frames at 48000 Hz add 10, 100 frames add 2 rather than 2.08.
            int dur = framePerChannel * 1000 / sampleRate;
            playedMillis += dur;
            readListener.onProgress(playedMillis);
        }
        return data;
    }

    public AtomicBoolean released;

    public AudioReadListener readListener = null;

    public void release() {
        // Set first, so the loops in write and readBytes stop retrying once their current timeout
        // ends.
        released.set(true);
        freeBuffers.clear();
        readyBuffers.clear();
        resampler.destroy();
    }

    public void write(byte[] data) {
        try {
            if (released.get()) {
                return;
            }
            data = resampler.resample(data);
            // Nothing is queued when the resampler returns null.
            if (data == null) {
                return;
            }
            int writePosition = 0;
            while (writePosition < data.length) {
                ByteBuffer audioDataBuffer = pollBlocking(freeBuffers, true);
                if (audioDataBuffer == null) {
                    return;
                }
                ((Buffer) audioDataBuffer).clear();
                //待写入的数据多于一个缓冲区，需要分段
                if (data.length - writePosition > audioDataBuffer.capacity()) {
                    audioDataBuffer.put(data, writePosition, audioDataBuffer.capacity());
                    writePosition += audioDataBuffer.capacity();
                } else {
                    int length = data.length - writePosition;
                    audioDataBuffer.put(data, writePosition, length);
                    writePosition += length;
                }
                ((Buffer) audioDataBuffer).flip();
                pushBlocking(readyBuffers, audioDataBuffer);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
            Thread.currentThread().interrupt();
        }
    }


    public void setOnAudioReadListener(AudioReadListener listener) {
        this.readListener = listener;
    }

    public interface AudioReadListener {
        void onProgress(long playedMillis);
    }
}
