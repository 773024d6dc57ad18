package app.nav;

/**
 * An item of the stack.
 */
public interface StackEntry {

}
