package evrarel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.bluray.menu.GameSprite;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;

/**
 * The disc menu's jobs, each from the stand-in player's start of the Xlet on the sample disc,
 * driven with remote keys.
 */
public class DSAXletTest {
    private MenuRun run;

    @After
    public void close() throws Exception {
        if (run != null) {
            run.close();
        }
    }

    private MenuRun.Until mark(final int mark) {
        return new MenuRun.Until() {
            public boolean done() {
                // Passes once the player has reached the given mark or any later one.
                return run.player().getMark() >= mark;
            }
        };
    }

    private static boolean splash(boolean shown) {
        try {
            // Compares the screen's centre pixel with the splash colour; the checked exception
            // from the reflective read is rethrown unchecked because Until.done declares none.
            return (MenuRun.pixel(960, 540) == MenuRun.SPLASH) == shown;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void startShowsTheSplashThenTheMenuOverTheBackground() throws Exception {
        // The waits run in order: splash on screen, playlist 1000 playing, 64 pieces, subtitle
        // stream 3, and only then the splash gone.
        run = new MenuRun("1.1.0", 5000);
        MenuRun.until("the splash", new MenuRun.Until() {
            public boolean done() {
                return splash(true);
            }
        });
        run.untilPlaying(1000);
        assertEquals(64, run.app.navigator.size());
        MenuRun.until("mode 0's subtitles", new MenuRun.Until() {
            public boolean done() {
                return run.player().getSubtitleStream() == 3;
            }
        });
        MenuRun.until("the splash cleared", new MenuRun.Until() {
            public boolean done() {
                return splash(false);
            }
        });
    }

    @Test
    public void markTwoOpensTheBarOnFilmAndMarkFourGoesBackToMarkTwo() throws Exception {
        run = new MenuRun("1.1.0", 1000).open();
        assertSame(run.piece(1), run.app.activePage);
        // The middle of piece 1's button, at its corner plus 46, shows the selected colour.
        assertEquals(MenuRun.SELECTED, MenuRun.pixel(994 + 46, 880 + 46));
        int jumps = 0;
        // With 1000 ms marks, media time is sampled every 5 ms for 4.5 s; the mark never passes 3
        // and the time falls back at least twice, while playback stays on playlist 1000.
        long last = run.player().getMediaTime().getNanoseconds();
        long end = System.currentTimeMillis() + 4500;
        while (System.currentTimeMillis() < end) {
            assertTrue(run.player().getMark() <= 3);
            long time = run.player().getMediaTime().getNanoseconds();
            if (time < last) {
                jumps++;
            }
            last = time;
            Thread.sleep(5);
        }
        assertTrue(jumps >= 2);
        assertEquals(1000, run.player().getPlayList());
    }

    @Test
    public void arrowsFollowTheLinksAndHooksAndEnterPresses() throws Exception {
        run = new MenuRun("1.1.0", 40).open();
        // Right arrow moves focus to piece 2 and repaints both buttons; two lefts then reach piece
        // 4 and a third left reaches piece 3.
        run.key(39);
        assertSame(run.piece(2), run.app.activePage);
        assertEquals(MenuRun.SELECTED, MenuRun.pixel(1145 + 46, 880 + 46));
        assertEquals(MenuRun.NORMAL, MenuRun.pixel(994 + 46, 880 + 46));
        run.key(37);
        run.key(37);
        assertSame(run.piece(4), run.app.activePage);
        run.key(37);
        // Enter on piece 3 sets its alternate flag; once the slides end the chapter list has focus
        // on piece 17 with piece 16 at x 872.
        run.key(10);
        assertTrue(run.piece(3).alternate);
        run.idle();
        assertSame(run.piece(17), run.app.activePage);
        assertEquals(872, run.piece(16).posX);
        assertTrue(run.piece(29).visible);
        // Chapter piece 16+n has a companion 28+n shown only while it holds focus: moving from 17
        // to 18 shows 30 and hides 29.
        run.key(39);
        assertSame(run.piece(18), run.app.activePage);
        assertTrue(run.piece(30).visible);
        assertFalse(run.piece(29).visible);
    }

    @Test
    public void filmPlaysWithTheChosenStreamsFromBothBars() throws Exception {
        run = new MenuRun("1.1.0", 300).open();
        // Registers 5 and 1 hold the audio and subtitle choices; both set to 2 before Enter give
        // playlist 1002 audio stream 2, subtitle stream 2 and subtitles on.
        run.app.resources[5].number = 2;
        run.app.resources[1].number = 2;
        run.key(10);
        run.untilPlaying(1002);
        assertEquals(2, run.player().getAudioStream());
        assertEquals(2, run.player().getSubtitleStream());
        assertTrue(run.player().isSubtitlingOn());
        MenuRun.until("mark 2", mark(2));
        // From mark 2 the popup key puts focus on piece 8; two lefts and Enter restart the film at
        // mark 0.
        run.key(461);
        assertSame(run.piece(8), run.app.activePage);
        run.key(37);
        run.key(37);
        run.key(10);
        MenuRun.until("the film from its start", new MenuRun.Until() {
            public boolean done() {
                return run.player().getMark() == 0;
            }
        });
        assertEquals(1002, run.player().getPlayList());
    }

    @Test
    public void versionsBlockSetsAudioAndSubtitles() throws Exception {
        run = new MenuRun("1.1.0", 40).open();
        // Right and Enter open the versions block with focus on piece 11; down and Enter picks
        // audio stream 2, stores 2 in register 5 and moves focus to piece 13.
        run.key(39);
        run.key(10);
        run.idle();
        assertSame(run.piece(11), run.app.activePage);
        run.key(40);
        run.key(10);
        assertEquals(2, run.player().getAudioStream());
        assertTrue(run.app.resources[5].isEqualInt(2));
        assertSame(run.piece(13), run.app.activePage);
        // Two downs reach piece 15, whose Enter turns subtitle stream 1 on and stores 1 in
        // register 1; after the slides piece 10 closes and focus goes back to piece 2.
        run.key(40);
        run.key(40);
        assertSame(run.piece(15), run.app.activePage);
        run.key(10);
        assertEquals(1, run.player().getSubtitleStream());
        assertTrue(run.player().isSubtitlingOn());
        assertTrue(run.app.resources[1].isEqualInt(1));
        run.idle();
        assertFalse(run.piece(10).selected);
        assertSame(run.piece(2), run.app.activePage);
    }

    @Test
    public void chaptersOpenAtTheLastChapterAndPlayFromTheirMark() throws Exception {
        run = new MenuRun("1.1.0", 300).open();
        run.key(10);
        run.untilPlaying(1002);
        MenuRun.until("mark 2", mark(2));
        // Pausing at mark 2 or later makes register 3 the paused mark plus one and register 2 that
        // plus 100; paused at mark 2, last is 3 and register 2 holds 103.
        run.key(19);
        MenuRun.until("the paused mark's chapter", new MenuRun.Until() {
            public boolean done() {
                return run.app.resources[3].isEqualInt(run.player().getMark() + 1);
            }
        });
        final int last = (int) run.app.resources[3].number;
        assertEquals(100 + last, (int) run.app.resources[2].number);
        // Popup and Enter reopen the chapters on piece 16+last with 28+last shown; right and Enter
        // play the next chapter, which starts at mark last because chapter n begins at mark n
        // minus 1.
        run.key(461);
        run.key(10);
        run.idle();
        assertSame(run.piece(16 + last), run.app.activePage);
        assertTrue(run.piece(28 + last).visible);
        run.key(39);
        run.key(10);
        MenuRun.until("the next chapter's mark", new MenuRun.Until() {
            public boolean done() {
                return run.app.resources[3].isEqualInt(last + 1);
            }
        });
        assertEquals(last, run.player().getMark());
    }

    @Test
    public void bonusBlockPlaysItsPlaylistsAndSlidesTheTrailersDown() throws Exception {
        run = new MenuRun("1.1.0", 1000).open();
        // Left and Enter open the bonus block on piece 42; three rights reach piece 45, whose
        // Enter starts the trailer list, piece 47, sliding down.
        run.key(37);
        run.key(10);
        run.idle();
        assertSame(run.piece(42), run.app.activePage);
        run.key(39);
        run.key(39);
        run.key(39);
        assertSame(run.piece(45), run.app.activePage);
        run.key(10);
        final GameSprite list = run.piece(47);
        // Caught while still between its start and its end, the list then settles at y 410 with
        // focus on piece 48.
        MenuRun.until("the trailer list on its way down", new MenuRun.Until() {
            public boolean done() {
                return list.posY > -339 && list.posY < 410;
            }
        });
        run.idle();
        assertEquals(410, list.posY);
        assertSame(run.piece(48), run.app.activePage);
        // Down and Enter play playlist 1007 and store 12 in register 2, the value a trailer leaves
        // as last movie.
        run.key(40);
        run.key(10);
        run.untilPlaying(1007);
        assertTrue(run.app.resources[2].isEqualInt(12));
    }

    @Test
    public void popupKeyTogglesTheBarWhereThePlaylistAllowsIt() throws Exception {
        run = new MenuRun("1.1.0", 1000).open();
        // On the background playlist the popup key leaves the bar open; once the film plays the
        // bar is closed, and each popup key opens it, with piece 5 shown and focus on piece 8, or
        // closes it again.
        run.key(461);
        assertTrue(run.piece(0).selected);
        run.key(10);
        run.untilPlaying(1002);
        assertFalse(run.piece(0).selected);
        run.key(461);
        assertTrue(run.piece(0).selected);
        assertTrue(run.piece(5).visible);
        assertSame(run.piece(8), run.app.activePage);
        run.key(461);
        assertFalse(run.piece(0).selected);
        assertFalse(run.piece(5).visible);
    }

    @Test
    public void playbackKeysFollowTheTrickPlayFlagsAndTheTable() throws Exception {
        run = new MenuRun("1.1.0", 300).open();
        // On the background playlist key 417 and then pause leave the rate at 1, refused by its
        // trick-play flags.
        run.key(417);
        run.key(19);
        assertEquals(1.0f, run.player().getRate(), 0f);
        run.key(10);
        run.untilPlaying(1002);
        // In the film pause sets rate 0; 425 moves the mark forward by one and 424 puts it back, a
        // second pause resumes at rate 1, 417 gives 4 and 415 returns to 1.
        run.key(19);
        assertEquals(0.0f, run.player().getRate(), 0f);
        int paused = run.player().getMark();
        run.key(425);
        assertEquals(paused + 1, run.player().getMark());
        run.key(424);
        assertEquals(paused, run.player().getMark());
        run.key(19);
        assertEquals(1.0f, run.player().getRate(), 0f);
        run.key(417);
        assertEquals(4.0f, run.player().getRate(), 0f);
        run.key(415);
        assertEquals(1.0f, run.player().getRate(), 0f);
        // Two forward keys, mark 2 and then 424 lead to the film ending and playlist 1001 playing.
        run.key(425);
        run.key(425);
        MenuRun.until("mark 2", mark(2));
        run.key(424);
        MenuRun.until("the end of the film and the next playlist", new MenuRun.Until() {
            public boolean done() {
                return run.player().getPlayList() == 1001;
            }
        });
    }

    @Test
    public void destroyEndsThePollLoop() throws Exception {
        run = new MenuRun("1.1.0", 40).open();
        // The worker thread is private and read by reflection; destroyXlet(true) must end it
        // within the 2 s join.
        Field worker = DSAXlet.class.getDeclaredField("worker");
        worker.setAccessible(true);
        Thread thread = (Thread) worker.get(run.xlet);
        assertTrue(thread.isAlive());
        run.xlet.destroyXlet(true);
        thread.join(2000);
        assertFalse(thread.isAlive());
    }
}
