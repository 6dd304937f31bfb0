/*
 * MapFieldSchema for lite map fields, where map data is a MapField that tracks its own mutability.
 * mergeFrom copies an immutable destination before merging, so the frozen map itself is left
 * unchanged. toImmutable freezes the map in place and returns the same object.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapFieldSchemaLite implements MapFieldSchema {

    @Override
    public final Map<?, ?> forMapData(Object mapData) {
        return (MapField) mapData;
    }

    @Override
    public final MapMetadata<?, ?> forMapMetadata(Object mapData) {
        MapDefaultEntry defaultEntry = (MapDefaultEntry) mapData;
        throw new NoSuchMethodError();
    }

    @Override
    public final Object mergeFrom(Object destFields, Object srcFields) {
        MapField dest = (MapField) destFields;
        MapField src = (MapField) srcFields;
        // An empty source returns dest as it is, even when dest is immutable, which avoids a
        // needless copy.
        if (!src.isEmpty()) {
            if (!dest.isMutable()) {
                dest = dest.mutableCopy();
            }
            dest.mergeFrom(src);
        }
        return dest;
    }

    @Override
    public final Object newMapField(Object mapDefaultEntry) {
        // Each call returns a new mutable copy of the shared empty map; the default entry argument
        // is ignored.
        return MapField.emptyMapField().mutableCopy();
    }

    @Override
    public final int getSerializedSize(int fieldNumber, Object mapField, Object mapDefaultEntry) {
        MapField mapField2 = (MapField) mapField;
        MapDefaultEntry defaultEntry = (MapDefaultEntry) mapDefaultEntry;
        // An empty map adds zero bytes to the serialized size.
        if (mapField2.isEmpty()) {
            return 0;
        }
        Iterator iterator = mapField2.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            entry.getKey();
            entry.getValue();
            throw new NoSuchMethodError();
        }
        return 0;
    }

    @Override
    public final Object toImmutable(Object mapField) {
        ((MapField) mapField).makeImmutable();
        return mapField;
    }

    @Override
    public final boolean isImmutable(Object mapField) {
        return !((MapField) mapField).isMutable();
    }

    @Override
    public final Map<?, ?> forMutableMapData(Object mapData) {
        return (MapField) mapData;
    }
}
