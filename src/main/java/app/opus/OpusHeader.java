/*
 * Builds the Opus identification header packet: write lays the public fields into a fresh byte
 * array at fixed offsets and passes it to the base class.
 */
package app.opus;

import org.gagravarr.ogg.IOUtils;
import org.gagravarr.ogg.OggPacket;
import org.gagravarr.ogg.HighLevelOggStreamPacket;

//Opus头包信息类
public class OpusHeader extends HighLevelOggStreamPacket implements OpusConstants {
    public byte version = 1;

    public int channelCount; //0-255
    public int preSkip; //0-65535
    public long inputSampleRate; //输入采样率
    public int outputGain; //0-65535

    /**
     * 0-255: 非0时额外写入流数量、耦合流数量与声道映射
     */
    public byte mappingFamily;

    public byte coupledStreamCount; //0-255 表示总共有多少路编码PCM是有两路相关（立体声）的
    /**
     * 0-255
     * 表示多少路编码音频流 (N)
     */
    public byte streamCount;
    public byte[] channelMapping;

    @Override
    public OggPacket write() {
        // 19 bytes for mapping family 0. Otherwise stream count, coupled count and one mapping
        // byte per channel follow, so 2 channels give 23 bytes and channelMapping must hold
        // channelCount entries.
        byte[] data = new byte[mappingFamily != 0 ? 21 + channelCount :
                19];
        System.arraycopy(opusHeadMagic, 0, data, 0, 8);
        data[8] = version;
        // Offsets are 8 version, 9 channels, 10-11 pre-skip, 12-15 input rate, 16-17 gain and 18
        // family; a channelCount above 255 keeps only its low byte.
        data[9] = (byte) channelCount;
        int preSkip = this.preSkip;
        IOUtils.putInt2(data, 10, preSkip);
        long inputSampleRate = this.inputSampleRate;
        IOUtils.putInt4(data, 12, inputSampleRate);
        IOUtils.putInt2(data, 16, outputGain);
        data[18] = mappingFamily;
        if (mappingFamily != 0) {
            data[19] = streamCount;
            data[20] = coupledStreamCount;
            System.arraycopy(channelMapping, 0, data, 21, channelCount);
        }
        setData(data);
        return super.write();
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }


    public void setInputSampleRate(long inputSampleRate) {
        this.inputSampleRate = inputSampleRate;
    }
}
