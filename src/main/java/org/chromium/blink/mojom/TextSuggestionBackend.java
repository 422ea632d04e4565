package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * Every method is one-way: none returns a value or takes a reply callback.
 */
public interface TextSuggestionBackend extends Interface {
    interface Proxy extends TextSuggestionBackend, Interface.Proxy {
    }
    void Wb(String suggestion);
    void Tw(String word);
    void mb();
    void pg(int suggestionIndex, int suggestionOffset);
    void lw(int value);
    void U9();
}
