/*
 * Declares the calling surface of media.mojom.AudioEncoder. initialize, encode and flush each
 * report an EncoderStatus to a one-argument callback. Proxy combines this interface with
 * Interface.Proxy for the calling side.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;

public interface AudioEncoder extends Interface {


    interface Initialize_Response extends Callbacks.Callback1<EncoderStatus
    > {}


    /**
     * client is an AssociatedInterfaceNotSupported value passed together with the config.
     */
    void initialize(AssociatedInterfaceNotSupported client, AudioEncoderConfig config, Initialize_Response callback);


    interface Encode_Response extends Callbacks.Callback1<EncoderStatus
    > {}


    void encode(AudioBuffer samples, Encode_Response callback);


    interface Flush_Response extends Callbacks.Callback1<EncoderStatus
    > {}


    void flush(Flush_Response callback);



    interface Proxy extends AudioEncoder, Interface.Proxy {}
}
