/*
 * Declares the seven progress callbacks a speech synthesis client receives, with start and end
 * indexes for word and sentence boundaries. MANAGER is the factory from
 * SpeechSynthesisClient_Internal.
 */
package org.chromium.blink.mojom;

public interface SpeechSynthesisClient extends org.chromium.mojo.bindings.Interface {

    public static final org.chromium.mojo.bindings.Interface.Manager<SpeechSynthesisClient, SpeechSynthesisClient.Proxy> MANAGER = SpeechSynthesisClient_Internal.MANAGER;

    public interface Proxy extends SpeechSynthesisClient, org.chromium.mojo.bindings.Interface.Proxy {}

    void onSpeakingError();

    void onSentenceBoundary(int startIndex, int endIndex);

    void onStartedSpeaking();

    void onPausedSpeaking();

    void onResumedSpeaking();

    void onWordBoundary(int startIndex, int endIndex);

    void onFinishedSpeaking();
}
