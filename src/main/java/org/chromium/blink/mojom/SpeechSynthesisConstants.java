/*
 * An empty final class: it declares no constants or other members.
 */
package org.chromium.blink.mojom;

public final class SpeechSynthesisConstants {
}
