/*
 * Walks a JSON object as a map for kotlinx decoding, presenting each entry as two consecutive
 * elements, key then value. decodeElementIndex advances index, and currentElement reads that same
 * index, so each element must be read right after its index is returned. The key order is a list
 * snapshot of the object's key set taken at construction.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class KeyedMapEncoder extends TreeDecoderBase {
    public final JsonObjectValue map;
    public final List keys;
    public final int elementCount;
    public int index;

    public KeyedMapEncoder(JsonCodec json, JsonObjectValue value) {
        super(json, value, null, 12);
        this.map = value;
        this.keys = CollectionUtil.toList(value.content.keySet());
        // Each key takes two slots: an object with keys "a" and "b" yields indices 0 to 3, where 2
        // is key "b" and 3 is its value.
        this.elementCount = this.keys.size() * 2;
        this.index = -1;
    }

    @Override
    public final JsonValue currentElement(String tag) {
        tag.getClass();
        // Even positions decode the key itself, odd positions its value.
        if (this.index % 2 == 0) {
            JsonValueMarker marker = JsonValues.marker;
            return new JsonLiteral(tag, true);
        }
        return (JsonValue) HashCapacity.getValue(tag, this.map);
    }

    /**
     * Both slots of an entry share one name, the key at i / 2, which is how an odd slot finds its
     * value in the map.
     */
    @Override
    public final String elementName(SerialDescriptor serialDescriptor, int i) {
        serialDescriptor.getClass();
        return (String) this.keys.get(i / 2);
    }

    @Override
    public final JsonValue rootValue() {
        return this.map;
    }

    @Override
    public final JsonObjectValue rootObject() {
        return this.map;
    }

    /**
     * Hands out the next index until elementCount - 1 has been returned, then -1 on every later
     * call; an empty object returns -1 at once.
     */
    @Override
    public final int decodeElementIndex(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
        int current = this.index;
        if (current < this.elementCount - 1) {
            int next = current + 1;
            this.index = next;
            return next;
        }
        return -1;
    }

    @Override
    public final void endStructure(SerialDescriptor serialDescriptor) {
        serialDescriptor.getClass();
    }
}
