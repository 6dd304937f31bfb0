package unnamed;

/**
 * Represents a function that accepts one argument and produces a result. This is a functional
 * interface whose functional method is {@link #apply(Object)}.
 *
 * @param <T> The type of the input to the function.
 * @param <U> The type of the result of the function.
 */
public interface Transformer<T, U> {
    /**
     * Applies this function to the given argument.
     *
     * @param input The function argument.
     * @return The function result.
     */
    U apply(T input);
}
