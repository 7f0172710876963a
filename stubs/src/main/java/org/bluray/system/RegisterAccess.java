// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.bluray.system;

import bdj.standin.StandinPlayer;

/**
 * The player status registers, read off the last playlist player: PSR 6 is its playlist number
 * and PSR 5 its chapter (the last mark reached + 1). Every other register reads 0.
 */
public class RegisterAccess {
    private static final RegisterAccess INSTANCE = new RegisterAccess();

    private RegisterAccess() {
    }

    public static RegisterAccess getInstance() {
        return INSTANCE;
    }

    public int getPSR(int number) {
        StandinPlayer player = StandinPlayer.current();
        if (player == null) {
            return 0;
        }
        if (number == 6) {
            return player.getPlayList();
        }
        if (number == 5) {
            return player.getMark() + 1;
        }
        return 0;
    }
}
