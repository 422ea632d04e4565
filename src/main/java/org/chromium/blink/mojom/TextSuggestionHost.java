/*
 * Declares three void calls without callbacks; two of them take x and y doubles, a marker tag
 * string and an array of suggestion structs.
 */
package org.chromium.blink.mojom;

import org.chromium.mojo.bindings.Interface;

public interface TextSuggestionHost extends Interface {
    interface Proxy extends TextSuggestionHost, Interface.Proxy {
    }
    void hideSuggestions();
    void showSpellCheckSuggestions(double x, double y, String markerTag, SpellCheckSuggestion[] suggestions);
    void showSuggestions(double x, double y, String markerTag, TextSuggestion[] suggestions);
}
