/*
 * Reports autofill view exit and entry events for layout nodes as their visibility changes. The
 * constructor captures the view's AutofillId and fails if the view has none, so every instance
 * holds a non-null id. onVisibleChanged receives the node that stopped being visible and the node
 * that became visible, and checks each side separately. Only nodes whose owner passes
 * AutofillNodes.isAutofillNode reach the manager, which is obtained from the owner.
 */
package unnamed;

import android.graphics.Rect;
import android.view.autofill.AutofillId;

public final class AutofillHandler extends AutofillCallbackBase implements VisibilityObserver {
    public final AutofillState autofillState;
    public final BoundsTracker boundsTracker;
    public boolean isRegistered;
    public final LayoutDelegate view;
    public final AutofillId autofillId;
    public final String autofillTypes;
    /**
     * Supplies the manager that receives every notifyViewExited and notifyViewEntered call.
     */
    public final AutofillOwner coroutineContext;
    public final Rect tempRect = new Rect();
    public final Bucket trackedIds = new Bucket();

    public AutofillHandler(AutofillOwner autofillOwner, AutofillState autofillState, LayoutDelegate layoutDelegate, BoundsTracker boundsTracker, String str) {
        this.coroutineContext = autofillOwner;
        this.autofillState = autofillState;
        this.view = layoutDelegate;
        this.boundsTracker = boundsTracker;
        this.autofillTypes = str;
        layoutDelegate.setImportantForAutofill(1);
        AutofillId autofillId = layoutDelegate.getAutofillId();
        // A null id aborts construction with the exception built by TextHelper.checkNotNull, so no
        // handler can exist without an id.
        if (autofillId != null) {
            this.autofillId = autofillId;
            return;
        }
        throw TextHelper.checkNotNull("Required value was null.");
    }

    @Override
    public final void onVisibleChanged(DelegatingLayoutNode delegatingLayoutNode, DelegatingLayoutNode delegatingLayoutNode2) {
        LayoutDelegate layoutDelegate = this.view;
        // The first argument is handled as an exit and the second as an entry. Either may be null
        // and is then skipped on its own, so a call with both set reports the exit before the
        // entry.
        if (delegatingLayoutNode != null) {
            TreeNode asTreeNode = NodeSupport.asLayoutNode(delegatingLayoutNode);
            if (asTreeNode != null) {
                OwnerNode ownerNode = asTreeNode.getOwnerNode();
                if (ownerNode != null && AutofillNodes.isAutofillNode(ownerNode)) {
                    int i = asTreeNode.id;
                    this.coroutineContext.getManager().notifyViewExited(layoutDelegate, i);
                }
            }
        }
        if (delegatingLayoutNode2 != null) {
            TreeNode asTreeNode2 = NodeSupport.asLayoutNode(delegatingLayoutNode2);
            if (asTreeNode2 != null) {
                OwnerNode ownerNode2 = asTreeNode2.getOwnerNode();
                if (ownerNode2 != null && AutofillNodes.isAutofillNode(ownerNode2)) {
                    int i2 = asTreeNode2.id;
                    BoundsTracker boundsTracker = this.boundsTracker;
                    TreeNode treeNode = (TreeNode) boundsTracker.nodes.get(i2);
                    // An entry is reported only when the tracker still holds a node under this id
                    // and that node's virtualId is not -4; otherwise nothing is sent.
                    if (treeNode != null && treeNode.virtualId != -4) {
                        SampleBatch sampleBatch = boundsTracker.batch;
                        int index = boundsTracker.indexOf(treeNode);
                        // Each node's bounds are two packed longs: left/top, then right/bottom.
                        long[] packed = (long[]) sampleBatch.data;
                        long topLeft = packed[index];
                        long bottomRight = packed[index + 1];
                        // The high 32 bits of each long give left or right, and the low 32 bits,
                        // taken by the int cast, give top or bottom; for topLeft = (10L << 32) |
                        // 20 the rect starts at left 10, top 20.
                        Rect rect = new Rect((int) (topLeft >> 32), (int) topLeft, (int) (bottomRight >> 32), (int) bottomRight);
                        this.coroutineContext.getManager().notifyViewEntered(layoutDelegate, i2, rect);
                    }
                }
            }
        }
    }
}
