package evrarel;

import static app.device.link.DeviceLinkTest.get;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * The BD Touch remote's commands, over HTTP, against the menu the stand-in player started: the
 * menu's own playlist table and the link that buildMainMenu starts. A class of its own, so a JVM of
 * its own: nothing in the Xlet stops its link, which holds port 2420 until the JVM ends.
 */
public class RemoteLinkTest {

    @Test
    public void remoteCommandsReachThePlayer() throws Exception {
        MenuRun run = new MenuRun("1.1.0", 1000).open();
        try {
            get("audio?stream=2");
            assertEquals(2, run.player().getAudioStream());
            get("subtitle?stream=1");
            assertEquals(1, run.player().getSubtitleStream());
            assertTrue(run.player().isSubtitlingOn());
            get("subtitles?on=false");
            assertFalse(run.player().isSubtitlingOn());

            get("playlist?playlist=2&mark=5");
            run.untilPlaying(1002);
            get("pause");
            assertEquals(0f, run.player().getRate(), 0f);
            int paused = run.player().getMark();
            get("next");
            assertEquals(paused + 1, run.player().getMark());
            get("previous");
            assertEquals(paused, run.player().getMark());
            get("seek?time=" + 2 * 1000000000);
            assertEquals(2, run.player().getMark());
            get("play");
            assertEquals(1f, run.player().getRate(), 0f);
            get("toggle");
            assertEquals(0f, run.player().getRate(), 0f);

            String bdmv = System.getProperty("bluray.vfs.root") + File.separator + "BDMV" + File.separator;
            assertEquals(bdmv + "JAR", get("setting?key=JAR"));
            assertEquals("false\nThis BD Touch Disc does not handle custom messages.", get("config?key=hello"));
            assertEquals("true\n" + bdmv + "JAR", get("resource?name=JAR"));
        } finally {
            run.close();
        }
    }
}
