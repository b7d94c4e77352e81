package unnamed;

import androidx.compose.runtime.saveable.SaveableStateHolder;

import java.lang.reflect.Constructor;
import java.util.Map;

/**
 * Builds compose's SaveableStateHolderImpl(savedStates), the value rememberSaveableStateHolder
 * remembers. The class is package-private in runtime-saveable, so it is reached by reflection.
 */
public final class MapHolder {
    public static final SaveableStateHolder create(Map savedStates) {
        try {
            Constructor constructor = Class.forName("androidx.compose.runtime.saveable.SaveableStateHolderImpl").getConstructor(Map.class);
            constructor.setAccessible(true);
            return (SaveableStateHolder) constructor.newInstance(savedStates);
        } catch (ReflectiveOperationException e) {
            // Any reflective failure, such as a missing class or Map constructor, becomes an
            // unchecked exception with the original as its cause.
            throw new IllegalStateException(e);
        }
    }
}
