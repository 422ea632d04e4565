/*
 * Collects Opus packets in memory and writes them as one Ogg stream only when close runs.
 * addPacket just appends. close writes the identification header, then the tags header, then each
 * audio packet in order, splitting them into pages with granule positions, and finally closes the
 * packet writer and the Ogg file. Packets added after close are not written.
 */
package app.opus;

import org.gagravarr.ogg.OggFile;
import org.gagravarr.ogg.OggPacketWriter;

import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class OggOpusWriter implements Closeable {
    public List<OpusPacket> packets;
    public OggFile oggOutput;
    public OggPacketWriter packetWriter;
    public int streamSerial = -1;
    public OpusHeader header;
    public OpusTagsHeader tags;
    /**
     * Packets per page before a forced page end; -1 instead pages by each packet's own granule
     * position.
     */
    public int packetsPerPage = 50;

    public OggOpusWriter(OutputStream stream, OpusHeader header, OpusTagsHeader tags) {
        this(stream, -1, header, tags);
    }


    public OggOpusWriter(OutputStream stream, int streamSerial, OpusHeader header,
                         OpusTagsHeader tags) {
        oggOutput = new OggFile(stream);
        // Only a positive serial is used as given; 0 or the default -1 lets the Ogg writer pick
        // one, which is read back with getSid.
        if (streamSerial > 0) {
            packetWriter = oggOutput.getPacketWriter(streamSerial);
            this.streamSerial = streamSerial;
        } else {
            packetWriter = oggOutput.getPacketWriter();
            this.streamSerial = packetWriter.getSid();
        }
        packets = new ArrayList<>();
        this.header = header;
        this.tags = tags;
    }

    public void addPacket(OpusPacket packet) {
        packets.add(packet);
    }

    @Override
    public void close() throws IOException {
        if (packetWriter != null) {
            packetWriter.bufferPacket(header.write(), true);
           packetWriter.bufferPacket(tags.write(), true);
            OpusPacket packet = null;
            boolean flushed = false;
            long last_granule = 0;
            int currentPacketCount = 0;
            int currentSamplesPerPacket = 0;
            List<OpusPacket> packets = this.packets;
            for (int i = 0, packetsSize = packets.size(); i < packetsSize; i++) {
                packet = packets.get(i);
                currentPacketCount += 1;
                boolean endPage = false;
                if (packetsPerPage == -1) {
                    // In -1 mode a fresh non-negative granule flushes the pending page before this
                    // packet is buffered, so this packet opens the next page.
                    if (packet.getGranulePosition() >= 0 && last_granule != packet.getGranulePosition()) {
                        packetWriter.flush();
                        last_granule = packet.getGranulePosition();
                        packetWriter.setGranulePosition(last_granule);
                        flushed = true;
                    }
                } else {
                    endPage = currentPacketCount >= packetsPerPage;
                    currentSamplesPerPacket += packet.getSampleCount();
                    // Granule is the running sample total. With 960 samples per packet and 50 per
                    // page, packets 1 to 50 get 960 to 48000, and packet 51, after the reset, gets
                    // 960 + 48000 = 48960.
                    packet.setGranulePosition(currentSamplesPerPacket + last_granule);
                }
                packetWriter.bufferPacket(packet.write());
                // A page also ends once it passes 16384 bytes. The last packet is never flushed
                // here; close below ends that page with the final granule.
                if (endPage || packetWriter.getCurrentPageSize() > 8192 * 2) {
                    last_granule = packet.getGranulePosition();
                    packetWriter.setGranulePosition(last_granule);
                    if (i != packets.size() - 1) {
                        packetWriter.flush();
                        flushed = true;
                    }
                }
                // a flushed page starts counting packets and samples anew
                if (flushed) {
                    currentPacketCount = 0;
                    currentSamplesPerPacket = 0;
                    flushed = false;
                }
            }
            if (packet != null) {
                packetWriter.setGranulePosition(packet.getGranulePosition());
            }
            packetWriter.close();
            packetWriter = null;
            oggOutput.close();
            oggOutput = null;
        }
    }
}
