package app.callback3;

/**
 * Generic interface over two type parameters, declaring no methods.
 */
public interface ThrowingBiConsumer<T1, T2> {

}
