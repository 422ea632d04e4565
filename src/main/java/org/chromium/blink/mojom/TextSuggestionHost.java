package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

/**
 * qs and Gi take the same arguments except for the suggestion struct type.
 */
public interface TextSuggestionHost extends Interface {
    interface Proxy extends TextSuggestionHost, Interface.Proxy {
    }
    void Uk();
    void qs(double x, double y, String markerTag, SpellCheckSuggestion[] suggestions);
    void Gi(double x, double y, String markerTag, TextSuggestion[] suggestions);
}
