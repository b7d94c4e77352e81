/*
 * Node-level callbacks that receive key-down and key-up events, each returning a boolean.
 */
package unnamed;
import androidx.compose.ui.node.DelegatableNode;

import android.view.KeyEvent;

public interface KeyEventListener extends DelegatableNode {
    boolean onKeyDown(KeyEvent keyEvent);

    boolean onKeyUp(KeyEvent keyEvent);
}
