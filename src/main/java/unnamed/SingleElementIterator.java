/*
 * Iterator that returns its one element a single time and then reports exhaustion; a null element
 * is still returned once.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleElementIterator extends BaseIterator  {
  public final Object element;
  public boolean consumed;

  public SingleElementIterator(Object element) {
    this.element = element;
  }

  @Override
  public final boolean hasNext() {
    return !consumed;
  }

  @Override
  public final Object next() {
    // A second call to next throws NoSuchElementException, matching the Iterator contract.
    if (consumed) {
      throw new NoSuchElementException();
    } else {
      consumed = true;
      return element;
    }
  }
}
