/*
 * Chainable writer of string and boolean values that may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {

  ValueWriter add(String value) throws IOException;

  ValueWriter add(boolean value) throws IOException;
}
