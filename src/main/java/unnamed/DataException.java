/*
 * Checked exception whose public payload field lets a thrower attach any object; it stays null
 * unless assigned.
 */
package unnamed;

public class DataException  extends Exception {

  public Object payload = null;

  public DataException(String s) {
    super(s);
  }

  public DataException(String s, Throwable throwable) {
    super(s, throwable);
  }

  public DataException(Throwable throwable) {
    super(throwable);
  }
}
