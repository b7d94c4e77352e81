/*
 * Serializer contract that adds child serializers and, by default, reports no type-parameter
 * serializers through the shared empty array.
 */
package unnamed;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;

import kotlinx.serialization.KSerializer;

public interface GenericKSerializer extends KSerializer {
    default KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }


    KSerializer[] childSerializers();
}
