/*
 * Declares a request interface for setting up, resetting and tearing down decoders chosen by a
 * stream type int, for decrypting buffers, and for combined decrypt-and-decode of audio and video.
 * Initialization reports success as a Boolean. decrypt returns an Integer status with an output
 * DecoderBuffer, and video decoding also returns a FrameResourceReleaser with the frame.
 * resetDecoder, deinitializeDecoder, cancelDecrypt and initializeDataPipes take no callback, so
 * callers get no completion signal from them.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.system.DataPipe;

public interface Decryptor extends Interface {


    /**
     * Holds the same object as Decryptor_Internal.decryptorManager, so both names reach one
     * instance.
     */
    public static final Interface.Manager<Decryptor, Decryptor.Proxy> MANAGER = Decryptor_Internal.decryptorManager;


    void initializeVideoDecoder(VideoDecoderConfig config, InitializeVideoDecoder_Response callback);


    interface InitializeVideoDecoder_Response extends Callbacks.Callback1<Boolean> {
    }

    void initializeAudioDecoder(AudioDecoderConfig config, InitializeAudioDecoder_Response callback);


    interface InitializeAudioDecoder_Response extends Callbacks.Callback1<Boolean> {
    }

    void resetDecoder(int streamType);

    void deinitializeDecoder(int streamType);

    void decrypt(int streamType, DecoderBuffer encryptedBuffer, Decrypt_Response callback);


    interface Decrypt_Response extends Callbacks.Callback2<Integer, DecoderBuffer> {
    }

    void cancelDecrypt(int streamType);

    /**
     * Takes three consumer handles and one producer handle. The three consumer handles share one
     * type, so swapping them still compiles and their order has to be kept by hand.
     */
    void initializeDataPipes(DataPipe.ConsumerHandle audioFramesConsumerHandle,
            DataPipe.ConsumerHandle videoFramesConsumerHandle,
            DataPipe.ConsumerHandle encryptedBuffersConsumerHandle,
            DataPipe.ProducerHandle decryptedFramesProducerHandle);

    void decryptAndDecodeVideo(DecoderBuffer encryptedBuffer, DecryptAndDecodeVideo_Response callback);


    /**
     * Three values arrive together: an Integer status, the VideoFrame and a FrameResourceReleaser.
     */
    interface DecryptAndDecodeVideo_Response extends Callbacks.Callback3<Integer, VideoFrame, FrameResourceReleaser> {
    }

    void decryptAndDecodeAudio(DecoderBuffer encryptedBuffer, DecryptAndDecodeAudio_Response callback);


    interface DecryptAndDecodeAudio_Response extends Callbacks.Callback2<Integer, AudioBuffer[]> {
    }

    public final class StreamType  {



        public @interface EnumType {}

        public static int toValue(@EnumType int value) {
            return value;
        }

        public static boolean isValid(int value) {
            return false;
        }

        public static void validate(@EnumType int value) {
            if (!isValid(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }

    };

    public final class Status  {



        public @interface EnumType {}

        public static int toValue(@EnumType int value) {
            return value;
        }

        public static boolean isValid(int value) {
            return false;
        }

        public static void validate(@EnumType int value) {
            if (!isValid(value)) {
                throw new DeserializationException("Invalid enum value.");
            }
        }

    };

    interface Proxy extends Decryptor, Interface.Proxy {
    }
}
