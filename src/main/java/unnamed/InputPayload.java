package unnamed;

import com.torledex.model.input.InputPayload$Companion;

/**
 * Sealed base of every journalled input (com.torledex.model.input.InputPayload); its serializer is
 * the SealedClassSerializer built by InputPayload$Companion.
 */
public interface InputPayload {
    /**
     * Interface fields are implicitly static final, so this is read once.
     */
    InputPayload$Companion Companion_2 = InputPayload$Companion.instance;
}
