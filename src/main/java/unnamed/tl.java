/*
 * Base serializer for collections whose elements all share one element serializer. serialize
 * writes collectionSize elements in iterator order, giving the i-th element index i. readElement
 * decodes the element at a given index and passes it, with that index, to storeElement, which
 * subclasses implement to put it into the collection being built.
 */
package unnamed;

import java.util.Iterator;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Encoder;

public abstract class tl extends BaseCollectionSerializer {
    public final KSerializer elementSerializer;

    public tl(KSerializer kSerializer) {
        this.elementSerializer = kSerializer;
    }

    @Override
    public void readElement(CompositeDecoder compositeDecoder, int i, Object obj) {
        storeElement(obj, compositeDecoder.decodeSerializableElement(getDescriptor(), i, this.elementSerializer, null), i);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        int size = collectionSize(obj);
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Iterator iterator = collectionIterator(obj);
        // Exactly size elements are written, so the iterator must yield at least that many.
        for (int i = 0; i < size; i++) {
            compositeEncoder.encodeSerializableElement(getDescriptor(), i, this.elementSerializer, iterator.next());
        }
        compositeEncoder.endStructure(descriptor);
    }

    public abstract void storeElement(Object obj, Object obj2, int i);
}
