/*
 * Declares the requests a Mojo audio decoder accepts. initialize, decode and reset each take a
 * callback type to report back through, while setDataPipe and attachAssociated take none.
 */
package org.chromium.media.mojom;

import org.chromium.mojo.bindings.AssociatedInterfaceNotSupported;
import org.chromium.mojo_base.mojom.UnguessableToken;

public interface AudioDecoder extends  org.chromium.mojo.bindings.Interface {
    /**
     * Receives three values, in order a DecoderStatus, a Boolean and an Integer.
     */
    interface Initialize_Response extends org.chromium.mojo.bindings.Callbacks.Callback3<DecoderStatus, Boolean, Integer> {}

    interface Reset_Response extends org.chromium.mojo.bindings.Callbacks.Callback0 {}

    /**
     * Receives a single DecoderStatus for the buffer passed to decode.
     */
    interface Decode_Response extends org.chromium.mojo.bindings.Callbacks.Callback1<DecoderStatus> {}
    void attachAssociated(AssociatedInterfaceNotSupported client) ;
    void initialize(AudioDecoderConfig config, UnguessableToken cdmContextId, Initialize_Response response) ;
    void decode(DecoderBuffer buffer, Decode_Response response) ;
    void reset(Reset_Response response) ;
    void setDataPipe(org.chromium.mojo.system.DataPipe.ConsumerHandle inputPipe) ;

    interface Proxy extends  AudioDecoder, org.chromium.mojo.bindings.Interface.Proxy {}

}
