/*
 * Plays Blu-ray playlists through a JMF Player and applies per-playlist permission flags to speed
 * and pause. A player is built for a playlist locator, its controls are collected into fields, and
 * this object registers itself as listener on the player and on several controls. Requested stream
 * changes (audio, secondary audio, subtitle, PiP) are stored, and ones that fail are queued as
 * pending so the StartEvent handler can apply them again. Switching playlists while the player
 * runs goes through a stop: playAt records the target, the StopEvent handler calls playMark, and
 * playMark selects the new playlist, starts the player and waits up to 3 seconds for a StartEvent.
 * End of media picks the next playlist from the current TileGrid, and the Locked commands
 * synchronize on that grid's owner handler before any lock the called method takes.
 */
package app.bluray.menu;

import app.bluray.api.PlaybackHost;
import app.bluray.graphics.AppWindow;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.EventObject;

import javax.media.Control;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.EndOfMediaEvent;
import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.Player;
import javax.media.RateChangeEvent;
import javax.media.StartEvent;
import javax.media.StopEvent;
import javax.media.Time;
import javax.tv.media.AWTVideoSize;
import javax.tv.media.AWTVideoSizeControl;
import javax.tv.media.MediaSelectControl;
import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;
import javax.tv.service.SIManager;
import javax.tv.service.selection.ServiceContextEvent;
import javax.tv.service.selection.ServiceContextFactory;
import javax.tv.service.selection.ServiceContextListener;
import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

import org.bluray.media.AngleChangeEvent;
import org.bluray.media.AngleChangeListener;
import org.bluray.media.AngleControl;
import org.bluray.media.AudioControl;
import org.bluray.media.PiPControl;
import org.bluray.media.PiPStatusEvent;
import org.bluray.media.PiPStatusListener;
import org.bluray.media.PlayListChangeControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.PrimaryGainControl;
import org.bluray.media.SecondaryAudioControl;
import org.bluray.media.SecondaryGainControl;
import org.bluray.media.StreamNotAvailableException;
import org.bluray.media.SubtitlingControl;
import org.bluray.media.UOMaskTableChangedEvent;
import org.bluray.media.UOMaskTableListener;
import org.bluray.media.UOMaskedEvent;
import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;
import org.davic.media.LanguageControl;
import org.davic.media.MediaTimeEvent;
import org.davic.media.MediaTimeEventListener;
import org.davic.media.MediaTimePositionControl;
import org.dvb.media.BackgroundVideoPresentationControl;
import org.dvb.media.SubtitleListener;
import org.dvb.ui.DVBAlphaComposite;
import org.dvb.ui.DVBGraphics;

/**
 * One object receives events from the player, its controls and the subtitle source, so the shared
 * fields below are written both by command calls and by event callbacks. Commands such as pause,
 * increaseSpeed and playAt read currentPlayList and its owner, so a grid must have been added
 * before they run.
 */
public final class PlaybackController implements PlaybackHost, ControllerListener, MediaSelectListener, ServiceContextListener, AngleChangeListener, PiPStatusListener, PlaybackListener, UOMaskTableListener, MediaTimeEventListener, SubtitleListener {
    /**
     * Control fields are filled by scanning player.getControls() in attachPlayer, createPlayer and
     * refreshControls; a field stays null until a player offering that control type is scanned,
     * and a later scan that finds the type replaces the reference.
     */
    private SubtitlingControl subtitleControl;
    private BDLocator locator;
    private MediaTimePositionControl timePositionControl;
    private PlaybackControl playbackControl;
    private PlayListChangeControl playListControl;
    private AudioControl audioControl;
    private PrimaryAudioControl primaryAudioControl;
    private SecondaryAudioControl secondaryAudioControl;
    private AWTVideoSizeControl videoSizeControl;
    private AngleControl angleControl;
    private PiPControl pipControl;
    private PrimaryGainControl primaryGainControl;
    private SecondaryGainControl secondaryGainControl;
    private MediaSelectControl mediaSelectControl;
    private BackgroundVideoPresentationControl backgroundVideoControl;
    private LanguageControl languageControl;
    private Player player;
    /**
     * Registered grids. The no-argument constructor leaves this null and the int constructor
     * allocates a single slot.
     */
    private TileGrid[] playLists = null;
    /**
     * Grid consulted for permission flags (flags, rows), for the next playlist on end of media
     * (columns) and for the owner handler used in callbacks and locking.
     */
    public TileGrid currentPlayList = null;
    /**
     * Index into rateTable; entry 4 holds 1.0, so resetting to 4 means normal speed.
     */
    private int speedIndex = 4;
    /**
     * Index of the last slot addPlayList filled, not the number of grids.
     */
    private int playListCount = 0;
    /**
     * Playlist index set by playMark after a successful switch; the StartEvent handler copies it
     * into currentPlayListId.
     */
    private int startPlayList = 0;
    /**
     * The pending stream fields hold -1 when nothing is queued, or a stream number the StartEvent
     * handler applies and then clears.
     */
    private int pendingSubtitleStream;
    private int playListOffset;
    private int pendingAudioStream;
    private int pendingSecondaryStream;
    private int pendingPipStream;
    /**
     * Playlist index, not the locator number; shifted left by 3 it gives the first of this
     * playlist's eight rows slots, and it also indexes flags and columns.
     */
    public int currentPlayListId;
    public boolean skipEndOfMedia;
    /**
     * pendingPlayList and pendingMark carry the target of a switch across player.stop(); the
     * StopEvent handler reads them, and -1 means no switch is waiting.
     */
    private int pendingPlayList;
    private int pendingMark;
    /**
     * previousMark is copied from currentMark by playMark, markReached and the Locked skip
     * commands before they change the mark.
     */
    private int previousMark;
    private int currentMark;
    private int pendingMarkIndex;
    private int spareIndex;
    private int spareMark;
    /**
     * Cached rate: 0 paused, 1 normal, above 1 fast, below 1 slow or reverse; the rate predicates
     * near the end read it instead of the player.
     */
    private float rate;
    private int subtitleStream;
    private int secondaryAudioStream;
    private int audioStream;
    private int pipStream;
    private int pendingItem;
    /**
     * waiting is raised by awaitStart while it holds the lock; started is set by the StartEvent
     * handler and ends that wait.
     */
    private boolean waiting;
    private boolean started;
    private boolean subtitlingOn;
    private boolean pipSubtitleMode;
    private boolean muted;
    private boolean stateFlag;
    /**
     * When true, end of media replays the current playlist from mark 0 instead of moving on.
     */
    private boolean repeatPlayList;
    /**
     * Checked by playSound before a sound player is created.
     */
    private boolean soundEnabled;
    /**
     * Remembered PiP display state, re-applied on each StartEvent through showPip or hidePip.
     */
    private boolean pipVisible;
    /**
     * Nine rates: four reverse speeds, normal at index 4, four forward speeds; increaseSpeed and
     * decreaseSpeed step through them.
     */
    private final float[] rateTable;
    /**
     * Supplies the xlet and xletContext that exitTitle uses to hand over to another title, so it
     * must be set before exitTitle runs.
     */
    public AppController callback;

    /**
     * Sets defaults: normal speed index, primary audio stream 1, secondary audio and PiP stream 0,
     * nothing pending, sounds on. playLists is left null here.
     */
    public PlaybackController() {
        rateTable = new float[]{-32.0f, -16.0f, -8.0f, -4.0f, 1.0f, 4.0f, 8.0f, 16.0f, 32.0f};
        // playListOffset turns a playlist index into its locator number, for example 0 becomes 1000.
        playListOffset = 1000;
        pendingAudioStream = -1;
        pendingSecondaryStream = -1;
        pendingPipStream = -1;
        secondaryAudioStream = 0;
        audioStream = 1;
        pipStream = 0;
        pendingItem = -1;
        pendingMarkIndex = -1;
        waiting = false;
        started = false;
        pendingSubtitleStream = -1;
        subtitlingOn = false;
        pipSubtitleMode = false;
        muted = false;
        stateFlag = false;
        repeatPlayList = false;
        pendingPlayList = -1;
        pendingMark = -1;
        soundEnabled = true;
        skipEndOfMedia = false;
        pipVisible = false;
    }

    /**
     * Same defaults as the no-argument constructor; n is not read. The one-slot playLists array is
     * the only difference, and it lets addPlayList store a grid.
     */
    public PlaybackController(final int n) {
        rateTable = new float[]{-32.0f, -16.0f, -8.0f, -4.0f, 1.0f, 4.0f, 8.0f, 16.0f, 32.0f};
        playListOffset = 1000;
        pendingAudioStream = -1;
        pendingSecondaryStream = -1;
        pendingPipStream = -1;
        secondaryAudioStream = 0;
        audioStream = 1;
        pipStream = 0;
        pendingItem = -1;
        pendingMarkIndex = -1;
        waiting = false;
        started = false;
        pendingSubtitleStream = -1;
        subtitlingOn = false;
        pipSubtitleMode = false;
        muted = false;
        stateFlag = false;
        repeatPlayList = false;
        pendingPlayList = -1;
        pendingMark = -1;
        soundEnabled = true;
        skipEndOfMedia = false;
        pipVisible = false;
        playLists = new TileGrid[1];
    }

    /**
     * Copies the subtitle stream number and on/off state the control reports into the cached
     * fields, so the next StartEvent re-applies what is now selected.
     */
    @Override
    public void subtitleStatusChanged(final EventObject eventObject) {
        subtitleStream = subtitleControl.getCurrentStreamNumber();
        subtitlingOn = subtitleControl.isSubtitlingOn();
    }

    @Override
    public void addPlayList(final TileGrid currentPlayList) {
        if (playLists[playListCount] != null) {
            ++playListCount;
        }
        playLists[playListCount] = currentPlayList;
        this.currentPlayList = currentPlayList;
    }

    /**
     * n must be a valid index into playLists; a slot that was never filled makes currentPlayList
     * null.
     */
    private void selectPlayList(final int n) {
        currentPlayList = playLists[n];
    }

    private TileGrid getCurrentPlayList() {
        return currentPlayList;
    }

    /**
     * Reads the new angle and discards it; errors from the event are swallowed so they do not
     * propagate into the control's dispatch.
     */
    @Override
    public void angleChange(final AngleChangeEvent angleChangeEvent) {
        try {
            angleChangeEvent.getAngle();
        }
        catch (Exception ex) {}
    }

    /**
     * Failures are swallowed, including a NullPointerException when no AngleControl was found.
     */
    private void selectDefaultAngle() {
        try {
            angleControl.selectDefaultAngle();
        }
        catch (Exception ex) {}
    }

    private void playMark(final int n, final int mark) {
        final int locatorId = n + this.playListOffset;
        // Mark and id fields are set before the locator is built, so they describe the target even
        // when the switch below fails.
        this.previousMark = this.currentMark;
        this.currentPlayListId = n;
        this.currentMark = mark;
        this.pendingMark = -1;
        this.pendingPlayList = -1;
        // Zero-pad the playlist and mark numbers to five digits.
        String s = Integer.toString(locatorId);
        while (s.length() < 5) {
            s = "0" + s;
        }
        String s2 = Integer.toString(mark);
        while (s2.length() < 5) {
            s2 = "0" + s2;
        }
        final String locatorText = "bd://PLAYLIST:" + s + ".MARK:" + s2;
        try {
            try {
                final BDLocator locator = new BDLocator(locatorText);
                this.playListControl.selectPlayList(locator);
                // Reached only when selection succeeded; the StartEvent handler moves this into
                // currentPlayListId, so a failed switch leaves startPlayList at the old playlist.
                this.startPlayList = n;
            }
            catch (Exception ex2) {}
            // Runs even if the selection above threw, restarting the player on whatever playlist
            // it holds.
            this.player.start();
            // The result is ignored. started is set by the StartEvent handler and is not reset in
            // this class, so after the first start this wait returns at once.
            this.awaitStart(true, 3000L);
            this.pendingMark = -1;
            this.pendingPlayList = -1;
        }
        catch (Exception ex3) {}
    }

    /**
     * Dispatches on the event type: a rate change is checked against the playlist's flags, a start
     * re-applies stream choices, end of media picks the next playlist, and a stop completes a
     * pending switch. The branches repeat the bodies of handleRateChange, handleStart,
     * handleEndOfMedia and handleStop. Any exception, such as one from a null currentPlayList, is
     * swallowed so it does not propagate back to the player.
     */
    @Override
    public void controllerUpdate(final ControllerEvent controllerEvent) {
        try {
            if (controllerEvent instanceof RateChangeEvent) {
                final RateChangeEvent rateChangeEvent = (RateChangeEvent)controllerEvent;
                // For a playlist marked 1 in flags, the event is ignored: this.rate keeps its
                // old value and the player's rate is left alone.
                if (this.currentPlayList.flags[this.currentPlayListId] == 1) {
                    return;
                }
                final float rate = rateChangeEvent.getRate();
                // Each playlist owns eight flag slots. For example, id 2 uses
                // rows[16..23]. Slot 1 is tested for pause, slot 3 for rates above 1,
                // and slot 2 for rates below 1. A zero flag forces normal speed.
                final int n = this.currentPlayListId << 3;
                if (rate == 0.0f && this.currentPlayList.rows[n + 1] == 0) {
                    this.rate = 1.0f;
                    this.player.setRate(this.rate);
                    return;
                }
                // Example: rate 4.0 on playlist 2 tests rows[19]; a 0 there puts the player back
                // to 1.0, and a later RateChangeEvent for 1.0 trips none of the three tests and is
                // accepted.
                if (rate > 1.0f && this.currentPlayList.rows[n + 3] == 0) {
                    this.rate = 1.0f;
                    this.player.setRate(this.rate);
                    return;
                }
                // A rate of 0 has passed slot 1 above; slot 2 is for slow and reverse play only.
                if (rate < 1.0f && rate != 0.0f && this.currentPlayList.rows[n + 2] == 0) {
                    this.rate = 1.0f;
                    this.player.setRate(this.rate);
                    return;
                }
                // Accepted rates are cached so isPaused, isFastForward and the other predicates
                // reflect the player without asking it.
                this.rate = rate;
                return;
            }
            else if (controllerEvent instanceof StartEvent) {
                // A start completes a switch: the id saved by playMark becomes current, then each
                // stream choice is re-applied, a pending value taking the place of the stored one
                // and then being cleared.
                this.started = true;
                this.currentPlayListId = this.startPlayList;
                this.stateFlag = false;
                this.pipSubtitleMode = false;
                // Subtitles are re-applied only while subtitlingOn is true; otherwise a pending
                // subtitle stream stays queued.
                if (this.subtitlingOn) {
                    if (this.pendingSubtitleStream != -1) {
                        this.subtitleStream = this.pendingSubtitleStream;
                        this.pendingSubtitleStream = -1;
                    }
                    this.selectSubtitleStream(this.subtitleStream);
                }
                if (this.pendingAudioStream != -1) {
                    this.audioStream = this.pendingAudioStream;
                    this.pendingAudioStream = -1;
                }
                // Primary audio is selected on every start; if that fails, selectAudioStream
                // queues it again for the next start.
                this.selectAudioStream(this.audioStream);
                if (this.pendingSecondaryStream != -1) {
                    this.secondaryAudioStream = this.pendingSecondaryStream;
                    this.pendingSecondaryStream = -1;
                }
                this.selectSecondaryAudio(this.secondaryAudioStream);
                if (this.pendingPipStream != -1) {
                    this.pipStream = this.pendingPipStream;
                    this.pendingPipStream = -1;
                }
                this.selectPipStreamNow(this.pipStream);
                // PiP display follows pipVisible; with no PiP control both calls return without
                // effect.
                if (this.pipVisible) {
                    this.showPip();
                }
                else {
                    this.hidePip();
                }
                try {
                    // The owner handler is told which playlist started; a failure here is ignored
                    // so the stream choices above stay applied.
                    this.currentPlayList.owner.applyMode(this.startPlayList);
                    return;
                }
                catch (Exception ex) {}
            }
            else {
                if (controllerEvent instanceof EndOfMediaEvent) {
                    // The next playlist is chosen in this order: replay of the current one from
                    // mark 0, then a queued pendingItem, then the columns entry for the
                    // current index.
                    final int playListIndex = this.getPlayListIndex();
                    this.skipEndOfMedia = false;
                    if (this.skipEndOfMedia) {
                        this.skipEndOfMedia = false;
                        return;
                    }
                    // Repeat comes before a queued pendingItem, which then stays queued for a
                    // later end of media.
                    if (this.repeatPlayList) {
                        this.playAt(this.currentPlayListId, 0, this.currentPlayList.owner);
                        return;
                    }
                    // With nothing queued, columns[index] is the next playlist; for example on
                    // playlist 2 with columns[2] = 5, playlist 5 starts from mark 0.
                    if (this.pendingItem == -1) {
                        this.playAt(this.currentPlayList.columns[playListIndex], 0, this.currentPlayList.owner);
                        return;
                    }
                    // pendingItem is cleared after the call, whichever of playAt's paths ran.
                    this.playAt(this.pendingItem, 0, this.currentPlayList.owner);
                    this.pendingItem = -1;
                    return;
                }
                else if (controllerEvent instanceof StopEvent) {
                    try {
                        // A stop with no pending switch, such as the one from exitTitle, does
                        // nothing more here.
                        if (this.pendingPlayList != -1) {
                            this.playMark(this.pendingPlayList, this.pendingMark);
                            return;
                        }
                        return;
                    }
                    catch (Exception ex2) {
                        return;
                    }
                }
            }
        }
        catch (Exception ex3) {}
    }

    @Override
    public synchronized void increaseSpeed() {
        // Returns while slot 3 of this playlist's flags is 0: fast play is not allowed there.
        if (this.currentPlayList.rows[(this.getPlayListIndex() << 3) + 3] == 0) {
            return;
        }
        if (this.speedIndex == 8) {
            this.speedIndex = 4;
        }
        else {
            ++this.speedIndex;
        }
        final float n = this.rateTable[this.speedIndex];
        this.player.setRate(n);
        // If the player did not take the exact rate, both the index and the player go back to
        // normal so they stay in step.
        if (n != this.player.getRate()) {
            this.speedIndex = 4;
            this.player.setRate(1.0f);
        }
    }

    @Override
    public synchronized int getPlayListIndex() {
        return this.currentPlayListId;
    }

    @Override
    public long getDurationNanos() {
        try {
            return this.player.getDuration().getNanoseconds();
        }
        catch (Exception ex) {
            return 0L;
        }
    }

    /**
     * Reads the stream number from the control into the cache; a missing audio control throws
     * NullPointerException to the caller.
     */
    private int refreshAudioStream() {
        this.audioStream = this.audioControl.getCurrentStreamNumber();
        return this.audioStream;
    }

    private int refreshSubtitleStream() {
        this.subtitleStream = this.subtitleControl.getCurrentStreamNumber();
        return this.subtitleStream;
    }

    /**
     * -1 when no PiP control has been found; otherwise the cache is updated as well.
     */
    private int refreshPipStream() {
        if (this.pipControl == null) {
            return -1;
        }
        this.pipStream = this.pipControl.getCurrentStreamNumber();
        return this.pipStream;
    }

    /**
     * Same pattern for secondary audio: -1 without a control.
     */
    private int refreshSecondaryAudioStream() {
        if (this.secondaryAudioControl == null) {
            return -1;
        }
        this.secondaryAudioStream = this.secondaryAudioControl.getCurrentStreamNumber();
        return this.secondaryAudioStream;
    }

    /**
     * Returns the owner handler, the same object the Locked commands synchronize on.
     */
    private synchronized EventHandler getCurrentItem() {
        return this.currentPlayList.owner;
    }

    /**
     * 0.0 when no player is attached or the call fails.
     */
    private double getMediaTimeSeconds() {
        try {
            return this.player.getMediaTime().getSeconds();
        }
        catch (Exception ex) {
            return 0.0;
        }
    }

    /**
     * Prefers the playlist id the PlayListChangeControl reports and falls back to the cached index
     * when the control or its current playlist is missing.
     */
    private int getReportedPlayListId() {
        if (this.playListControl != null && this.playListControl.getCurrentPlayList() != null) {
            return this.playListControl.getCurrentPlayList().getPlayListId();
        }
        return this.currentPlayListId;
    }

    /**
     * 0 when the call fails.
     */
    private long getTimeBaseNanos() {
        try {
            return this.player.getTimeBase().getNanoseconds();
        }
        catch (Exception ex) {
            return 0L;
        }
    }

    /**
     * The old player's listener is removed before the field is replaced, so its late events no
     * longer reach this object. The id is the locator number less playListOffset, for example 1003
     * gives 3.
     */
    private void attachPlayer(final Player player, final int n) {
        // A null player leaves the current player and controls untouched.
        if (player == null) {
            return;
        }
        try {
            if (this.player != null) {
                this.player.removeControllerListener(this);
                this.player = null;
            }
            this.player = player;
            this.currentPlayListId = n - this.playListOffset;
            // Each control runs through an if-else chain, so one implementing several of these
            // interfaces is stored only in the first field it matches; a PrimaryAudioControl that
            // is also a LanguageControl still lands in audioControl because that test comes first.
            // PlaybackControl, AngleControl, PiPControl and MediaSelectControl also get this
            // object as listener.
            final Control[] controls = this.player.getControls();
            for (int i = 0; i < controls.length; ++i) {
                final Control control = controls[i];
                if (control instanceof SubtitlingControl) {
                    this.subtitleControl = (SubtitlingControl)control;
                }
                else if (control instanceof MediaTimePositionControl) {
                    this.timePositionControl = (MediaTimePositionControl)control;
                }
                else if (control instanceof PlaybackControl) {
                    this.playbackControl = (PlaybackControl)control;
                    this.playbackControl.addPlaybackControlListener(this);
                }
                else if (control instanceof PlayListChangeControl) {
                    this.playListControl = (PlayListChangeControl)control;
                }
                else if (control instanceof PrimaryAudioControl) {
                    this.audioControl = (PrimaryAudioControl)control;
                }
                else if (control instanceof LanguageControl) {
                    // language controls are not kept
                }
                else if (control instanceof AngleControl) {
                    (this.angleControl = (AngleControl)control).addAngleChangeListener(this);
                }
                else if (control instanceof AWTVideoSizeControl) {
                    this.videoSizeControl = (AWTVideoSizeControl)control;
                }
                else if (control instanceof BackgroundVideoPresentationControl) {
                    this.backgroundVideoControl = (BackgroundVideoPresentationControl)controls[i];
                }
                else if (control instanceof PiPControl) {
                    (this.pipControl = (PiPControl)control).setDisplay(false);
                    // PiP starts hidden as soon as its control is found; showPip or the StartEvent
                    // handler turns it on.
                    this.pipControl.addPiPStatusListener(this);
                }
                else if (control instanceof PrimaryGainControl) {
                    this.primaryGainControl = (PrimaryGainControl)control;
                }
                else if (control instanceof SecondaryAudioControl) {
                    this.secondaryAudioControl = (SecondaryAudioControl)control;
                }
                else if (control instanceof SecondaryGainControl) {
                    this.secondaryGainControl = (SecondaryGainControl)control;
                }
                else if (control instanceof SecondaryGainControl) {
                    this.secondaryGainControl = (SecondaryGainControl)control;
                }
                else if (control instanceof MediaSelectControl) {
                    (this.mediaSelectControl = (MediaSelectControl)control).addMediaSelectListener(this);
                }
            }
            // The listener is added after the scan and before prefetch, so events from prefetch
            // and the later start reach controllerUpdate.
            this.player.addControllerListener(this);
            // Prefetch prepares the media without starting it; starting is left to the caller.
            this.player.prefetch();
        }
        catch (Exception ex) {}
    }

    /**
     * n is a locator playlist number (index + playListOffset). If the Manager returns no player, the
     * current player stays in place.
     */
    private void createPlayer(final int n, final EventHandler eventHandler) throws Exception {
        // Builds a locator from the playlist number alone, the other fields -1 or null; n = 1000
        // names playlist 1000, which is index 0.
        final String externalForm = new BDLocator(null, -1, n, -1, -1, null).toExternalForm();
        // Exceptions from locator creation or Manager.createPlayer are outside the try, so they
        // reach the caller; eventHandler is not read.
        final Player newPlayer = Manager.createPlayer(new MediaLocator(externalForm));
        if (newPlayer == null) {
            return;
        }
        try {
            // Same replacement and control scan as attachPlayer.
            if (this.player != null) {
                this.player.removeControllerListener(this);
                this.player = null;
            }
            this.player = newPlayer;
            this.currentPlayListId = n - this.playListOffset;
            final Control[] controls = this.player.getControls();
            for (int i = 0; i < controls.length; ++i) {
                final Control control = controls[i];
                if (control instanceof SubtitlingControl) {
                    this.subtitleControl = (SubtitlingControl)control;
                }
                else if (control instanceof MediaTimePositionControl) {
                    this.timePositionControl = (MediaTimePositionControl)control;
                }
                else if (control instanceof PlaybackControl) {
                    this.playbackControl = (PlaybackControl)control;
                    this.playbackControl.addPlaybackControlListener(this);
                }
                else if (control instanceof PlayListChangeControl) {
                    this.playListControl = (PlayListChangeControl)control;
                }
                else if (control instanceof PrimaryAudioControl) {
                    this.audioControl = (PrimaryAudioControl)control;
                }
                else if (control instanceof LanguageControl) {
                    // language controls are not kept
                }
                else if (control instanceof AngleControl) {
                    (this.angleControl = (AngleControl)control).addAngleChangeListener(this);
                }
                else if (control instanceof AWTVideoSizeControl) {
                    this.videoSizeControl = (AWTVideoSizeControl)control;
                }
                else if (control instanceof BackgroundVideoPresentationControl) {
                    this.backgroundVideoControl = (BackgroundVideoPresentationControl)controls[i];
                }
                else if (control instanceof PiPControl) {
                    (this.pipControl = (PiPControl)control).setDisplay(false);
                    this.pipControl.addPiPStatusListener(this);
                }
                else if (control instanceof PrimaryGainControl) {
                    this.primaryGainControl = (PrimaryGainControl)control;
                }
                else if (control instanceof SecondaryAudioControl) {
                    this.secondaryAudioControl = (SecondaryAudioControl)control;
                }
                else if (control instanceof SecondaryGainControl) {
                    this.secondaryGainControl = (SecondaryGainControl)control;
                }
                else if (control instanceof SecondaryGainControl) {
                    this.secondaryGainControl = (SecondaryGainControl)control;
                }
                else if (control instanceof MediaSelectControl) {
                    (this.mediaSelectControl = (MediaSelectControl)control).addMediaSelectListener(this);
                }
            }
            this.player.addControllerListener(this);
            this.player.prefetch();
        }
        catch (Exception ex) {}
    }

    /**
     * Starts playback at playlist index 0. createPlayer receives the bare offset 1000, so
     * currentPlayListId becomes 0; playAt(0, 0) then finds the same playlist and a player that is
     * not yet in the Started state, so it skips to mark 0 and starts. If no player could be
     * created, playAt tries to create one itself.
     */
    @Override
    public synchronized void startPlayList(final EventHandler eventHandler) throws Exception {
        this.createPlayer(this.playListOffset, eventHandler);
        this.playAt(0, 0, eventHandler);
    }

    /**
     * Rescans the current player's controls without replacing the player, so player must be
     * non-null. Listener registration on PlaybackControl, AngleControl, PiPControl and
     * MediaSelectControl is requested again on each call.
     */
    private void refreshControls() {
        final Control[] controls = this.player.getControls();
        for (int i = 0; i < controls.length; ++i) {
            final Control control = controls[i];
            if (control instanceof SubtitlingControl) {
                this.subtitleControl = (SubtitlingControl)control;
            }
            else if (control instanceof MediaTimePositionControl) {
                this.timePositionControl = (MediaTimePositionControl)control;
            }
            else if (control instanceof PlaybackControl) {
                this.playbackControl = (PlaybackControl)control;
                this.playbackControl.addPlaybackControlListener(this);
            }
            else if (control instanceof PlayListChangeControl) {
                this.playListControl = (PlayListChangeControl)control;
            }
            else if (control instanceof PrimaryAudioControl) {
                this.audioControl = (PrimaryAudioControl)control;
            }
            else if (control instanceof LanguageControl) {
                // language controls are not kept
            }
            else if (control instanceof AngleControl) {
                (this.angleControl = (AngleControl)control).addAngleChangeListener(this);
            }
            else if (control instanceof AWTVideoSizeControl) {
                this.videoSizeControl = (AWTVideoSizeControl)control;
            }
            else if (control instanceof BackgroundVideoPresentationControl) {
                this.backgroundVideoControl = (BackgroundVideoPresentationControl)controls[i];
            }
            else if (control instanceof PiPControl) {
                (this.pipControl = (PiPControl)control).setDisplay(false);
                this.pipControl.addPiPStatusListener(this);
            }
            else if (control instanceof PrimaryGainControl) {
                this.primaryGainControl = (PrimaryGainControl)control;
            }
            else if (control instanceof SecondaryAudioControl) {
                this.secondaryAudioControl = (SecondaryAudioControl)control;
            }
            else if (control instanceof SecondaryGainControl) {
                this.secondaryGainControl = (SecondaryGainControl)control;
            }
            else if (control instanceof SecondaryGainControl) {
                this.secondaryGainControl = (SecondaryGainControl)control;
            }
            else if (control instanceof MediaSelectControl) {
                (this.mediaSelectControl = (MediaSelectControl)control).addMediaSelectListener(this);
            }
        }
    }

    /**
     * Same permission rules as the RateChangeEvent branch of controllerUpdate. Example: rate 0.5
     * on playlist 1 gives n = 8 and tests rows[10]; with 0 there the player is set back to 1.0.
     */
    private void handleRateChange(final RateChangeEvent rateChangeEvent) {
        if (this.currentPlayList.flags[this.currentPlayListId] == 1) {
            return;
        }
        final float rate = rateChangeEvent.getRate();
        final int n = this.currentPlayListId << 3;
        if (rate == 0.0f && this.currentPlayList.rows[n + 1] == 0) {
            this.rate = 1.0f;
            this.player.setRate(this.rate);
            return;
        }
        if (rate > 1.0f && this.currentPlayList.rows[n + 3] == 0) {
            this.rate = 1.0f;
            this.player.setRate(this.rate);
            return;
        }
        if (rate < 1.0f && rate != 0.0f && this.currentPlayList.rows[n + 2] == 0) {
            this.rate = 1.0f;
            this.player.setRate(this.rate);
            return;
        }
        this.rate = rate;
    }

    /**
     * Saves the old mark, records the new one and tells the owner handler, passing the mark plus
     * one; reaching mark 0 of playlist 4 calls applyChoice(4, 1).
     */
    @Override
    public void markReached(final PlaybackMarkEvent playbackMarkEvent) {
        this.previousMark = this.currentMark;
        this.currentMark = playbackMarkEvent.getMark();
        this.currentPlayList.owner.applyChoice(this.currentPlayListId, this.currentMark + 1);
    }

    /**
     * Starts what should follow when media ends, through the three-argument playAt with the owner
     * handler.
     */
    private void handleEndOfMedia() {
        final int playListIndex = this.getPlayListIndex();
        this.skipEndOfMedia = false;
        if (this.skipEndOfMedia) {
            this.skipEndOfMedia = false;
            return;
        }
        if (this.repeatPlayList) {
            this.playAt(this.currentPlayListId, 0, this.currentPlayList.owner);
            return;
        }
        // Same order as the EndOfMedia branch of controllerUpdate: repeat, then pendingItem, then
        // columns.
        if (this.pendingItem != -1) {
            this.playAt(this.pendingItem, 0, this.currentPlayList.owner);
            this.pendingItem = -1;
            return;
        }
        this.playAt(this.currentPlayList.columns[playListIndex], 0, this.currentPlayList.owner);
    }

    /**
     * Same steps as the StartEvent branch of controllerUpdate.
     */
    private void handleStart() {
        this.started = true;
        this.currentPlayListId = this.startPlayList;
        this.stateFlag = false;
        this.pipSubtitleMode = false;
        if (this.subtitlingOn) {
            if (this.pendingSubtitleStream != -1) {
                this.subtitleStream = this.pendingSubtitleStream;
                this.pendingSubtitleStream = -1;
            }
            this.selectSubtitleStream(this.subtitleStream);
        }
        if (this.pendingAudioStream != -1) {
            this.audioStream = this.pendingAudioStream;
            this.pendingAudioStream = -1;
        }
        this.selectAudioStream(this.audioStream);
        if (this.pendingSecondaryStream != -1) {
            this.secondaryAudioStream = this.pendingSecondaryStream;
            this.pendingSecondaryStream = -1;
        }
        this.selectSecondaryAudio(this.secondaryAudioStream);
        if (this.pendingPipStream != -1) {
            this.pipStream = this.pendingPipStream;
            this.pendingPipStream = -1;
        }
        this.selectPipStreamNow(this.pipStream);
        if (this.pipVisible) {
            this.showPip();
        }
        else {
            this.hidePip();
        }
        try {
            this.currentPlayList.owner.applyMode(this.startPlayList);
        }
        catch (Exception ex) {}
    }

    /**
     * Completes a switch queued by playAt; errors are swallowed.
     */
    private void handleStop() {
        try {
            if (this.pendingPlayList != -1) {
                this.playMark(this.pendingPlayList, this.pendingMark);
            }
        }
        catch (Exception ex) {}
    }

    /**
     * Refused when slot 1 of this playlist's rows is 0; for playlist 2 that is rows[17]. Otherwise
     * caches rate 0 and sets it on the player.
     */
    @Override
    public void pause() {
        if (this.currentPlayList.rows[(this.getPlayListIndex() << 3) + 1] == 0) {
            return;
        }
        this.rate = 0.0f;
        this.player.setRate(this.rate);
    }

    /**
     * Sets the player to normal speed without touching the cached rate or the flags.
     */
    private void setNormalRate() {
        try {
            this.player.setRate(1.0f);
        }
        catch (Exception ex) {}
    }

    private void setPausedRate() {
        try {
            this.player.setRate(0.0f);
        }
        catch (Exception ex) {}
    }

    /**
     * Decides from the player's own rate, not the cache, so when the flags refuse a pause the next
     * toggle tries to pause again.
     */
    @Override
    public void togglePause() {
        if (this.player.getRate() == 0.0f) {
            this.resume();
        }
        else {
            this.pause();
        }
    }

    /**
     * Sets normal speed without a flag check, so it works on any playlist; speedIndex is not
     * reset.
     */
    @Override
    public void resume() {
        this.rate = 1.0f;
        this.player.setRate(this.rate);
        final EventHandler currentItem = this.currentPlayList.owner;
        final int currentPlayListId = this.currentPlayListId;
    }

    @Override
    public void playItemReached(final PlaybackPlayItemEvent playbackPlayItemEvent) {
    }

    /**
     * Uses the current grid's owner, so currentPlayList must be set.
     */
    @Override
    public void playAt(final int playList, final int mark) {
        this.playAt(playList, mark, this.currentPlayList.owner);
    }

    /**
     * Three paths. Without a player, one is created for the locator number and started, then mark
     * is sought unless it is 0. On another playlist, a running player (state 600, JMF's Started)
     * is stopped with the target kept in the pending fields, and the StopEvent handler calls
     * playMark; a player not running switches at once through playMark. On the same playlist the
     * player seeks, then starts if not running. Example: playAt(3, 2) while playlist 0 runs stores
     * 3 and 2, stops, and the stop leads to playMark(3, 2).
     */
    private void playAt(final int playList, final int mark, final EventHandler eventHandler) {
        // A switch queued earlier is dropped so a stop caused here does not jump to the old
        // target.
        this.pendingMark = -1;
        this.pendingPlayList = -1;
        final int locatorId = playList + this.playListOffset;
        if (this.player == null) {
            try {
                this.createPlayer(locatorId, eventHandler);
                // If createPlayer returned without a player, start throws NullPointerException,
                // which the catch absorbs.
                this.player.start();
                if (mark != 0) {
                    this.skipToMark(mark);
                }
                return;
            }
            catch (Exception ex) {
                return;
            }
        }
        if (this.currentPlayListId != playList) {
            try {
                if (this.player.getState() == 600) {
                    this.pendingMark = mark;
                    this.pendingPlayList = playList;
                    this.player.stop();
                    return;
                }
                this.playMark(playList, mark);
                return;
            }
            catch (Exception ex2) {
                return;
            }
        }
        // On the same playlist, a running player only jumps to the mark, even mark 0. A stopped
        // one, at the end of its media for one, is moved to the mark and then started.
        if (this.player.getState() == 600) {
            this.skipToMark(mark);
            return;
        }
        this.skipToMark(mark);
        this.player.start();
    }

    @Override
    public void receiveMediaTimeEvent(final MediaTimeEvent mediaTimeEvent) {
    }

    @Override
    public void receiveServiceContextEvent(final ServiceContextEvent serviceContextEvent) {
    }

    @Override
    public void receiveUOMaskedEvent(final UOMaskedEvent uoMaskedEvent) {
    }

    @Override
    public void receiveUOMaskTableChangedEvent(final UOMaskTableChangedEvent uoMaskTableChangedEvent) {
    }

    /**
     * Locked commands take the owner handler's monitor first, then the called method may take this
     * controller's monitor, so the lock order is owner, then controller.
     */
    @Override
    public void increaseSpeedLocked() {
        final EventHandler currentItem = this.currentPlayList.owner;
        synchronized (currentItem) {
            this.increaseSpeed();
        }
    }

    /**
     * previousMark is saved here; currentMark follows when markReached reports the new mark.
     */
    @Override
    public void skipNextMarkLocked() {
        final EventHandler currentItem = this.currentPlayList.owner;
        synchronized (currentItem) {
            this.previousMark = this.currentMark;
            this.playbackControl.skipToNextMark(1);
        }
    }

    @Override
    public void pauseLocked() {
        final EventHandler currentItem = this.currentPlayList.owner;
        synchronized (currentItem) {
            this.pause();
        }
    }

    @Override
    public void resumeLocked() {
        final EventHandler currentItem = this.currentPlayList.owner;
        synchronized (currentItem) {
            this.resume();
        }
    }

    /**
     * Returns when there is no owner, since synchronizing on null would throw
     * NullPointerException.
     */
    @Override
    public void skipPreviousMarkLocked() {
        if (this.currentPlayList.owner == null) {
            return;
        }
        final EventHandler currentItem = this.currentPlayList.owner;
        synchronized (currentItem) {
            this.previousMark = this.currentMark;
            this.playbackControl.skipToPreviousMark(1);
        }
    }

    @Override
    public void slowDownLocked() {
        final EventHandler currentItem = this.currentPlayList.owner;
        synchronized (currentItem) {
            this.decreaseSpeed();
        }
    }

    /**
     * Steps speedIndex down and applies the rate, wrapping from 0 (-32.0) back to 4. From normal
     * the first press gives index 3, -4.0, so it goes straight to reverse; further presses give
     * -8.0, -16.0, -32.0 and then normal.
     */
    @Override
    public synchronized void decreaseSpeed() {
        // Returns while slot 2 of this playlist's flags is 0: slow and reverse play are not
        // allowed there.
        if (this.currentPlayList.rows[(this.getPlayListIndex() << 3) + 2] == 0) {
            return;
        }
        if (this.speedIndex == 0) {
            this.speedIndex = 4;
        }
        else {
            --this.speedIndex;
        }
        final float n = this.rateTable[this.speedIndex];
        this.player.setRate(n);
        // As in increaseSpeed, a rate the player does not take resets both index and player to
        // normal.
        if (n != this.player.getRate()) {
            this.speedIndex = 4;
            this.player.setRate(1.0f);
        }
    }

    private synchronized void idle() {
    }

    /**
     * Applies angle n2 only when playlist index n is the current one.
     */
    private void applyAngle(final int n, final int n2) {
        if (this.currentPlayListId == n) {
            this.angleControl.selectAngle(n2);
        }
    }

    /**
     * Same as selectAudioStream.
     */
    @Override
    public void changeAudioStream(final int n) {
        this.selectAudioStream(n);
    }

    /**
     * The number is stored in audioStream whether or not selection works. A failure of any kind,
     * including a missing control, queues it in pendingAudioStream for the next StartEvent, whose
     * handler calls this again and may queue it again.
     */
    @Override
    public void selectAudioStream(final int audioStream) {
        try {
            this.audioStream = audioStream;
            this.audioControl.selectStreamNumber(audioStream);
        }
        catch (StreamNotAvailableException ex) {
            this.pendingAudioStream = audioStream;
        }
        catch (Exception ex2) {
            this.pendingAudioStream = audioStream;
        }
        this.audioStream = audioStream;
    }

    private void selectAudioStream(final double n) {
        try {
            this.selectAudioStream(Integer.parseInt("" + n));
        }
        catch (Exception ex) {}
    }

    /**
     * Stores the stream and, on any failure such as no secondary audio control, queues it for the
     * next start.
     */
    private void selectSecondaryAudio(final int secondaryAudioStream) {
        try {
            this.secondaryAudioStream = secondaryAudioStream;
            this.secondaryAudioControl.selectStreamNumber(secondaryAudioStream);
        }
        catch (StreamNotAvailableException ex) {
            this.pendingSecondaryStream = secondaryAudioStream;
        }
        catch (Exception ex2) {
            this.pendingSecondaryStream = secondaryAudioStream;
        }
    }

    /**
     * Like selectPipStreamNow, except that a missing control also leaves the stream queued.
     */
    private void selectPipStream(final int pipStream) {
        try {
            this.pipStream = pipStream;
            this.pipControl.selectStreamNumber(pipStream);
        }
        catch (StreamNotAvailableException ex) {
            this.pendingPipStream = pipStream;
        }
        catch (Exception ex2) {
            this.pendingPipStream = pipStream;
        }
    }

    /**
     * value is a media time in nanoseconds, as JMF Time(long) takes; failures, including no
     * player, are ignored.
     */
    @Override
    public void seekTo(final long value) {
        try {
            this.player.setMediaTime(new Time(value));
        }
        catch (Exception ex) {}
    }

    private void exitTitle() {
        try {
            this.player.stop();
            final BDLocator locator = new BDLocator("bd://2");
            ((TitleContext)ServiceContextFactory.getInstance().getServiceContext(this.callback.xletContext)).start((Title)SIManager.createInstance().getService(locator), false);
            this.callback.xlet.destroyXlet(true);
            this.callback.xletContext.notifyDestroyed();
        }
        catch (Exception ex) {}
    }

    private static void launchTitle(final int n, final XletContext xletContext, final Xlet xlet) {
        try {
            final BDLocator locator = new BDLocator("bd://" + n);
            ((TitleContext)ServiceContextFactory.getInstance().getServiceContext(xletContext)).start((Title)SIManager.createInstance().getService(locator), false);
            xlet.destroyXlet(true);
            xletContext.notifyDestroyed();
        }
        catch (Exception ex) {}
    }

    /**
     * Resizes the player's visual component to n by n2. When the component has no Graphics and a
     * video size control exists, the full AppWindow area is scaled into the rectangle (0, 0, n,
     * n2) after checkSize adjusts the request. An alpha composite is then set on the Graphics as
     * DVBGraphics; failures are ignored.
     */
    private void setVideoSize(final int n, final int n2) {
        if (this.player == null) {
            return;
        }
        this.player.getVisualComponent().setSize(n, n2);
        final Graphics graphics = this.player.getVisualComponent().getGraphics();
        if (graphics == null) {
            if (this.videoSizeControl != null) {
                this.videoSizeControl.getSize();
                this.videoSizeControl.setSize(this.videoSizeControl.checkSize(new AWTVideoSize(new Rectangle(0, 0, AppWindow.WIDTH, AppWindow.HEIGHT), new Rectangle(0, 0, n, n2))));
            }
            else if (this.backgroundVideoControl == null) {
                return;
            }
        }
        try {
            ((DVBGraphics)graphics).setDVBComposite(DVBAlphaComposite.getInstance(3, 0.5f));
        }
        catch (Exception ex) {}
    }

    /**
     * Sets a rate directly, without the flag checks and without updating the cached rate.
     */
    private void applyRate(final float n) {
        try {
            this.player.setRate(n);
        }
        catch (Exception ex) {}
    }

    /**
     * -1 means no stream and is ignored. Subtitling is switched on first so the StartEvent
     * handler, which re-applies only while subtitlingOn, picks the stream up. The stream is queued
     * as pending before the attempt, so the next start selects it again whether or not this call
     * succeeds.
     */
    @Override
    public void selectSubtitleStream(final int subtitleStream) {
        if (subtitleStream == -1) {
            return;
        }
        try {
            this.setSubtitling(true);
            this.subtitleStream = subtitleStream;
            this.pendingSubtitleStream = subtitleStream;
            this.subtitleControl.selectStreamNumber(subtitleStream);
        }
        catch (StreamNotAvailableException ex) {
            this.pendingSubtitleStream = subtitleStream;
        }
        catch (Exception ex2) {
            this.pendingSubtitleStream = subtitleStream;
        }
    }

    private void selectSubtitleStream(final double n) {
        try {
            this.selectSubtitleStream(Integer.parseInt("" + n));
        }
        catch (Exception ex) {}
    }

    @Override
    public void setSubtitling(final boolean subtitlingOn) {
        try {
            // Switching off drops any queued subtitle stream.
            if (!subtitlingOn) {
                this.pendingSubtitleStream = -1;
            }
            // The flag is cached before the control call, so it is kept even if no subtitle
            // control exists.
            this.subtitlingOn = subtitlingOn;
            this.subtitleControl.setSubtitling(subtitlingOn);
        }
        catch (Exception ex) {}
    }

    /**
     * Failures, including no PlaybackControl, are ignored.
     */
    private void skipToMark(final int n) {
        try {
            this.playbackControl.skipToMark(n);
        }
        catch (Exception ex) {}
    }

    /**
     * Moves one mark forward without the owner lock and without saving previousMark.
     */
    @Override
    public void skipNextMarkCommand() {
        try {
            this.playbackControl.skipToNextMark(1);
        }
        catch (Exception ex) {}
    }

    @Override
    public void skipPreviousMark() {
        try {
            this.playbackControl.skipToPreviousMark(1);
        }
        catch (Exception ex) {}
    }

    @Override
    public void playSound(final int n) {
        if (!this.soundEnabled) {
            return;
        }
        String s = "0" + n;
        if (n > 9) {
            s = "" + n;
        }
        try {
            final Player player = Manager.createPlayer(new org.davic.media.MediaLocator(new BDLocator("bd://SOUND:" + s)));
            // The sound's player is closed once it has played.
            player.addControllerListener(new ControllerListener() {
                public void controllerUpdate(final ControllerEvent event) {
                    if (event instanceof EndOfMediaEvent) {
                        player.close();
                    }
                }
            });
            player.start();
        }
        catch (Exception ex) {}
    }

    /**
     * These predicates read the cached rate, so they reflect the last rate this class accepted or
     * set.
     */
    private boolean isNormalRate() {
        return 1.0f == this.rate;
    }

    private boolean isPaused() {
        return 0.0f == this.rate;
    }

    private boolean isFastForward() {
        return 1.0f < this.rate;
    }

    /**
     * True for any rate below 1, so a paused rate of 0 makes both isPaused and isRewind true.
     */
    private boolean isRewind() {
        return 1.0f > this.rate;
    }

    /**
     * player is set to null only inside attachPlayer and createPlayer right before the new one is
     * assigned, so this stays true once a player exists.
     */
    @Override
    public boolean isPlayerAttached() {
        return this.player != null;
    }

    /**
     * Asks the control rather than the cached subtitlingOn.
     */
    private boolean isSubtitleOn() {
        return this.subtitleControl.isSubtitlingOn();
    }

    /**
     * The level is a percentage scaled to 0..1 for the gain control, so 75 becomes 0.75; no range
     * check is made, and nothing happens without a control.
     */
    private void setAudioLevel(final double n) {
        final float floatValue = new Double(n).floatValue();
        if (this.primaryGainControl != null) {
            try {
                this.primaryGainControl.setLevel(floatValue / 100.0f);
            }
            catch (Exception ex) {}
        }
    }

    private void setAudioLevel(final float n) {
        if (this.primaryGainControl == null) {
            return;
        }
        try {
            this.primaryGainControl.setLevel(n / 100.0f);
        }
        catch (Exception ex) {}
    }

    /**
     * Mute and unmute act on the primary gain control only and do nothing without one.
     */
    private void mute() {
        if (this.primaryGainControl == null) {
            return;
        }
        try {
            this.primaryGainControl.setMute(true);
        }
        catch (Exception ex) {}
    }

    private void unmute() {
        if (this.primaryGainControl == null) {
            return;
        }
        try {
            this.primaryGainControl.setMute(false);
        }
        catch (Exception ex) {}
    }

    /**
     * pipVisible is set before the display call, so the choice is kept and re-applied on the next
     * start even if this call fails. Without a PiP control nothing changes.
     */
    private void showPip() {
        if (this.pipControl == null) {
            return;
        }
        try {
            this.pipVisible = true;
            this.pipControl.setDisplay(true);
        }
        catch (Exception ex) {}
    }

    /**
     * Clears pipVisible before hiding, in the same way showPip sets it first.
     */
    private void hidePip() {
        if (this.pipControl == null) {
            return;
        }
        this.pipVisible = false;
        try {
            this.pipControl.setDisplay(false);
        }
        catch (Exception ex) {}
    }

    /**
     * Without a PiP control nothing is stored or queued; otherwise a failed selection is queued
     * for the next start.
     */
    private void selectPipStreamNow(final int pipStream) {
        if (this.pipControl == null) {
            return;
        }
        try {
            this.pipStream = pipStream;
            this.pipControl.selectStreamNumber(pipStream);
        }
        catch (Exception ex) {
            this.pendingPipStream = pipStream;
        }
    }

    /**
     * Reads the live display state from the control; false without one or on failure.
     */
    private boolean isPipVisible() {
        if (this.pipControl == null) {
            return false;
        }
        try {
            return this.pipControl.getDisplay();
        }
        catch (Exception ex) {
            return false;
        }
    }

    /**
     * false on failure, including when no subtitle control exists.
     */
    private boolean isPipSubtitleMode() {
        try {
            return this.subtitleControl.isPipSubtitleMode();
        }
        catch (Exception ex) {
            return false;
        }
    }

    /**
     * Same percentage scaling as setAudioLevel, for the secondary gain control.
     */
    private void setSecondaryLevel(final double n) {
        final float floatValue = new Double(n).floatValue();
        if (this.secondaryGainControl != null) {
            try {
                this.secondaryGainControl.setLevel(floatValue / 100.0f);
            }
            catch (Exception ex) {}
        }
    }

    private void setSecondaryLevel(final float n) {
        if (this.secondaryGainControl == null) {
            return;
        }
        try {
            this.secondaryGainControl.setLevel(n / 100.0f);
        }
        catch (Exception ex) {}
    }

    private void muteSecondary() {
        if (this.secondaryGainControl == null) {
            return;
        }
        try {
            this.secondaryGainControl.setMute(true);
        }
        catch (Exception ex) {}
    }

    private void unmuteSecondary() {
        if (this.secondaryGainControl == null) {
            return;
        }
        try {
            this.secondaryGainControl.setMute(false);
        }
        catch (Exception ex) {}
    }

    /**
     * Sets the mode on the control only; the pipSubtitleMode field is not changed here.
     */
    private void setPipSubtitleMode(final boolean pipSubtitleMode) {
        try {
            this.subtitleControl.setPipSubtitleMode(pipSubtitleMode);
        }
        catch (Exception ex) {}
    }

    /**
     * Reads the position and availability and keeps neither; a missing time position control
     * throws out of this listener.
     */
    @Override
    public void piPStatusChange(final PiPStatusEvent piPStatusEvent) {
        this.timePositionControl.getMediaTimePosition().getSeconds();
        piPStatusEvent.isPiPAvailable();
        final EventHandler currentItem = this.currentPlayList.owner;
    }

    // Waits until a StartEvent has been seen or the timeout has run out.
    private boolean awaitStart(final boolean b, final long n) {
        // Start time of the whole wait; each pass measures the remaining time from it.
        final long currentTimeMillis = System.currentTimeMillis();
        while (true) {
            // The lock on this makes wait and notifyAll legal, and wait releases it while
            // sleeping.
            synchronized (this) {
                this.waiting = true;
                try {
                    if (true == this.started) {
                        return true;
                    }
                    // Loops while time remains; b is not read. With n of 0 or less the wait has no
                    // limit.
                    if (waitRemaining(this, currentTimeMillis, n)) {
                        continue;
                    }
                }
                finally {
                    // On leaving, whether started or timed out, other threads waiting on this are
                    // woken.
                    if (this.waiting) {
                        this.waiting = false;
                        this.notifyAll();
                    }
                }
                return false;
            }
        }
    }
    
    /**
     * startMillis is the start time and timeoutMillis the total timeout. With timeoutMillis = 3000
     * and 1200 ms already gone, it waits 1800 ms. It returns whether time is left after waking.
     */
    private static boolean waitRemaining(final Object o, final long startMillis, final long timeoutMillis) {
        try {
            // A timeout of zero or less waits until notified, without limit, and reports that time
            // is left.
            if (timeoutMillis <= 0L) {
                o.wait();
                return true;
            }
            // When the budget is already spent it returns false without waiting.
            final long remaining = timeoutMillis - (System.currentTimeMillis() - startMillis);
            if (remaining <= 0L) {
                return false;
            }
            o.wait(remaining);
            return timeoutMillis - (System.currentTimeMillis() - startMillis) > 0L || false;
        }
        catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            return false;
        }
    }

    /**
     * After a media selection, pulls the audio and subtitle stream numbers from the controls into
     * the cache when they differ, so the next StartEvent re-applies the selection made elsewhere.
     * Both controls must exist or this throws.
     */
    @Override
    public void selectionComplete(final MediaSelectEvent mediaSelectEvent) {
        final int audioStreamNumber = this.audioControl.getCurrentStreamNumber();
        final int subtitleStreamNumber = this.subtitleControl.getCurrentStreamNumber();
        if (audioStreamNumber != this.audioStream) {
            this.audioStream = audioStreamNumber;
            final EventHandler currentItem = this.currentPlayList.owner;
        }
        if (subtitleStreamNumber != this.subtitleStream) {
            this.subtitleStream = subtitleStreamNumber;
            final EventHandler currentItem = this.currentPlayList.owner;
        }
    }

    private double getPlayListAndMark() {
        try {
            // The register value is used as the mark, with values above 100 replaced by 1.
            final int psr = RegisterAccess.getInstance().getPSR(5);
            if (psr > 100) {
                this.currentMark = 1;
            }
            else {
                this.currentMark = psr;
            }
            // Packs playlist and mark into one number as playlist + mark / 1000: playlist 3 with
            // mark 12 gives 0.012 and then 3.012. The conversions go through strings, and any
            // failure gives 0.0.
            final float n = new Float("" + this.currentMark) / 1000.0f;
            return new Double("" + (this.currentPlayListId + n));
        }
        catch (Exception ex) {
            return 0.0;
        }
    }

    private int getCurrentIndex() {
        return this.currentPlayListId;
    }

    /**
     * Reads the mark from the current playlist; previousMark is updated only when the mark has
     * changed, so repeated calls keep the older value.
     */
    private float getMarkPosition() {
        final int markId = this.playListControl.getCurrentPlayList().getMarkId();
        if (markId != this.currentMark) {
            this.previousMark = this.currentMark;
        }
        this.currentMark = markId;
        return (float)(this.previousMark / 1000) + this.currentPlayListId;
    }

    public void prepare() {
    }

    public void release() {
    }

    /**
     * Turns a requested speed into one step: 0 pauses, above 1 calls increaseSpeed once, below 1
     * calls decreaseSpeed once, and exactly 1 resumes. So setSpeed(8.0) from normal gives 4.0, the
     * next table entry, not 8.0.
     */
    @Override
    public void setSpeed(final float n) {
        if (n == 0.0f) {
            this.pause();
            return;
        }
        if (n > 1.0f) {
            this.increaseSpeed();
            return;
        }
        if (n < 1.0f) {
            this.decreaseSpeed();
            return;
        }
        this.resume();
    }

    /**
     * Affects later playSound calls only; sounds already playing go on.
     */
    @Override
    public void setSoundEnabled(final boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }
}
