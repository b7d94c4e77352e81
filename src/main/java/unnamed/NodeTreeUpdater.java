/*
 * Keeps a tree of NodeChainEntry records rooted at nodeChain, built from ordered lists of
 * LayoutNodes, and routes events through its root entries. updateNodes treats each list as a path
 * down the tree: it reuses matching children until the first miss, creates new entries from there
 * on, and can replay the touched entries by id. While dispatchEvent has entries handling an event,
 * detachNode and flushPending only queue their work, and that work runs once dispatch ends.
 */
package unnamed;

import java.util.List;

public final class NodeTreeUpdater {
    public final TextInputNode owner;
    public final NodeChain nodeChain;
    public final ObserverList deferredNodes;
    public final NodeCache nodeCache;
    /**
     * True only during dispatchEvent's passes over the entries; this flag is what makes detachNode
     * and flushPending defer their work.
     */
    public boolean isDispatching;
    public boolean hasPendingRelease;
    public boolean hasPendingFlush;
    public boolean hasPendingDetach;

    public NodeTreeUpdater(TextInputNode owner) {
        this.owner = owner;
        this.deferredNodes = new ObserverList();
        this.nodeChain = new NodeChain();
        // Maps an id to the entries visited under it during one updateNodes call.
        this.nodeCache = new NodeCache(10);
    }

    /**
     * Nodes without updateRequested are skipped and do not move the walk down. Example: with
     * root→A→B and list [A,B,C], A and B are matched and C is created under B. With list [A,C,B],
     * C misses under A, so C is created there and B is then created under C without any search.
     */
    public final void updateNodes(long id, List list, boolean recordEntries) {
        NodeChain chain = this.nodeChain;
        NodeChain node = chain;
        // existing entries are reused only until the first node that is not found in the chain
        boolean merging = true;
        for(int i = 0, lim = list.size(); i < lim; ++i) {
            LayoutNode layoutNode = (LayoutNode)list.get(i);
            if(layoutNode.updateRequested) {
                layoutNode.detachCallback = new DispatchingLambda(
                        this,
                        layoutNode,
                        24);
                NodeChainEntry found = null;
                lookup: {
                    if(merging) {
                        NodeVector nodes = node.nodes;
                        for(int k = 0; true; ++k) {
                            if(k >= nodes.size) {
                                break;
                            }
                            NodeChainEntry e = (NodeChainEntry)nodes.content[k];
                            if(e.node.equals(layoutNode)) {
                                found = e;
                                break;
                            }
                        }

                        if(found != null) {
                            found.marked = true;
                            found.timing.markVisited(id);
                            if(recordEntries) {
                                Object o = this.nodeCache.get(id);
                                if(o == null) {
                                    o = new ObserverList();
                                    this.nodeCache.put(id, o);
                                }

                                ((ObserverList)o).add(found);
                            }
                            break lookup;
                        }

                        // After one lookup misses, every later node in this list is created fresh,
                        // because the newly created parent has no children to match.
                        merging = false;
                    }

                    NodeChainEntry created = new NodeChainEntry(layoutNode);
                    created.timing.markVisited(id);
                    if(recordEntries) {
                        Object o = this.nodeCache.get(id);
                        if(o == null) {
                            o = new ObserverList();
                            this.nodeCache.put(id, o);
                        }

                        ((ObserverList)o).add(created);
                    }

                    node.nodes.add(created);
                    found = created;
                }

                // The matched or created entry becomes the parent for the next requested node, so
                // NodeChainEntry must be usable as a NodeChain.
                node = found;
            }
        }

        if(recordEntries) {
            NodeCache cache = this.nodeCache;
            long[] keys = cache.keys;
            Object[] values = cache.values;
            long[] meta = cache.metadata;
            // Each metadata long packs eight one-byte slot codes. The walk covers groups 0 through
            // last, and a group whose mask test equals the constant is skipped whole.
            int last = meta.length - 2;
            if(last >= 0) {
                int i = 0;
                // walk the metadata groups and replay every occupied slot
                while(true) {
                    long tmp = meta[i];
                    if((~tmp << 7 & tmp & 0x8080808080808080L) != -9187201950435737472L) {
                        // k is 8 for every group before last and 7 for the last one, because at i
                        // == last the expression ~0 >>> 31 is 1.
                        int k = 8 - (~(i - last) >>> 31);
                        for(int j = 0; j < k; ++j) {
                            // A slot byte below 128 marks an occupied slot, and that slot's id and
                            // entry list are replayed on every root entry.
                            if((((tmp) & 0xFF)) < 128) {
                                int index = (i << 3) + j;
                                long key = keys[index];
                                ObserverList entries = (ObserverList)values[index];
                                NodeVector rootNodes = chain.nodes;
                                for(int m = 0; m < rootNodes.size; ++m) {
                                    NodeChainEntry e1 = (NodeChainEntry)rootNodes.content[m];
                                    e1.replay(key, entries);
                                }
                            }

                            tmp >>= 8;
                        }

                        // A group shorter than eight slots is the last one, so the walk stops
                        // there.
                        if(k != 8) {
                            break;
                        }
                    }

                    if(i == last) {
                        break;
                    }

                    ++i;
                }
            }
        }

        // The cache is cleared even when nothing was recorded, so no ids carry over into the next
        // call.
        this.nodeCache.clear();
    }

    public final boolean dispatchEvent(NodeEvent event, boolean noQueue) {
        NodeChain chain = this.nodeChain;
        NodeVector nodes = chain.nodes;
        // If the chain itself declines the event, no entry sees it and no deferred work runs.
        if(!chain.dispatchTo(((EventTarget)event.target), this.owner, event, noQueue)) {
            return false;
        }

        this.isDispatching = true;
        boolean dispatched = false;
        for(int i = 0; i < nodes.size; ++i) {
            NodeChainEntry e1 = (NodeChainEntry)nodes.content[i];
            // handleEvent is called before the test, so every root entry receives the event even
            // after an earlier one has returned true.
            boolean r = e1.handleEvent(event, noQueue);
            if(r || dispatched) {
                dispatched = true;
            }
        }

        boolean handled = false;
        for(int i = 0; i < nodes.size; ++i) {
            NodeChainEntry e1 = (NodeChainEntry)nodes.content[i];
            boolean r = e1.isHandled(event);
            if(r || handled) {
                handled = true;
            }
        }

        chain.finishDispatch(event);
        boolean result = handled || dispatched;
        // The flag is cleared before the deferred work runs, so detachNode and flushPending act at
        // once instead of queuing again. Detaches run first, then the flush that releases the root
        // list.
        this.isDispatching = false;
        if(this.hasPendingDetach) {
            this.hasPendingDetach = false;
            ObserverList list = this.deferredNodes;
            for(int i = 0; i < list.size; ++i) {
                this.detachNode(((LayoutNode)list.get(i)));
            }

            list.clear();
        }

        if(this.hasPendingFlush) {
            this.hasPendingFlush = false;
            this.flushPending();
        }

        if(this.hasPendingRelease) {
            this.hasPendingRelease = false;
            chain.nodes.clear();
        }

        return result;
    }

    public final void flushPending() {
        // During dispatch this call only sets hasPendingFlush, and dispatchEvent calls
        // flushPending again once the event is done.
        if(this.isDispatching) {
            this.hasPendingFlush = true;
        }
        else {
            NodeChain chain = this.nodeChain;
            NodeVector nodes = chain.nodes;
            for(int i = 0; i < nodes.size; ++i) {
                ((NodeChainEntry)nodes.content[i]).release();
            }

            if(this.hasPendingRelease) {
                this.hasPendingRelease = true;
            }
            else {
                nodes.clear();
            }
        }
    }

    public final void detachNode(LayoutNode node) {
        if(!this.isDispatching) {
            NodeChain chain = this.nodeChain;
            ObserverList list = chain.pending;
            list.clear();
            list.add(chain);
            // Runs a depth-first search that uses chain.pending as its stack. Matching entries at
            // any depth are removed and released, and their subtrees are not searched because only
            // kept entries are pushed.
            while(list.isNotEmpty()) {
                NodeChain current = (NodeChain)list.removeAt(list.size - 1);
                int i = 0;
                while(i < current.nodes.size) {
                    NodeChainEntry entry = (NodeChainEntry)current.nodes.content[i];
                    if(entry.node.equals(node)) {
                        current.nodes.remove(entry);
                        entry.release();
                    }
                    else {
                        list.add(entry);
                        // i advances only for kept entries, so after a removal the same index is
                        // checked again.
                        ++i;
                    }
                }
            }

            return;
        }

        // During dispatch the node is queued instead and detached after the event finishes.
        this.hasPendingDetach = true;
        this.deferredNodes.add(node);
    }
}
