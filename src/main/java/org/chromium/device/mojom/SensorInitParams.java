/*
 * Mojo struct packing what is returned when a sensor is created: a Sensor interface, a
 * SensorClient request, a reporting-mode int, a read-only shared memory region, a long, a nested
 * SensorConfiguration and two doubles. decode and encode walk the same fixed offsets in a 64-byte
 * block, so a layout change has to be made in both.
 */
package org.chromium.device.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo_base.mojom.ReadOnlySharedMemoryRegion;

public final class SensorInitParams extends Struct {

    public static final DataHeader[] k =
            new DataHeader[] {
                new DataHeader(64, 0)
            };
    public static final DataHeader l = k[0];

    public Sensor sensor;

    public InterfaceRequest<SensorClient> d;

    public int g;

    public ReadOnlySharedMemoryRegion e;

    public long f;

    public SensorConfiguration h;

    public double i;

    public double j;

    public SensorInitParams(int version) {
        super(64, version);
    }

    public SensorInitParams() {
        this(0);
    }

    public static SensorInitParams decode(Decoder decoder0) {
        if (decoder0 == null) {
            return null;
        }
        decoder0.increaseStackDepth();
        SensorInitParams result;
        try {
            DataHeader mainDataHeader = decoder0.readAndValidateDataHeader(k);
            result = new SensorInitParams(mainDataHeader.elementsOrVersion);
            result.sensor = decoder0.readServiceInterface(8, false, Sensor.MANAGER);
            result.d = decoder0.readInterfaceRequest(16, false);
            // The int sits at 20 because the request handle at 16 takes only four bytes, while the
            // interface at 8 fills bytes 8 to 16.
            result.g = decoder0.readInt(20);
            // ReportingMode.validate rejects unknown modes before the value is kept, aborting the
            // whole decode.
            ReportingMode.validate(result.g);
            result.g = ReportingMode.toKnownValue(result.g);
            // Nullable is false for both pointers, so a null region or configuration fails
            // decoding instead of yielding a null field.
            result.e = 
                    ReadOnlySharedMemoryRegion.decode(decoder0.readPointer(24, false));
            result.f = decoder0.readLong(32);
            result.h = SensorConfiguration.decode(decoder0.readPointer(40, false));
            result.i = decoder0.readDouble(48);
            result.j = decoder0.readDouble(56);
        } finally {
            decoder0.decreaseStackDepth();
        }
        return result;
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(l);
        encoder0.encode(this.sensor, 8, false, Sensor.MANAGER);
        encoder0.encode(this.d, 16, false);
        encoder0.encode(this.g, 20);
        encoder0.encode(this.e, 24, false);
        encoder0.encode(this.f, 32);
        encoder0.encode(this.h, 40, false);
        encoder0.encode(this.i, 48);
        encoder0.encode(this.j, 56);
    }
}
