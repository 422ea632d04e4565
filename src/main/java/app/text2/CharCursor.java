/*
 * A cursor over characters that reports its position and its current and next character. It can
 * also copy a counted range between two cursors and compare two CharSources.
 */
package app.text2;

import markdown.node.x_2;

public interface CharCursor {

    void copyRange(x_2 cursor, x_2 otherCursor, int count);

    int compare(CharSource charSource, CharSource otherCharSource);

    int position();

    char current();

    char peek();
}
