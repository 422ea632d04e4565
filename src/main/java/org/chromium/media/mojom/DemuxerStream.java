/*
 * Declares a three-call message interface whose calls are carried over mojo bindings. initialize
 * and read each take a four-argument callback for their reply, while enableBitstreamConverter gets
 * no reply. MANAGER hands proxy and stub construction to DemuxerStream_Internal. The nested Status
 * and Type classes hold the checks that the reply decoders in DemuxerStream_Internal run on the
 * first integer of a reply.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Interface;

public interface DemuxerStream
        extends
                Interface {

    public static final Interface.Manager<DemuxerStream, DemuxerStream.Proxy> MANAGER = DemuxerStream_Internal.MANAGER;

    static final class Status {

        public @interface EnumType {}

        public static boolean isValid(int value) {
            switch (value) {
                default:
                    return false;
            }
        }

        public static int normalize(int value) {
            return value;
        }

        public static void validate(int value) {
            if (!isValid(value))
                throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    };

    static final class Type {

        public @interface EnumType {}

        public static boolean isValid(int value) {
            switch (value) {
                default:
                    return false;
            }
        }

        public static int normalize(int value) {
            return value;
        }

        public static void validate(int value) {
            if (!isValid(value))
                throw new org.chromium.mojo.bindings.DeserializationException("Invalid enum value.");
        }
    };

    /**
     * The callback receives the type integer, a data pipe consumer handle and the two optional
     * decoder configs, in the field order of the initialize reply.
     */
    void initialize(Initialize_Response callback);

    /**
     * The callback receives the status integer, an optional DecoderBuffer and the two optional
     * decoder configs.
     */
    void read(Read_Response callback);

    void enableBitstreamConverter();

    interface Proxy
            extends
                    DemuxerStream, Interface.Proxy {
    }

    /**
     * Callback4 fixes the argument order to status, buffer, audio config, video config, and both
     * reply adapters in DemuxerStream_Internal rely on that order.
     */
    interface Read_Response
            extends
                    org.chromium.mojo.bindings.Callbacks.Callback4<java.lang.Integer, DecoderBuffer, AudioDecoderConfig, VideoDecoderConfig> {
    }

    interface Initialize_Response
            extends
                    org.chromium.mojo.bindings.Callbacks.Callback4<java.lang.Integer, org.chromium.mojo.system.DataPipe.ConsumerHandle, AudioDecoderConfig, VideoDecoderConfig> {
    }

}
