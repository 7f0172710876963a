/*
 * Runs a disc-menu Xlet. initXlet sets up the shared window, and startXlet shows it, builds the
 * menu controller and splash screen on the calling thread, then starts a worker thread. The worker
 * starts the splash, builds the main menu, registers keys, starts playback and then polls the
 * controller every 30 ms until stopped. destroyXlet sets the stop flag, interrupts and joins the
 * worker, then disposes the window.
 */
package evrarel;

import app.bluray.menu.AppController;
import app.bluray.menu.MainMenuLoader;
import app.bluray.menu.SplashScreen;
import app.bluray.graphics.AppWindow;

import java.awt.Color;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;
import javax.tv.xlet.XletStateChangeException;

public class DSAXlet implements Runnable, Xlet {

  /**
   * Volatile so that the worker's loop sees the flag set by destroyXlet from another thread.
   */
  private volatile boolean stopRequested = false;
  private XletContext xletContext;
  private static int screenWidth = AppWindow.WIDTH;
  private static int screenHeight = AppWindow.HEIGHT;
  private Thread worker;
  private AppController scene = null;
  private SplashScreen renderer = null;
  private long startTime;

  public void destroyXlet(boolean unconditional) {
    stopRequested = true;
    // The worker is woken from its sleeps and waited for, then the window goes.
    if (worker != null) {
      worker.interrupt();
      try {
        worker.join();
      } catch (InterruptedException e) {
        // Ignore
      }
    }
    AppWindow.dispose();
  }

  public void initXlet(XletContext xletcontext) throws XletStateChangeException {
    try {
      xletContext = xletcontext;
      AppWindow.initialize();
    } catch(java.lang.Exception e) {
      // If initialization fails part way, the window is disposed before the state change is
      // refused.
      AppWindow.dispose();
      throw new javax.tv.xlet.XletStateChangeException();
     }
  }

  public void pauseXlet() {
  }

  public void startXlet() {
    AppWindow.show();
    AppWindow.setBackground(Color.white);

    MainMenuLoader loader = new MainMenuLoader();
    AppController app = loader.createMenuState(1080, 1920);
    SplashScreen splash = loader.chooseFirstPlayAsset(app);

    // Both references are set together under the Xlet's monitor before the worker that reads them
    // starts.
    synchronized (this) {
      scene = app;
      renderer = splash;
    }

    worker = new Thread(this, getClass().getName() + " thread");
    worker.start();
  }

  private void pollLoop() {
    try {
      for (;;) {
        if (stopRequested) break;
        // An interrupt that arrives outside the sleep still ends the loop through the catch below.
        if (Thread.interrupted()) throw new InterruptedException();
        // Each pass that finds the controller ready releases its resources, and the loop keeps
        // running afterwards.
        if (scene.isReady()) { scene.releaseResources(); }
        Thread.sleep(30);
      }
    } catch (Exception e) {
      // Ignore
    }
  }

  public final void run() {
    try {
      renderer.releaseAfterShow();
      startTime = System.currentTimeMillis();
      renderer.start();
      MainMenuLoader loader = new MainMenuLoader();
      loader.buildMainMenu(scene, startTime, renderer);
      scene.inputHandler.registerKeys();
      scene.playerControl.startPlayList(null);
      pollLoop();
    } catch (Exception e) {
      // Ignore
    }
  }
}
