package app.parse;

/**
 * Abstract base for InputProvider that adds nothing; subclasses supply match.
 */
public abstract class BaseInputProvider implements InputProvider {
}
