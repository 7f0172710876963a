/*
 * Expands two navigator pieces, 16 and 29, the first time enter() finds each one collapsed, with
 * the companion piece and the page for piece 29 picked from resources[3]. The twelve value checks
 * are independent ifs rather than an else-if chain, so each one is evaluated on every enter(). The
 * controller's finishAndCheck runs after each guarded step, and its result is discarded. moveDown
 * only refreshes pieces, and the other moves do nothing.
 */
package app.bluray.menu;

/**
 * Menu page whose enter() expands pieces 16 and 29 once each, choosing the setup from the value
 * of resources[3]. Values 1 to 12 are handled; any other value expands nothing.
 */
public final class PopupMenuPage extends GameSprite {
    public PopupMenuPage(int x, int y, int width, int height, int pixelCount, int unused, int frameCount, AppController app) {
        // All arguments are ignored; the page is built with fixed geometry, and 8556 is 92 × 93.
        super(1350, 879, 92, 93, 8556, 1, 3, app, null);
    }

    public final void moveDown() {
        // Pieces are refreshed each time moveDown() runs; enter() does not refresh them.
        app.navigator.refreshPieces();
    }

    public final void moveRight() {
    }

    public final void moveLeft() {
    }

    public final void moveUp() {
    }

    public final void activate() {
        super.activate();
    }

    public final void deactivate() {
        super.deactivate();
    }

    /**
     * super.enter() runs first, before any value is tested. For a value outside 1 to 12 it is the
     * only work done, since finishAndCheck is called only inside a matching block.
     */
    public final void enter() {
        super.enter();
        // For value n in 1..12, piece 16 always gets page 0 and piece 29 gets page n-1. Piece
        // 16+n is activated before each expand. Example: value 3 activates piece 19, and piece 29
        // gets page 2.
        if (app.resources[3].isEqualInt(1)) {
            // The selected flag limits this setup to the first enter() finding the piece collapsed.
            // Page and companion activation are set before expand is called; keep that order.
            if (app.navigator.getPiece(16).selected == false) {
                app.navigator.getPiece(16).group.setCurrentPage(0);
                app.navigator.getPiece(17).activate();
                app.navigator.getPiece(16).expand();
            }
            // This runs on every enter() while the value matches, whether or not anything was
            // expanded. It checks readiness, then releases cache resources.
            app.finishAndCheck();
            // Piece 29 is handled after piece 16 and its finishAndCheck, with the same companion
            // activated again inside its own guard. The companion is therefore activated whenever
            // either piece is still collapsed.
            if (app.navigator.getPiece(29).selected == false) {
                app.navigator.getPiece(29).group.setCurrentPage(0);
                app.navigator.getPiece(17).activate();
                app.navigator.getPiece(29).expand();
            }
            // Runs even when piece 29 was already expanded. With the value unchanged, later
            // enter() calls only repeat the two checks and two finishAndCheck calls.
            app.finishAndCheck();
        }
        // Same pattern as value 1, with companion piece 18 and page 1 for piece 29.
        if (app.resources[3].isEqualInt(2)) {
            if (app.navigator.getPiece(16).selected == false) {
                app.navigator.getPiece(16).group.setCurrentPage(0);
                app.navigator.getPiece(18).activate();
                app.navigator.getPiece(16).expand();
            }
            app.finishAndCheck();
            if (app.navigator.getPiece(29).selected == false) {
                app.navigator.getPiece(29).group.setCurrentPage(1);
                app.navigator.getPiece(18).activate();
                app.navigator.getPiece(29).expand();
            }
            app.finishAndCheck();
        }
        // Value 3 repeats the steps with companion piece 19.
        if (app.resources[3].isEqualInt(3)) {
            if (app.navigator.getPiece(16).selected == false) {
                app.navigator.getPiece(16).group.setCurrentPage(0);
                app.navigator.getPiece(19).activate();
                app.navigator.getPiece(16).expand();
            }
            app.finishAndCheck();
            if (app.navigator.getPiece(29).selected == false) {
                app.navigator.getPiece(29).group.setCurrentPage(2);
                app.navigator.getPiece(19).activate();
                app.navigator.getPiece(29).expand();
            }
            app.finishAndCheck();
        }
        // Value 4: companion piece 20, piece 29 page 3.
        if (app.resources[3].isEqualInt(4)) {
            if (app.navigator.getPiece(16).selected == false) {
                app.navigator.getPiece(16).group.setCurrentPage(0);
                app.navigator.getPiece(20).activate();
                app.navigator.getPiece(16).expand();
            }
            app.finishAndCheck();
            if (app.navigator.getPiece(29).selected == false) {
                app.navigator.getPiece(29).group.setCurrentPage(3);
                app.navigator.getPiece(20).activate();
                app.navigator.getPiece(29).expand();
            }
            app.finishAndCheck();
        }
        // Value 5: companion piece 21, piece 29 page 4.
        if (app.resources[3].isEqualInt(5)) {
            if (app.navigator.getPiece(16).selected == false) {
                app.navigator.getPiece(16).group.setCurrentPage(0);
                app.navigator.getPiece(21).activate();
                app.navigator.getPiece(16).expand();
            }
            app.finishAndCheck();
            if (app.navigator.getPiece(29).selected == false) {
                app.navigator.getPiece(29).group.setCurrentPage(4);
                app.navigator.getPiece(21).activate();
                app.navigator.getPiece(29).expand();
            }
            app.finishAndCheck();
        }
        // Value 6: companion piece 22, piece 29 page 5.
        if (app.resources[3].isEqualInt(6)) {
            if (app.navigator.getPiece(16).selected == false) {
                app.navigator.getPiece(16).group.setCurrentPage(0);
                app.navigator.getPiece(22).activate();
                app.navigator.getPiece(16).expand();
            }
            app.finishAndCheck();
            if (app.navigator.getPiece(29).selected == false) {
                app.navigator.getPiece(29).group.setCurrentPage(5);
                app.navigator.getPiece(22).activate();
                app.navigator.getPiece(29).expand();
            }
            app.finishAndCheck();
        }
        // Value 7: companion piece 23, piece 29 page 6.
        if (app.resources[3].isEqualInt(7)) {
            if (app.navigator.getPiece(16).selected == false) {
                app.navigator.getPiece(16).group.setCurrentPage(0);
                app.navigator.getPiece(23).activate();
                app.navigator.getPiece(16).expand();
            }
            app.finishAndCheck();
            if (app.navigator.getPiece(29).selected == false) {
                app.navigator.getPiece(29).group.setCurrentPage(6);
                app.navigator.getPiece(23).activate();
                app.navigator.getPiece(29).expand();
            }
            app.finishAndCheck();
        }
        // Value 8: companion piece 24, piece 29 page 7.
        if (app.resources[3].isEqualInt(8)) {
            if (app.navigator.getPiece(16).selected == false) {
                app.navigator.getPiece(16).group.setCurrentPage(0);
                app.navigator.getPiece(24).activate();
                app.navigator.getPiece(16).expand();
            }
            app.finishAndCheck();
            if (app.navigator.getPiece(29).selected == false) {
                app.navigator.getPiece(29).group.setCurrentPage(7);
                app.navigator.getPiece(24).activate();
                app.navigator.getPiece(29).expand();
            }
            app.finishAndCheck();
        }
        // Value 9: companion piece 25, piece 29 page 8.
        if (app.resources[3].isEqualInt(9)) {
            if (app.navigator.getPiece(16).selected == false) {
                app.navigator.getPiece(16).group.setCurrentPage(0);
                app.navigator.getPiece(25).activate();
                app.navigator.getPiece(16).expand();
            }
            app.finishAndCheck();
            if (app.navigator.getPiece(29).selected == false) {
                app.navigator.getPiece(29).group.setCurrentPage(8);
                app.navigator.getPiece(25).activate();
                app.navigator.getPiece(29).expand();
            }
            app.finishAndCheck();
        }
        // Value 10: companion piece 26, piece 29 page 9.
        if (app.resources[3].isEqualInt(10)) {
            if (app.navigator.getPiece(16).selected == false) {
                app.navigator.getPiece(16).group.setCurrentPage(0);
                app.navigator.getPiece(26).activate();
                app.navigator.getPiece(16).expand();
            }
            app.finishAndCheck();
            if (app.navigator.getPiece(29).selected == false) {
                app.navigator.getPiece(29).group.setCurrentPage(9);
                app.navigator.getPiece(26).activate();
                app.navigator.getPiece(29).expand();
            }
            app.finishAndCheck();
        }
        // Value 11: companion piece 27, piece 29 page 10.
        if (app.resources[3].isEqualInt(11)) {
            if (app.navigator.getPiece(16).selected == false) {
                app.navigator.getPiece(16).group.setCurrentPage(0);
                app.navigator.getPiece(27).activate();
                app.navigator.getPiece(16).expand();
            }
            app.finishAndCheck();
            if (app.navigator.getPiece(29).selected == false) {
                app.navigator.getPiece(29).group.setCurrentPage(10);
                app.navigator.getPiece(27).activate();
                app.navigator.getPiece(29).expand();
            }
            app.finishAndCheck();
        }
        // Value 12 is the last one handled: it uses the highest companion, piece 28, and the
        // highest page for piece 29, page 11.
        if (app.resources[3].isEqualInt(12)) {
            if (app.navigator.getPiece(16).selected == false) {
                app.navigator.getPiece(16).group.setCurrentPage(0);
                app.navigator.getPiece(28).activate();
                app.navigator.getPiece(16).expand();
            }
            app.finishAndCheck();
            if (app.navigator.getPiece(29).selected == false) {
                app.navigator.getPiece(29).group.setCurrentPage(11);
                app.navigator.getPiece(28).activate();
                app.navigator.getPiece(29).expand();
            }
            app.finishAndCheck();
        }
    }

    public final void onStop() {
        super.onStop();
    }
}
