/*
 * Frame-update and left/right selection callbacks, plus a fully transparent colour constant.
 */
package app.bluray.menu;

import java.awt.Color;

public interface InputHandler {
	Color TRANSPARENT = new Color(0, 0, 0, 0);

	void updateFrame();

	void selectLeft();

	void selectRight();
}
