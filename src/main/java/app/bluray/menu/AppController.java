/*
 * Holds the state shared by the menu pages. The page map, navigator, playback controller, cache
 * and key handling all belong to one instance, and the pages reach them through their app
 * reference. The constructor works out the player profile version from system properties, then
 * builds the cache manager, the key handler and a start page. initPages must run before
 * registerPage or isReady, because it creates the page map and state store they use. After
 * expanding pieces, pages call finishAndCheck, which asks for readiness and then releases cache
 * resources. Disc paths are resolved under the BDMV folder of the virtual file system root.
 */
package app.bluray.menu;

import app.bluray.api.PlaybackHost;
import app.bluray.api.Response;
import app.bluray.api.event.HostEvent;
import app.bluray.graphics.AppWindow;
import app.keys.KeyHandler;
import app.bluray.service.FileManager;
import app.bluray.service.cache.CacheManager;
import app.bluray.service.cache.DefaultCacheManager;
import app.bluray.state.StateStore;
import app.device.link.Controller;
import app.value.Variant;

import java.awt.Component;
import java.awt.Image;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

import org.bluray.ti.selection.TitleContext;
import org.dvb.event.UserEvent;

public final class AppController implements Controller {
    private Component rootComponent;
    /**
     * Keyed by each page's name; it stays null until initPages runs.
     */
    public HashMap pagesByName;
    public Variant[] resources;
    public StateStore stateStore;
    public Board navigator;
    public PlaybackController playerControl;
    public EventHandler eventListener;
    public GameSprite activePage;
    public GameSprite defaultPage;
    private GameSprite pendingPage;
    public CacheManager cacheManager;
    public FileManager fileManager;
    public KeyHandler inputHandler;
    public boolean ready;
    private boolean suspended;
    private boolean ignoringInput;
    private boolean started;
    public ArrayList history;
    public int titleIndex;
    public int playItemIndex;
    public int selectionIndex;
    private int versionMajor;
    private int versionMinor;
    private int versionMicro;
    public int frameCount;
    public int pageCount;
    public double profileVersion;
    /**
     * Nesting counter kept by pushDepth and popDepth; popDepth never takes it below zero.
     */
    public int depth;
    public String versionString;
    public String mountPath;
    public String language;
    public String customMessage;
    public String locale;
    private TitleContext titleContext;
    public Xlet xlet;
    public XletContext xletContext;

    public AppController() {
        pagesByName = null;
        resources = null;
        stateStore = null;
        navigator = null;
        playerControl = null;
        ready = true;
        ignoringInput = false;
        history = new ArrayList();
        selectionIndex = 0;
        frameCount = 0;
        depth = 0;
        xlet = null;
        xletContext = null;
        cacheManager = null;
        fileManager = null;
        activePage = null;
        defaultPage = null;
        inputHandler = null;
        versionMajor = 2;
        versionMinor = 0;
        versionMicro = 0;
        // Starts at 2.0 + 1 + 1 = 4.0, which isProfile2 rejects. It stays 4.0 if any property is
        // missing or unparsable before the sum below, because Integer.parseInt(null) throws. The
        // empty catch then keeps whatever fields were already set, for example a major read before
        // a missing minor.
        profileVersion = 2.0 + Math.abs(0 - 1) + Math.abs(0 - 1);
        try {
            if ("YES".equals(System.getProperty("bluray.profile.2"))) {
                // On profile 2 the reported major is raised by one. A property of 1 with zero
                // minor and micro gives versionString "2.0.0" and profileVersion 2.0.
                versionMajor = Integer.parseInt(System.getProperty("bluray.p2.version.major")) + 1;
                versionMinor = Integer.parseInt(System.getProperty("bluray.p2.version.minor"));
                versionMicro = Integer.parseInt(System.getProperty("bluray.p2.version.micro"));
            }
            else {
                versionMajor = Integer.parseInt(System.getProperty("bluray.p1.version.major"));
                versionMinor = Integer.parseInt(System.getProperty("bluray.p1.version.minor"));
                versionMicro = Integer.parseInt(System.getProperty("bluray.p1.version.micro"));
            }
            // Built from the raw values before the divisions below, so those divisions only change
            // profileVersion.
            versionString = new StringBuffer().append(versionMajor).append(".").append(versionMinor).append(".").append(versionMicro).toString();
            if (versionMicro != 0) {
                // Integer division: a micro of 25000 adds 2 to profileVersion, and anything under
                // 10000 adds nothing.
                versionMicro /= 10000;
            }
            if (versionMinor != 0) {
                // Likewise, a minor of 150 adds 1 and a minor of 99 adds 0.
                versionMinor /= 100;
            }
            // An int sum widened to double, so profileVersion is a whole number whenever this line
            // runs.
            profileVersion = versionMajor + versionMinor + versionMicro;
        }
        catch (Exception e) {}
        // Cache and key handling are built even when version detection failed; initCache and
        // initInput repeat these same steps.
        this.cacheManager = new DefaultCacheManager(this);
        this.cacheManager.initialize();
        this.inputHandler = new KeyHandler(this);
        // The start page gets a PageStack with capacity one.
        this.defaultPage = new StartScreen(this, new PageStack(1));
    }

    private boolean isVersion100() {
        return "1.0.0".equals(versionString);
    }

    private boolean isVersion110() {
        return "1.1.0".equals(versionString);
    }

    /**
     * True only for exactly 2.0, for example on the profile 2 branch with major property 1, minor
     * under 100 and micro under 10000.
     */
    public final boolean isProfile2() {
        return profileVersion == 2.0;
    }

    private void initInput() {
        inputHandler = new KeyHandler(this);
    }

    private void initCache() {
        cacheManager = new DefaultCacheManager(this);
        cacheManager.initialize();
    }

    public final void initPages(final int n) {
        // The argument is ignored. Each call replaces both the map and the state store, dropping
        // every page registered before.
        pagesByName = new HashMap();
        stateStore = new StateStore(56, this);
    }

    public static Image drawFrame(final int width, final int height) {
        Image image;
        // A null image is requested only once more, so the result can still be null.
        if ((image = AppWindow.getImage(width, height)) == null) {
            image = AppWindow.getImage(width, height);
        }
        return image;
    }

    private void onUserEvent(final UserEvent userEvent) {
        inputHandler.userEventReceived(userEvent);
    }

    public final synchronized void releaseResources() {
        cacheManager.release();
    }

    public final synchronized boolean isReady() {
        // While input is ignored the answer is false without asking the state store. Otherwise
        // stateStore must already exist from initPages.
        if (this.setIgnoringInput(-1)) {
            return false;
        }
        return this.stateStore.check();
    }

    public final boolean finishAndCheck() {
        // Readiness is read before the release, so releasing cannot change the answer.
        final boolean ready = this.isReady();
        this.releaseResources();
        return ready;
    }

    // -1 only queries the flag; 1 sets it, any other value clears it.
    public final synchronized boolean setIgnoringInput(final int n) {
        if (n != -1) {
            this.ignoringInput = (n == 1);
        }
        return this.ignoringInput;
    }

    public final void registerPage(final GameSprite page) {
        final String name = page.name;
        final GameSprite previous;
        // An earlier page with the same name is disposed only when its pageId differs. A same-id
        // page is replaced without onStop.
        if ((previous = (GameSprite) pagesByName.get(name)) != null && page.pageId != previous.pageId) {
            previous.onStop();
        }
        // The new page takes the name's slot in every case, whether or not onStop ran.
        pagesByName.put(name, page);
    }

    private void switchPage(final int n) {
        // The old page is deactivated only when the target id differs. The target is always
        // fetched and activated, so the same id gets activated again.
        if (activePage != null && activePage.pageId != n) {
            activePage.deactivate();
        }
        (activePage = navigator.getPiece(n)).activate();
    }

    public final void flushPending() {
        this.releaseResources();
    }

    public final void flushCaches() {
        final int size = this.navigator.size();
        // Pieces without a frames array are skipped. Every slot of the others is flushed and its
        // image set to null.
        for (int page = 0; page < size; page++) {
            if (navigator.getPiece(page).frames != null) {
                final int length = navigator.getPiece(page).frames.length;
                for (int slot = 0; slot < length; slot++) {
                    navigator.getPiece(page).frames[slot].image.flush();
                    navigator.getPiece(page).frames[slot].image = null;
                }
            }
        }
    }

    public final void pushDepth() {
        ++depth;
    }

    public final void popDepth() {
        // Pops beyond the number of pushes are ignored.
        if (depth == 0) {
            return;
        }
        --depth;
    }

    private PlaybackController currentCommand() {
        return playerControl;
    }

    private int titleNumber() {
        return titleIndex;
    }

    private int playItemNumber() {
        return playItemIndex;
    }

    public final boolean addDevice(final HostEvent event) {
        // fileManager is null after construction, so it must be assigned before this method or
        // removeDevice runs.
        return fileManager.handle(event);
    }

    public final String lookup(final String s) {
        if (s == null) {
            return null;
        }
        // With root R and separator "/", "STREAM/a" becomes R/BDMV/STREAM/a, while "/a" becomes
        // R/BDMV/a with no doubled separator.
        String s2 = System.getProperty("bluray.vfs.root") + File.separator + "BDMV";
        if (!s.startsWith(File.separator)) {
            s2 = s2 + File.separator;
        }
        return s2 + s;
    }

    private static void disposeHook() {
    }

    private static void initHook() {
    }

    public final String getWindowTitle() {
        return customMessage;
    }

    public final PlaybackHost getPlayer() {
        return playerControl;
    }

    private String getMountPath() {
        return mountPath;
    }

    public final String getLocale() {
        return locale;
    }

    private String getLanguage() {
        return language;
    }

    public final Response loadConfig(final String key, final Properties properties) {
        // Always refuses, whatever the key and properties.
        return new Response(false, "This BD Touch Disc does not handle custom messages.");
    }

    public final void removeDevice(final HostEvent event) {
        fileManager.dispatch(event);
    }

    private static boolean isDebugMode() {
        return false;
    }

    public final String getVersion() {
        return versionString;
    }

    public final String getModel() {
        return null;
    }

    /**
     * Answers whether the file exists under the disc's BDMV folder, with its path.
     */
    public final Response loadResource(final String name) {
        final String path = lookup(name);
        return new Response(new File(path).exists(), path);
    }
}
