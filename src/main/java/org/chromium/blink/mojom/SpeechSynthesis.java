/*
 * Declares speaking, cancelling, pausing and resuming an utterance, plus registering an observer
 * for changes to the voice list.
 */
package org.chromium.blink.mojom;

public interface SpeechSynthesis extends org.chromium.mojo.bindings.Interface {
    public interface Proxy extends SpeechSynthesis, org.chromium.mojo.bindings.Interface.Proxy {}

    void speak(SpeechSynthesisUtterance utterance, SpeechSynthesisClient client);

    void cancel();

    void pause();

    void resume();

    void addVoiceListObserver(SpeechSynthesisVoiceListObserver observer);
}
