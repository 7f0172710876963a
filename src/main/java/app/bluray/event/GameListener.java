package app.bluray.event;

/**
 * Marks a receiver of the menu's action, mode and choice codes (EventHandler).
 */
public interface GameListener {
}
