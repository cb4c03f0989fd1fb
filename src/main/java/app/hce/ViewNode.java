/*
 * Tree node with state 0 or 1: activate sets 1 and calls the onActivate hook on direct children
 * only, leaving their state unchanged.
 */
package app.hce;

import java.util.HashSet;

/**
 * Node whose activation notifies its children and whose reset propagates
 * down the whole subtree.
 */
public class ViewNode {
    /**
     * A HashSet stores a child added twice only once.
     */
    HashSet<ViewNode> children = new HashSet<>(2);
    public int state = 0;

    public final void addChild(ViewNode child) {
        children.add(child);
    }

    /**
     * Zeroes only this node; detached children keep their state.
     */
    public void clearChildren() {
        this.state = 0;
        this.children.clear();
    }

    public final void reset() {
        this.state = 0;
        for (ViewNode child : this.children) {
            child.reset();
        }
    }

    public void onActivate() { }

    public final void activate() {
        this.state = 1;
        for (ViewNode child : this.children) {
            child.onActivate();
        }
    }

    public final boolean isActive() {
        return this.state == 1;
    }
}
