package app.parse;

/**
 * Gives the text being parsed together with its current handler.
 */
public interface Source2 {

    CharSequence getText();

    InputHandler getHandler();
}
