/*
 * Declares six void calls that take no callback, so a caller gets no reply or confirmation;
 * TextSuggestionBackend_Internal provides the proxy and stub that carry them.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface TextSuggestionBackend extends Interface {
    interface Proxy extends TextSuggestionBackend, Interface.Proxy {
    }
    void applySpellCheckSuggestion(String suggestion);
    void onNewWordAddedToDictionary(String word);
    void deleteActiveSuggestionRange();
    void applyTextSuggestion(int suggestionIndex, int suggestionOffset);
    void suggestionMenuTimeoutCallback(int value);
    void onSuggestionMenuClosed();
}
