/*
 * Read-only list view over a shared array that reports itself as a partial view.
 */
package unnamed;

public final class RegularImmutableList extends ImmutableList<Object> {
  public final transient Object[] elements;
  public final transient int offset;
  public final transient int length;

  public RegularImmutableList(Object[] elements, int offset, int length) {
    this.elements = elements;
    this.offset = offset;
    this.length = length;
  }

  @Override
  public final Object get(int index) {
    IndexChecks.checkElementIndex(index, length);
    // Reads every second slot from offset: with offset 1, index 2 reads elements[5]; the array
    // must hold offset + 2*length - 1 slots.
    return elements[index * 2 + offset];
  }

  @Override
  public final int size() {
    return length;
  }

  @Override
  public final boolean isPartialView() {
    return true;
  }
}
