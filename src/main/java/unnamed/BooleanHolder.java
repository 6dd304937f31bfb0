/*
 * Mutable, serializable box around one boolean, printed as that value.
 */
package unnamed;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {

   public boolean value;

   @Override
   public String toString() {
      return String.valueOf(value);
   }
}
