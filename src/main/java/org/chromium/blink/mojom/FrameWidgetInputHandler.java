/*
 * Declares the Java side of an input-handling mojo interface covering editing commands, selection
 * and caret moves, composition and IME text span edits, and scrolling requests. Every method
 * returns void. Two methods take response callbacks typed by the nested Callback interfaces, and
 * Proxy combines the interface with Interface.Proxy for the sending side.
 */
package org.chromium.blink.mojom;

import org.chromium.gfx.mojom.Point;
import org.chromium.gfx.mojom.Rect;
import org.chromium.mojo.bindings.Callbacks;
import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo_base.mojom.String16;
import org.chromium.ui.mojom.ImeTextSpan;

public interface FrameWidgetInputHandler extends Interface {

    void setEditableSelectionOffsets(int start, int end);

    void extendSelectionAndDelete(int before, int after);

    void setComposition(java.lang.String text, org.chromium.mojo_base.mojom.String16 ime_text);

    void gestureTwoFingerTap(Point point);

    void clearImeTextSpansByType(int start, int end, int type);

    void insertText(org.chromium.mojo_base.mojom.String16 text);

    void undo();

    void selectRange(Point base, Point extent);

    void moveCaret(Point point);

    void replaceText(String16 text);

    void redo();

    void cut();

    /**
     * Any result comes back through the callback, whose Callback0 type takes no arguments.
     */
    void waitForPageScaleAnimation(WaitForPageScaleAnimationForTesting_Response callback);

    void paste();

    void adjustSelectionByCharacterOffset(int start, int end, int behavior);

    void scrollRectIntoView(Rect rect);

    void copy();

    void deleteSurroundingText(int before, int after);

    void deleteSurroundingTextInCodePoints(int before, int after);

    void pasteAndMatchStyle();

    void setCompositionFromExistingText(int compositionStart, int compositionEnd, ImeTextSpan[] ui_ime_text_spans);

    void deleteSelection();

    void selectAll();

    /**
     * The SelectAroundCaretResult is delivered to the callback instead of being returned.
     */
    void selectAroundCaret(int gr, boolean shouldShowHandle, boolean shouldShowContextMenu, SelectAroundCaret_Response callback);

    void collapseSelection();

    void scrollFocusedEditableNodeIntoView();

    void addImeTextSpans(int start, int end, ImeTextSpan[] ime_text_spans);

    interface WaitForPageScaleAnimationForTesting_Response extends Callbacks.Callback0 { }

    interface SelectAroundCaret_Response extends Callbacks.Callback1<SelectAroundCaretResult> { }

    interface Proxy extends FrameWidgetInputHandler, Interface.Proxy { }
}
