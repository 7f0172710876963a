/*
 * A fixed 253 by 185 start sprite, given bounds and an idle behavior, shown with children
 * initialised.
 */
package app.bluray.menu;

public final class StartScreen extends GameSprite {
    public StartScreen(AppController app, PageStack group) {
        super(833, 447, 253, 185, 46805, 1, 1, app, group);
        bounds = createBounds();
        addBehavior(new IdleBehavior());
        visible = true;
        initChildren();
    }
}
