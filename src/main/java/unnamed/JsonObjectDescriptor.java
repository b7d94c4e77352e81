/*
 * Describes a JSON object to the serialization framework as a map whose keys use the string
 * serializer's descriptor and whose values use the JSON element serializer's descriptor. Index and
 * per-element descriptor queries go to a MapDescriptor built once in the constructor, while name,
 * kind, count and element names are fixed here.
 */
package unnamed;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonObjectDescriptor implements SerialDescriptor {
    public static final JsonObjectDescriptor INSTANCE = new JsonObjectDescriptor();
    public static final String serialName;
    public final MapDescriptor keyValueDescriptors;

    static {
        serialName = "kotlinx.serialization.json.JsonObject";
    }

    public JsonObjectDescriptor() {
        KSerializer keySerializer = StringSerializer.INSTANCE;
        KSerializer valueSerializer = JsonElementSerializer.INSTANCE;

        this.keyValueDescriptors = new MapDescriptor(keySerializer.getDescriptor(), valueSerializer.getDescriptor());
    }

    @Override
    public final int getElementIndex(String s) {
        return this.keyValueDescriptors.getElementIndex(s);
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }

    @Override
    public final DescriptorKind getKind() {
        return DescriptorKinds.MAP;
    }

    @Override
    public final int getElementsCount() {
        // Two elements, key then value, matching a map's layout.
        return 2;
    }

    @Override
    public final String getElementName(int i) {
        // Element names are just the index as text, e.g. 1 gives "1".
        return String.valueOf(i);
    }

    @Override
    public final boolean f() {
        return false;
    }

    @Override
    public final List getAnnotations() {
        return EmptyList.INSTANCE;
    }

    @Override
    public final boolean h() {
        return false;
    }

    @Override
    public final List getElementAnnotations(int i) {
        // The delegate still receives the index, but its result is replaced by an empty list.
        this.keyValueDescriptors.getElementAnnotations(i);
        return EmptyList.INSTANCE;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.keyValueDescriptors.getElementDescriptor(i);
    }

    @Override
    public final boolean isElementOptional(int i) {
        // The delegate is called with the index, but the answer here is fixed at false.
        this.keyValueDescriptors.isElementOptional(i);
        return false;
    }
}
