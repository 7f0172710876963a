package app.bluray.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import a.a.e.a.ZoneTrigger;
import app.bluray.graphics.AppWindow;
import app.bluray.state.StateStore;

import bdj.standin.StandinPlayer;

import evrarel.MenuRun;

import java.awt.Toolkit;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Properties;

import org.dvb.event.UserEvent;
import org.junit.Test;

/**
 * The rules the menu's jobs rest on. Menus are built by MainMenuLoader from the sample disc; no
 * mark passes unless a test skips to it.
 */
public class MenuRulesTest {

    /**
     * Builds the menu as the disc start does: createMenuState with 1080 and 1920, then
     * buildMainMenu with the splash picked by chooseFirstPlayAsset. The mark property is set
     * first, before any player is asked to play.
     */
    private static AppController menu() {
        System.setProperty("standin.mark.ms", "1000000");
        MainMenuLoader loader = new MainMenuLoader();
        AppController app = loader.createMenuState(1080, 1920);
        loader.buildMainMenu(app, 0L, loader.chooseFirstPlayAsset(app));
        return app;
    }

    private static MenuRun.Until playing(final int playList, final int mark) {
        return new MenuRun.Until() {
            public boolean done() {
                StandinPlayer player = StandinPlayer.current();
                return player != null && player.isStarted() && player.getPlayList() == playList && player.getMark() == mark;
            }
        };
    }

    /**
     * Reads the splash's private fullImage flag by reflection, so the version choice is checked
     * without drawing anything.
     */
    private static boolean fullImage(SplashScreen splash) throws Exception {
        Field field = SplashScreen.class.getDeclaredField("fullImage");
        field.setAccessible(true);
        return field.getBoolean(splash);
    }

    @Test
    public void playerVersionPicksTheSplash() throws Exception {
        // The version properties set below would otherwise leak into later tests, so the whole
        // property set is copied and put back even if an assertion fails.
        Properties kept = (Properties) System.getProperties().clone();
        try {
            pickSplashes();
        } finally {
            System.setProperties(kept);
        }
    }

    /**
     * Profile 1 version 1.0.0 picks the splash without the full image and 1.1.0 picks the one with
     * it. With bluray.profile.2 set to YES, the controller reports version string 2.0.0 and
     * profile 2 although the p2 properties read 1.0.0, and that choice uses the full image too.
     */
    private static void pickSplashes() throws Exception {
        System.setProperty("bluray.profile.2", "NO");
        System.setProperty("bluray.p1.version.major", "1");
        System.setProperty("bluray.p1.version.minor", "0");
        System.setProperty("bluray.p1.version.micro", "0");
        assertFalse(fullImage(new MainMenuLoader().chooseFirstPlayAsset(new AppController())));
        System.setProperty("bluray.p1.version.minor", "1");
        assertTrue(fullImage(new MainMenuLoader().chooseFirstPlayAsset(new AppController())));
        System.setProperty("bluray.profile.2", "YES");
        System.setProperty("bluray.p2.version.major", "1");
        System.setProperty("bluray.p2.version.minor", "0");
        System.setProperty("bluray.p2.version.micro", "0");
        AppController app = new AppController();
        assertEquals("2.0.0", app.versionString);
        assertTrue(app.isProfile2());
        assertTrue(fullImage(new MainMenuLoader().chooseFirstPlayAsset(app)));
    }

    /**
     * Passes when run and releaseAfterShow both return without throwing, with AppWindow
     * initialized first.
     */
    @Test
    public void aShownSplashCanBeReleasedAfterwards() {
        AppWindow.initialize();
        SplashScreen splash = new MainMenuLoader().chooseFirstPlayAsset(new AppController());
        splash.run();
        splash.releaseAfterShow();
    }

    /**
     * Writes two raw files of two 4-byte pixels each and builds an ImageSource over them with 2, 2
     * and 4; the image is drawn twice to check that a second request gives the same pixels.
     */
    @Test
    public void anImageFromSeveralFilesIsDrawnEachTimeItIsAsked() throws Exception {
        String[] files = new String[2];
        for (int i = 0; i < 2; i++) {
            File part = File.createTempFile("part", ".raw");
            part.deleteOnExit();
            FileOutputStream out = new FileOutputStream(part);
            // File i holds bytes 0x10, 0x20, 0x30*i, 0xFF twice, and the asserts read them back as
            // ARGB 0xFF, 0x30*i, 0x20, 0x10, so the bytes are taken as blue, green, red, alpha;
            // for i = 1 that is 0xFF302010.
            out.write(new byte[] {0x10, 0x20, (byte) (0x30 * i), (byte) 0xFF, 0x10, 0x20, (byte) (0x30 * i), (byte) 0xFF});
            out.close();
            files[i] = part.getPath();
        }
        ImageSource source = new ImageSource(files, 2, 2, 4);
        for (int draw = 0; draw < 2; draw++) {
            BufferedImage shown = new BufferedImage(2, 2, BufferedImage.TYPE_INT_ARGB);
            shown.createGraphics().drawImage(Toolkit.getDefaultToolkit().createImage(source), 0, 0, null);
            // Row 0 comes from the first file and row 1 from the second.
            assertEquals(0xFF002010, shown.getRGB(1, 0));
            assertEquals(0xFF302010, shown.getRGB(1, 1));
        }
    }

    @Test
    public void archivesAreReadInTurnAndKeepTheirPixels() throws Exception {
        // After the first loadMainIndex, Button_Film_Main_N.nbi is found and returns the same
        // Message on each lookup, while Button_Film_N.nbi still has count 0 and comes back as a
        // new Message each time; a second loadMainIndex fills it.
        ArchiveIndex index = new ArchiveIndex(5242880);
        index.loadMainIndex(null);
        Message film = index.getEntry("Button_Film_Main_N.nbi");
        assertSame(film, index.getEntry("Button_Film_Main_N.nbi"));
        Message notYet = index.getEntry("Button_Film_N.nbi");
        assertEquals(0, notYet.count);
        assertNotSame(notYet, index.getEntry("Button_Film_N.nbi"));
        // The film entry's count is passed along with the 92 by 93 size; the middle pixel must
        // match MenuRun.NORMAL's colour, 0xFF707880.
        ImageSource source = new ImageSource(index.data, 92, 93, 92 * 93, film.count);
        BufferedImage pixels = new BufferedImage(92, 93, BufferedImage.TYPE_INT_ARGB);
        pixels.createGraphics().drawImage(source.image, 0, 0, null);
        assertEquals(0xFF707880, pixels.getRGB(46, 46));
        index.loadMainIndex(null);
        assertTrue(index.getEntry("Button_Film_N.nbi").count > 0);
    }

    @Test
    public void chapterMarksKeepTheLastChapterAndMovieAndTheMenuReturnsToThem() {
        AppController app = menu();
        EventHandler rules = app.playerControl.currentPlayList.owner;
        // Choosing chapter 7 stores 7 in register 3 and 107, the chapter plus 100, in register 2,
        // the value DSAXletTest also expects for the last movie.
        rules.applyChoice(2, 7);
        assertTrue(app.resources[3].isEqualInt(7));
        assertTrue(app.resources[2].isEqualInt(107));
        // Reopening the bar after a film opens piece 0 with focus on piece 1 and leaves the
        // trailer piece 41 unselected.
        rules.applyChoice(1, 2);
        assertTrue(app.navigator.getPiece(0).selected);
        assertSame(app.navigator.getPiece(1), app.activePage);
        assertFalse(app.navigator.getPiece(41).selected);
    }

    @Test
    public void aTrailerAsLastMovieReopensTheTrailerListOnIt() {
        AppController app = menu();
        // Register 2 at 13 stands for a trailer as the last movie, so the same choice instead
        // selects pieces 41, 47 and 58, focuses piece 50, shows 60 and hides 58.
        app.resources[2].number = 13;
        app.playerControl.currentPlayList.owner.applyChoice(1, 2);
        assertTrue(app.navigator.getPiece(41).selected);
        assertTrue(app.navigator.getPiece(47).selected);
        assertTrue(app.navigator.getPiece(58).selected);
        assertSame(app.navigator.getPiece(50), app.activePage);
        assertTrue(app.navigator.getPiece(60).visible);
        assertFalse(app.navigator.getPiece(58).visible);
    }

    /**
     * Starts the background playlist 1000, then for subtitle settings 1 to 3 enters chapter pieces
     * 17 to 28 and waits for playlist 1002 at mark chapter minus 1: chapter 1 plays from mark 0,
     * chapter 12 from mark 11.
     */
    @Test
    public void eachChapterPlaysFromItsMarkWhateverTheSubtitles() throws Exception {
        AppController app = menu();
        app.playerControl.startPlayList(null);
        MenuRun.until("the menu background", playing(1000, 0));
        for (int subtitles = 1; subtitles <= 3; subtitles++) {
            for (int chapter = 1; chapter <= 12; chapter++) {
                // Register 1 holds the subtitle choice and is set again before each entry, so
                // every chapter is tried under each setting.
                app.resources[1].number = subtitles;
                app.navigator.getPiece(16 + chapter).enter();
                MenuRun.until("chapter " + chapter + " with subtitles " + subtitles, playing(1002, chapter - 1));
            }
        }
    }

    @Test
    public void arrowsWithoutALinkKeepTheFocus() {
        AppController app = menu();
        // The cell table holds five values per piece; for piece 11 the first is -1 and the second
        // is 12.
        assertEquals(12, app.navigator.cellData[11 * 5 + 1]);
        assertEquals(-1, app.navigator.cellData[11 * 5]);
        app.playerControl.currentPlayList.owner.applyChoice(0, 2);
        // Type 401 is KeyEvent.KEY_PRESSED; up arrow (38) from piece 1 has no link and keeps the
        // focus, while right arrow (39) moves it to piece 2.
        app.inputHandler.userEventReceived(new UserEvent(this, 401, 38, (char) 0));
        assertSame(app.navigator.getPiece(1), app.activePage);
        app.inputHandler.userEventReceived(new UserEvent(this, 401, 39, (char) 0));
        assertSame(app.navigator.getPiece(2), app.activePage);
    }

    @Test
    public void aSlideMovesOverItsDurationAndTheOtherSlideGivesWay() throws Exception {
        AppController app = new AppController();
        StateStore store = new StateStore(2, app);
        // The child starts 5 to the right of the block, at 305 against 300, and must keep that
        // offset while the block slides.
        GameSprite block = new GameSprite(300, 0, 10, 10, 100, 1, 1, app, null);
        block.frames[0] = new ImageSource();
        GameSprite child = new GameSprite(305, 5, 2, 2, 4, 1, 1, app, null);
        block.children = new GameSprite[] {child};
        block.startZone = new ZoneTrigger(app, 4000, block, 0, 0, 1);
        block.endZone = new ZoneTrigger(app, 400, block, 300, 0, 0);
        store.add(block.startZone);
        store.add(block.endZone);
        // Pressing shows the block and runs the start trigger; after 200 ms the block sits part
        // way between 0 and 300.
        block.press();
        assertTrue(block.visible);
        store.check();
        Thread.sleep(200);
        store.check();
        assertTrue(block.posX > 0 && block.posX < 300);
        assertEquals(block.posX + 5, child.posX);
        // Releasing turns the start trigger off and leaves one slide running, depth 1, for the end
        // trigger.
        block.release();
        store.check();
        assertFalse(block.startZone.active);
        assertEquals(1, app.depth);
        Thread.sleep(450);
        // After 450 ms more, check reports work done: the block is at 300, the end trigger is
        // done, both sprites are hidden and depth is back to 0; a further check has nothing left
        // and returns false.
        assertTrue(store.check());
        assertEquals(300, block.posX);
        assertTrue(block.endZone.isDone());
        assertFalse(block.visible);
        assertFalse(child.visible);
        assertEquals(0, app.depth);
        assertFalse(store.check());
    }

    @Test
    public void trickPlayFlagsRefuseRateChanges() throws Exception {
        System.setProperty("standin.mark.ms", "1000000");
        PlaybackController control = new PlaybackController(1);
        TileGrid table = new TileGrid(new EventHandler(new AppController()));
        // Rows come in groups of eight per playlist, playlist p at indexes 8p to 8p+7, so rows[8 +
        // 2] is entry 2 of playlist 1. Playlist 0 has only entries 0 and 7 set; playlist 1 has all
        // eight.
        table.rows = new int[] {1, 0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1};
        table.columns = new int[2];
        table.flags = new int[2];
        control.addPlayList(table);
        control.startPlayList(null);
        MenuRun.until("playlist 0", playing(1000, 0));
        final StandinPlayer player = StandinPlayer.current();
        // On playlist 0 a rate of 8 set on the player is put back to 1.
        player.setRate(8.0f);
        MenuRun.until("the rate put back", new MenuRun.Until() {
            public boolean done() {
                return player.getRate() == 1.0f;
            }
        });
        control.playAt(1, 0);
        MenuRun.until("playlist 1", playing(1001, 0));
        // On playlist 1 decreaseSpeed reaches -4; after clearing entry 2 pause still takes the
        // rate to 0, and after clearing entry 3 and setting playlist 1's flag to 1 a rate of 8 set
        // on the player stays.
        control.decreaseSpeed();
        Thread.sleep(200);
        assertEquals(-4.0f, player.getRate(), 0f);
        table.rows[8 + 2] = 0;
        control.pause();
        Thread.sleep(200);
        assertEquals(0.0f, player.getRate(), 0f);
        table.rows[8 + 3] = 0;
        table.flags[1] = 1;
        player.setRate(8.0f);
        Thread.sleep(200);
        assertEquals(8.0f, player.getRate(), 0f);
    }

    @Test
    public void aPlaylistAtItsEndPlaysAgainFromItsFirstMark() throws Exception {
        // Marks here pass every 100 ms, so a playlist with eight zero rows runs out quickly after
        // playAt with mark 11.
        System.setProperty("standin.mark.ms", "100");
        PlaybackController control = new PlaybackController(1);
        TileGrid table = new TileGrid(new EventHandler(new AppController()));
        table.rows = new int[8];
        table.columns = new int[1];
        table.flags = new int[1];
        control.addPlayList(table);
        control.startPlayList(null);
        MenuRun.until("playlist 0", playing(1000, 0));
        control.playAt(0, 11);
        MenuRun.until("playlist 0 again from mark 0", playing(1000, 0));
        StandinPlayer.closeAll();
    }
}
