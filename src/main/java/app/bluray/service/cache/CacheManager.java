package app.bluray.service.cache;

import app.bluray.menu.GameSprite;
import app.bluray.menu.IdleBehavior;

/**
 * Keeps track of what changed on screen and paints it on release().
 */
public interface CacheManager {
    void initialize();

    /** Paints what changed since the last release and presents it. */
    void release();

    void show(GameSprite sprite);

    void hide(GameSprite sprite);

    void showSprite(IdleBehavior behavior);

    void refresh(GameSprite sprite);

    void unschedule(GameSprite sprite);

    void startAnimation(GameSprite sprite);
}
