/*
 * kotlinx.serialization serializer that writes each map entry as two consecutive elements, the key
 * followed by its value. Decoding builds a LinkedHashMap, reading a key and then requiring the
 * value at the very next index. Entries keep insertion order, so a round trip preserves their
 * order.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public final class LinkedHashMapSerializer extends CollectionSerializer {
    public final KSerializer keySerializer;
    public final KSerializer valueSerializer;
    /**
     * Map descriptor built from the key and value descriptors. Every encode and decode call passes
     * it.
     */
    public final MapDescriptor descriptor;

    public LinkedHashMapSerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        super();
        // A null value serializer fails here with a NullPointerException.
        valueSerializer.getClass();
        this.keySerializer = keySerializer;
        this.valueSerializer = valueSerializer;
        this.descriptor = new MapDescriptor(keySerializer.getDescriptor(), valueSerializer.getDescriptor());
    }

    @Override
    public final Object createBuilder() {
        return new LinkedHashMap();
    }

    @Override
    public final int builderSize(Object obj) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) obj;
        linkedHashMap.getClass();
        // Each entry occupies two element slots, so a builder holding 3 entries reports 6.
        return linkedHashMap.size() * 2;
    }

    @Override
    public final Iterator collectionIterator(Object obj) {
        Map map = (Map) obj;
        map.getClass();
        return map.entrySet().iterator();
    }

    @Override
    public final int collectionSize(Object obj) {
        Map map = (Map) obj;
        map.getClass();
        return map.size();
    }

    @Override
    public final void readElement(CompositeDecoder compositeDecoder, int i, Object obj) {
        Map map = (Map) obj;
        map.getClass();
        KSerializer kSerializer = this.keySerializer;
        MapDescriptor mapDescriptor = this.descriptor;
        Object key = compositeDecoder.decodeSerializableElement(mapDescriptor, i, kSerializer, null);
        // The value must come at exactly index i + 1. Otherwise the mismatch is reported and
        // decoding fails.
        int l = compositeDecoder.decodeElementIndex(mapDescriptor);
        if (l != i + 1) {
            Logger.report(StringConcat.concat("Value must follow key in a map, index for key: ", i, ", returned index for value: ", l));
            throw new IllegalArgumentException("Value must follow key in a map, index for key: " + i + ", returned index for value: " + l);
        }
        // For a repeated key, the value already in the map is passed to the value serializer as
        // the previous value. The exception is a value kind that is a BoardSlot, which is decoded
        // from scratch. Either way, put then replaces the stored value.
        if (map.containsKey(key) && !(this.valueSerializer.getDescriptor().getKind() instanceof BoardSlot)) {
            map.put(key, compositeDecoder.decodeSerializableElement(mapDescriptor, l, this.valueSerializer, MapUtils.getExisting(key, map)));
        } else {
            map.put(key, compositeDecoder.decodeSerializableElement(mapDescriptor, l, this.valueSerializer, null));
        }
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final Object toResult(Object obj) {
        LinkedHashMap linkedHashMap = (LinkedHashMap) obj;
        linkedHashMap.getClass();
        return linkedHashMap;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object obj) {
        collectionSize(obj);
        MapDescriptor mapDescriptor = this.descriptor;
        CompositeEncoder composite = encoder.beginStructure(mapDescriptor);
        Iterator iterator = collectionIterator(obj);
        int i = 0;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Indices advance by two per entry: entry 0 uses 0 and 1, entry 1 uses 2 and 3. This
            // matches the decoder's rule that a value follows its key.
            int i2 = i + 1;
            composite.encodeSerializableElement(mapDescriptor, i, this.keySerializer, key);
            i += 2;
            composite.encodeSerializableElement(mapDescriptor, i2, this.valueSerializer, value);
        }
        // endStructure is called only after all elements are written, closing the map in the
        // encoder.
        composite.endStructure(mapDescriptor);
    }

    @Override
    public final Object toBuilder(Object obj) {
        // Throwing null raises a NullPointerException, so turning an existing map into a builder
        // always fails.
        throw null;
    }
}
