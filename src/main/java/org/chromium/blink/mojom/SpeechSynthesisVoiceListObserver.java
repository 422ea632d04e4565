/*
 * Declares a single callback that receives an array of voices. MANAGER is the instance defined in
 * SpeechSynthesisVoiceListObserver_Internal.
 */
package org.chromium.blink.mojom;

public interface SpeechSynthesisVoiceListObserver extends org.chromium.mojo.bindings.Interface {
    public static final org.chromium.mojo.bindings.Interface.Manager<SpeechSynthesisVoiceListObserver, SpeechSynthesisVoiceListObserver.Proxy> MANAGER = SpeechSynthesisVoiceListObserver_Internal.MANAGER;

    public interface Proxy extends SpeechSynthesisVoiceListObserver, org.chromium.mojo.bindings.Interface.Proxy {}

    void onVoicesChanged(SpeechSynthesisVoice[] voices);
}
