package app.parse;

/**
 * Read-only view of a parse position, its text and active handler.
 */
public interface Cursor2 {

    InputHandler getHandler();

    boolean isEof();

    int getIndex();

    int getOffset();

    int getLine();

    CharSequence getText();

    int getColumn();
}
