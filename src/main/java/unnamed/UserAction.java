package unnamed;

import com.torledex.model.input.UserAction$Companion;

/**
 * Sealed base of the inputs a user or a remote player triggers (com.torledex.model.input.UserAction).
 */
public interface UserAction extends InputPayload {
    UserAction$Companion Companion = UserAction$Companion.instance;
}
