/*
 * Describes one network interface and maps it to a 48-byte Mojo struct: decode reads each field at
 * a fixed offset and encode writes the same offsets, so the two methods must change together. The
 * connection type is checked and normalized on decode but written back exactly as stored.
 */
package org.chromium.network.mojom;

public final class NetworkInterface extends org.chromium.mojo.bindings.Struct {

    /**
     * 8-byte header, two string pointers (8 to 24), two ints (24 to 32), the address pointer (32
     * to 40) and two ints (40 to 48).
     */
    private static final int STRUCT_SIZE = 48;
    public static final org.chromium.mojo.bindings.DataHeader[] VERSION_ARRAY = new org.chromium.mojo.bindings.DataHeader[] {new org.chromium.mojo.bindings.DataHeader(48, 0)};
    public static final org.chromium.mojo.bindings.DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];

    public String name;

    public String displayName;

    public int index;

    public int connectionType;

    public IpAddress ipAddress;

    public int mtu;

    public int flags;

    public NetworkInterface() {
        this(0);
    }

    public NetworkInterface(int version) {
        super(STRUCT_SIZE, version);
    }

    public static NetworkInterface decode(org.chromium.mojo.bindings.Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        // Lowered again in the finally block whether the reads succeed or throw.
        decoder0.increaseStackDepth();
        try {
            NetworkInterface result = new NetworkInterface(decoder0.readAndValidateDataHeader(VERSION_ARRAY).elementsOrVersion);

            result.name = decoder0.readString(8, false);

            result.displayName = decoder0.readString(16, false);

            result.index = decoder0.readInt(24);

            // The raw int at 28 goes through ConnectionType.checkKnownValue and then normalize
            // before it is stored.
            int i = decoder0.readInt(28);
            ConnectionType.checkKnownValue(i);
            result.connectionType = ConnectionType.normalize(i);

            // false makes the address a required pointer.
            result.ipAddress = IpAddress.decode(decoder0.readPointer(32, false));

            result.mtu = decoder0.readInt(40);

            result.flags = decoder0.readInt(44);

            return result;
        } finally {
            decoder0.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(org.chromium.mojo.bindings.Encoder encoder0) {
        org.chromium.mojo.bindings.Encoder encoder1 = encoder0.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);
        encoder1.encode(this.name, 8, false);
        encoder1.encode(this.displayName, 16, false);
        encoder1.encode(this.index, 24);

        // Written as the stored int, with no check on encode.
        encoder1.encode(this.connectionType, 28);
        encoder1.encode(this.ipAddress, 32, false);

        encoder1.encode(this.mtu, 40);
        encoder1.encode(this.flags, 44);
    }
}
