/*
 * Tells whether an entry is added to the stack or not.
 */
package app.nav;

public enum StackMode {

    ADD_TO_STACK,
    DONT_ADD_TO_STACK

}
