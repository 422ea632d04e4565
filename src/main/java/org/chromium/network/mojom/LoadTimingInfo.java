/*
 * Carries the timing of one network load. It holds whether the socket was reused, its log id, a
 * Time request time, TimeTicks marks for the proxy, DNS, connect, SSL, send, receive-headers, push
 * and worker phases, and a nested LoadTimingInfoConnectTiming. decode() validates the version-0
 * header, reads the two inline values, and then follows seventeen pointers read with false,
 * handing each to a child decoder of the matching type. encode() writes the same offsets.
 */
package org.chromium.network.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.Time;
import org.chromium.mojo_base.mojom.TimeTicks;

public final class LoadTimingInfo extends Struct {

    /**
     * 8 header bytes, the boolean at offset 8 and socketLogId at 12, then 17 pointers of 8 bytes
     * from 16 to 144; 144 + 8 = 152.
     */
    private static final int STRUCT_SIZE = 152;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];
    public boolean socketReused;
    public int socketLogId;
    /**
     * requestTime uses Time, while every other timing field except connectTiming uses TimeTicks.
     */
    public Time requestTime;
    public TimeTicks proxyStart;
    public TimeTicks proxyEnd;
    public TimeTicks dnsStart;
    public TimeTicks dnsEnd;
    public LoadTimingInfoConnectTiming connectTiming;
    public TimeTicks connectStart;
    public TimeTicks connectEnd;
    public TimeTicks sslStart;
    public TimeTicks sslEnd;
    public TimeTicks sendStart;
    public TimeTicks sendEnd;
    public TimeTicks receiveHeadersStart;
    public TimeTicks receiveHeadersEnd;
    public TimeTicks pushStart;
    public TimeTicks pushEnd;
    public TimeTicks workerStart;

    public LoadTimingInfo() {
        this(0);
    }

    public LoadTimingInfo(int version) {
        super(STRUCT_SIZE, version);
    }

    public static LoadTimingInfo decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        try {
            // The version from the validated header goes to the constructor, and VERSION_ARRAY
            // lists only version 0.
            LoadTimingInfo result = new LoadTimingInfo(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);
        
            // The 0 passed here must stay equal to the 0 passed to encode in encode() for socketReused.
            result.socketReused = decoder0.readBoolean(8, 0);
            // socketLogId sits at 12, in the same 8-byte word as socketReused, so the first
            // pointer starts at 16.
            result.socketLogId = decoder0.readInt(12);
            
            
            // Each readPointer below passes false, matching the false in the corresponding
            // encode() call, and each child decoder goes to the field type's own decode method.
            Decoder decoder1 = decoder0.readPointer(16, false);
            result.requestTime = Time.decode(decoder1);
            
            
            Decoder decoder2 = decoder0.readPointer(24, false);
            result.proxyStart = TimeTicks.decode(decoder2);
            
            
            Decoder decoder3 = decoder0.readPointer(32, false);
            result.proxyEnd = TimeTicks.decode(decoder3);
            
            
            Decoder decoder4 = decoder0.readPointer(40, false);
            result.dnsStart = TimeTicks.decode(decoder4);
            
            
            // Offset order differs from declaration order here. connectTiming at 48 comes before
            // dnsEnd at 56, although dnsEnd is declared first. decode and encode() agree because both
            // go by offset, not by field order.
            Decoder decoder5 = decoder0.readPointer(48, false);
            // The nested connect timing is decoded while this method's raised stack depth is still
            // in effect. The finally block lowers the depth after all seventeen pointers have been
            // read or after one of them throws.
            result.connectTiming = LoadTimingInfoConnectTiming.decode(decoder5);
            
            
            Decoder decoder6 = decoder0.readPointer(56, false);
            result.dnsEnd = TimeTicks.decode(decoder6);
            
            
            Decoder decoder7 = decoder0.readPointer(64, false);
            result.connectStart = TimeTicks.decode(decoder7);
            
            
            Decoder decoder8 = decoder0.readPointer(72, false);
            result.connectEnd = TimeTicks.decode(decoder8);
            
            
            Decoder decoder9 = decoder0.readPointer(80, false);
            result.sslStart = TimeTicks.decode(decoder9);
            
            
            Decoder decoder10 = decoder0.readPointer(88, false);
            result.sslEnd = TimeTicks.decode(decoder10);
            
            
            Decoder decoder11 = decoder0.readPointer(96, false);
            result.sendStart = TimeTicks.decode(decoder11);
            
            
            Decoder decoder12 = decoder0.readPointer(104, false);
            result.sendEnd = TimeTicks.decode(decoder12);
            
            
            Decoder decoder13 = decoder0.readPointer(112, false);
            result.receiveHeadersStart = TimeTicks.decode(decoder13);
            
            
            Decoder decoder14 = decoder0.readPointer(120, false);
            result.receiveHeadersEnd = TimeTicks.decode(decoder14);
            
            
            Decoder decoder15 = decoder0.readPointer(128, false);
            result.pushStart = TimeTicks.decode(decoder15);
            
            
            // pushEnd is the 16th pointer: 16 + 15 * 8 = 136.
            Decoder decoder16 = decoder0.readPointer(136, false);
            result.pushEnd = TimeTicks.decode(decoder16);
            
            
            Decoder decoder17 = decoder0.readPointer(144, false);
            // Offset 144 is the last pointer slot, and its 8 bytes end at 152, which is
            // STRUCT_SIZE.
            result.workerStart = TimeTicks.decode(decoder17);
            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        
        // Writing starts with the inline values and then each pointer in rising offset order, the
        // same order in which decode() reads them.
        encoder0.encode(socketReused, 8, 0);
        encoder0.encode(socketLogId, 12);
        encoder0.encode(requestTime, 16, false);
        encoder0.encode(proxyStart, 24, false);
        encoder0.encode(proxyEnd, 32, false);
        encoder0.encode(dnsStart, 40, false);
        encoder0.encode(connectTiming, 48, false);
        encoder0.encode(dnsEnd, 56, false);
        encoder0.encode(connectStart, 64, false);
        encoder0.encode(connectEnd, 72, false);
        encoder0.encode(sslStart, 80, false);
        encoder0.encode(sslEnd, 88, false);
        encoder0.encode(sendStart, 96, false);
        encoder0.encode(sendEnd, 104, false);
        encoder0.encode(receiveHeadersStart, 112, false);
        encoder0.encode(receiveHeadersEnd, 120, false);
        encoder0.encode(pushStart, 128, false);
        encoder0.encode(pushEnd, 136, false);
        encoder0.encode(workerStart, 144, false);
    }
}
