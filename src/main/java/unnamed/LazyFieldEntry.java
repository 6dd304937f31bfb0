/*
 * Map entry view over an entry whose value is a LazyField, exposing the field's loaded value in
 * place of the field itself. Writes accept only ProtoMessage values and pass them to the
 * underlying LazyField.
 */
package unnamed;

import java.util.Map;

public final class LazyFieldEntry<K> implements Map.Entry<K, Object>  {
  public Map.Entry<K, LazyField> entry;

  public LazyFieldEntry(Map.Entry<K, LazyField> entry) {
    this.entry = entry;
  }

  @Override
  public final K getKey() {
    return this.entry.getKey();
  }

  @Override
  public final Object getValue() {
    // A missing LazyField yields null instead of a load attempt.
    LazyField field = this.entry.getValue();
    if (field != null) {
      LazyField.loadValue();
      return field.getValue();
    }
    return null;
  }

  @Override
  public final Object setValue(Object value) {
    if (!(value instanceof ProtoMessage)) {
      throw new IllegalArgumentException("LazyField now only used for MessageSet, "
          + "and the value of MessageSet must be an instance of MessageLite");
    }
    // The backing entry's LazyField must be non-null here, or this call throws
    // NullPointerException.
    return this.entry.getValue().setValue((ProtoMessage)value);
  }

  public final LazyField getLazyField() {
    return this.entry.getValue();
  }
}
