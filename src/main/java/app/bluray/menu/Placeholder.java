/*
 * An empty final class. It has only a public no-argument constructor and holds no state.
 */
package app.bluray.menu;

public final class Placeholder {
    public Placeholder() {}
}
