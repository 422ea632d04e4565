/*
 * Wraps one Opus audio packet. getSampleCount parses the first bytes once, on its first call, as
 * frame count times samples per frame at 48000 Hz.
 */
package app.opus;

import org.gagravarr.ogg.OggStreamAudioData;

public class OpusPacket extends OggStreamAudioData implements OpusConstants {
    public int frameCount = -1;
    public int sampleCount = -1;

    public OpusPacket(byte[] data) {
        super(data);
    }

    /**
     * The low two bits of the first byte decide: 0 means 1 frame, 1 or 2 mean 2, and 3 reads the
     * count from the second byte's low six bits.
     */
    public static int parseFrameCount(byte[] data) {
        if (data.length < 1)
            return -1;
        int c = data[0] & 0x03;
        switch (c) {
            case 0:
                return 1;
            case 3:
                if (data.length < 2)
                    return -4; //torn packet
                else
                    return data[1] & 0x3F;
            default:
                return 2;
        }
    }

    public static int samplesPerPacket(byte[] data, int SPF) {
        if (data.length == 0) return 0;
        if ((data[0] & 0x80) != 0) {
            // Example: first byte 0xFC has bit 0x80 set and bits 3-4 equal to 3, so (48000 << 3) /
            // 400 = 960 samples.
            return (SPF << (data[0] >> 3 & 0x3)) / 400;
        } else if ((data[0] & 0x60) == 0x60) {
            return (data[0] & 0x8) != 0 ? SPF / 50 : SPF / 100;
        } else {
            int audiosize = data[0] >> 3 & 0x3;
            if (audiosize == 3)
                return SPF * 60 / 1000;
            else
                return (SPF << audiosize) / 100;
        }
    }
    public final void parseHeader(){
        byte[] data = getData();
        frameCount = parseFrameCount(data);
        sampleCount = frameCount * samplesPerPacket(data, 48000);
    }

    public int getSampleCount() {
        if(sampleCount==-1){
            parseHeader();
        }
        return sampleCount;
    }
}
