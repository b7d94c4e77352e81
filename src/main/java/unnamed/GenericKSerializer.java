package unnamed;

import kotlinx.serialization.KSerializer;

public interface GenericKSerializer extends KSerializer {
    /**
     * By default no type parameter serializers are reported.
     */
    default KSerializer[] typeParametersSerializers() {
        return BundleUtils.EMPTY_SERIALIZERS;
    }


    KSerializer[] childSerializers();
}
