package app.nav;

/**
 * Receives entries of the stack.
 */
public interface StackListener {
    /**
     * Takes one entry per call; StackEntry itself declares no members.
     */
    void onStackEntry(StackEntry entry);
}
