/*
 * Holds one compositor frame as a Mojo struct: its metadata plus arrays of transferable resources
 * and render passes. decode and encode follow the same byte layout. The 32-byte struct is an
 * 8-byte header followed by three 8-byte pointer slots at offsets 8, 16 and 24. Each array is a
 * pointer to a pointer array whose elements are decoded or encoded one at a time through the
 * element type's own methods.
 */
package org.chromium.viz.mojom;

import org.chromium.mojo.bindings.DataHeader;
import org.chromium.mojo.bindings.Decoder;
import org.chromium.mojo.bindings.Encoder;
import org.chromium.mojo.bindings.Struct;

public final class CompositorFrame extends Struct {

    /**
     * 32 = 8 header bytes + 3 pointer slots of 8 bytes each; moving a field means changing this
     * size and both methods together.
     */
    private static final int STRUCT_SIZE = 32;
    public static final DataHeader[] VERSION_ARRAY = new DataHeader[] {new DataHeader(STRUCT_SIZE, 0)};
    public static final DataHeader DEFAULT_STRUCT_INFO = VERSION_ARRAY[0];


    public CompositorFrameMetadata metadata;

    public TransferableResource[] resources;

    public CompositorRenderPass[] renderPasses;

    public CompositorFrame(int version) {
        super(STRUCT_SIZE, version);
    }

    public CompositorFrame() {
        this(0);
    }

    public static CompositorFrame decode(Decoder decoder) {
        if (decoder == null) {
            return null;
        }
        decoder.increaseStackDepth();
        try {
            DataHeader mainDataHeader = decoder.readAndValidateDataHeader(VERSION_ARRAY);
            CompositorFrame result = new CompositorFrame(mainDataHeader.elementsOrVersion);


            // Metadata is read through the non-nullable pointer at offset 8 and decoded by
            // CompositorFrameMetadata.
            result.metadata = CompositorFrameMetadata.decode(decoder.readPointer(8, false));
            {

                Decoder decoder1 = decoder.readPointer(16, false);
                // The pointer array's header supplies the element count that sizes the Java array.
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);

                result.resources = new TransferableResource[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {

                    // Element i's pointer sits 8 + 8*i bytes into the array, after its 8-byte
                    // header; for i = 2 that is offset 24.
                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.resources[i1] = TransferableResource.decode(decoder2);
                }

            }
            {

                Decoder decoder1 = decoder.readPointer(24, false);
                DataHeader si1 = decoder1.readDataHeaderForPointerArray(-1);

                result.renderPasses = new CompositorRenderPass[si1.elementsOrVersion];
                for (int i1 = 0; i1 < si1.elementsOrVersion; ++i1) {


                    Decoder decoder2 = decoder1.readPointer(8 + 8 * i1, false);
                    result.renderPasses[i1] = CompositorRenderPass.decode(decoder2);
                }

            }

            return result;
        } finally {
            decoder.decreaseStackDepth();
        }
    }

    @Override
    public final void encode(Encoder encoder) {
        Encoder encoder0 = encoder.getEncoderAtDataOffset(DEFAULT_STRUCT_INFO);




        encoder0.encode(this.metadata, 8, false);


        // A null Java array is written as a null pointer in the slot at 16; otherwise
        // encodePointerArray reserves one 8-byte slot per element.
        if (this.resources == null) {
            encoder0.encodeNullPointer(16, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(this.resources.length, 16, -1);
            for (int i0 = 0; i0 < this.resources.length; ++i0) {

                // These offsets match the ones decode reads, so elements come back in the same
                // order.
                encoder1.encode(this.resources[i0], 8 + 8 * i0, false);
            }

        }


        if (this.renderPasses == null) {
            encoder0.encodeNullPointer(24, false);
        } else {
            Encoder encoder1 = encoder0.encodePointerArray(this.renderPasses.length, 24, -1);
            for (int i0 = 0; i0 < this.renderPasses.length; ++i0) {

                encoder1.encode(this.renderPasses[i0], 8 + 8 * i0, false);
            }

        }


    }
}
