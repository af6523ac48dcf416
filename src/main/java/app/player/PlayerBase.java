/*
 * Base player that connects a SimpleExoPlayer's listener callbacks to a Playlist, the popup UI and
 * a notification controller. The callbacks p, q, r and z refresh currentItem through
 * updateCurrentItem, which may auto-queue a related entry. z and K turn player states and errors
 * into updatePlaybackState codes, toasts, playlist error reports and saved positions. p starts and
 * stops a 500 ms Rx interval, held in disposable, that runs updateProgress, and ControlReceiver
 * maps the broadcast actions in filter onto the same controls. Several methods cast this to
 * BaseVideoPlayer or PopupVideoPlayer.PopupPlayerImpl, so a subclass must be one of those, and
 * release tears every piece down.
 */
package app.player;

import app.parser.ErrorConsumer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.preference.PreferenceManager;
import android.view.Surface;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.dorlara.video.musicplayer.R;
import com.dorlara.video.musicplayer.player.PopupVideoPlayer;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.SerialDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.subjects.Subject;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import s4.ControlsHelper;
import player.setup.LoadControlImpl;
import player.setup.PlayerSourceFactory;
import player.setup.TimeStrings;
import u4.FailedSource;
import v4.PlaybackListener;
import v4.PlaybackManager;
import v4.PositionTimer;
import w4.LocalPlaylistItem;
import w4.NotificationController;
import w4.Playlist;
import w4.PlaylistItem;
import x4.PlaylistEvent;
import x7.SimpleExoPlayer;
import x7.Timeline;
import y4.PlaybackItem;

public abstract class PlayerBase implements x7.Player.EventListener, PlaybackListener {
    /**
     * Seven speeds from 0.5 to 2 in steps of 0.25.
     */
    public static final float[] PLAYBACK_SPEEDS = {0.5f, 0.75f, 1, 1.25f, 1.5f, 1.75f, 2};
    public final Context context;
    public final ControlReceiver receiver;
    public final PlayerSourceFactory playerFactory;
    public final LoadControlImpl progressTracker;
    public final PlaybackManager playbackManager;
    public final IntentFilter filter;
    public final w2.AudioFocusHelper audioFocusHelper;
    /**
     * Last item handed to onCurrentItemChanged; updateCurrentItem replaces it only when the
     * timeline yields a different instance, compared by identity.
     */
    public PlaybackItem currentItem;
    public PlaylistItem currentEntry;
    /**
     * Not set by the constructor; savePosition, q, queueRelatedItem and release check it for null
     * before use.
     */
    public Playlist playlist;
    /**
     * Not set by the constructor; most methods return early while it is null, but togglePlayPause
     * and setSpeedAndPitch require it.
     */
    public SimpleExoPlayer player;
    @SuppressWarnings("javaarchitecture:S7091")
    public NotificationController notificationController;
    @SuppressWarnings("javaarchitecture:S7091")
    public PositionTimer positionTimer;
    /**
     * The toast shown for the last error, kept so K can cancel it before showing the next one.
     */
    public Toast toast;
    /**
     * Starts at -1; p, z, updateProgress and togglePlayPause compare it with 126, 127 and 128.
     */
    public int playbackState;
    /**
     * Set on the first state 3 in z and cleared on states 1 and 4, so the seek bar setup in z runs
     * once per preparation and updateProgress only touches the seek bar while it is true.
     */
    public boolean prepared;
    /**
     * Holds the position-update observer; a non-null value is what isPositionUpdating reports as
     * running.
     */
    public final SerialDisposable disposable;
    public final CompositeDisposable compositeDisposable;

    /**
     * Implemented by subclasses; z passes it the codes 124, 125, 126 and 128.
     */
    public abstract void updatePlaybackState(int state);
    public abstract void onCurrentItemChanged(PlaybackItem item);

    /**
     * Builds the collaborators only: it creates no player and registers no receiver, and
     * playbackState starts at -1 with prepared false.
     */
    public PlayerBase(final Context context) {
        this.playbackState = -1;
        this.prepared = false;
        this.receiver = new ControlReceiver();
        this.disposable = new SerialDisposable();
        this.compositeDisposable = new CompositeDisposable();
        this.context = context;
        this.filter = new IntentFilter();
        // Each action added here has a matching branch in ControlReceiver.onReceive.
        this.filter.addAction("android.media.AUDIO_BECOMING_NOISY");
        this.filter.addAction("PopupVideoPlayer.CLOSE");
        this.filter.addAction("PopupVideoPlayer.PLAY_PAUSE");
        this.filter.addAction("PopupVideoPlayer.REPEAT");
        this.filter.addAction("android.intent.action.SCREEN_ON");
        this.filter.addAction("android.intent.action.SCREEN_OFF");
        this.playerFactory = new PlayerSourceFactory(context, new n9.DefaultBandwidthMeter());
        final l9.AdaptiveTrackSelection.Factory streamControllerConfig = new l9.AdaptiveTrackSelection.Factory();
        this.playbackManager = new PlaybackManager(streamControllerConfig);
        this.progressTracker = new LoadControlImpl();
        this.audioFocusHelper = new w2.AudioFocusHelper(context);
    }

    /**
     * Stores the player position as the playlist's recovery point for its current index, but only
     * when the checks below pass; otherwise the previous recovery point stays.
     */
    public final void savePosition() {
        if (this.playlist != null && this.player != null) {
            final int currentIdx = this.playlist.getIndex();
            final long currentPosition = this.player.getCurrentPosition();
            // Skips a position of 0, a position beyond player.i() and an index past the end of the
            // playlist; e.g. position 45000 with player.i() at 60000 and index 2 of 5 entries is
            // recorded.
            if (currentPosition > 0L && currentPosition <= this.player.i() &&
                    this.playlist.size() > currentIdx) {
                this.playlist.setRecovery(currentIdx, currentPosition);
            }
        }
    }

    /**
     * Cancels any running PositionTimer and starts a new one over the current playlist; with a
     * null playlist the field keeps the cancelled timer.
     */
    public final void startPreloading() {
        if (this.positionTimer != null) {
            this.positionTimer.cancel();
        }
        if (this.playlist != null) {
            this.positionTimer = new PositionTimer(this, this.playlist);
        }
    }

    @Override
    public final void p(final boolean b) {
        // With b false in state 126 the update interval is stopped; with b true it is started
        // unless one is already held, so repeated true calls do not start a second interval.
        if (!b && this.playbackState == 126) {
            if (this.isPositionUpdating()) {
                this.stopPositionUpdates();
            }
        }
        else if (b && !this.isPositionUpdating()) {
            this.startPositionUpdates();
        }
        // The current item is refreshed whatever b is.
        this.updateCurrentItem();
    }

    @Override
    public final void q(final int reason) {
        if (this.playlist != null) {
            final int w = this.player.c();
            // For any nonzero reason, and for a period transition (reason 0) to another window,
            // the playlist index follows the player's index before the item is refreshed.
            if (reason != 0 || this.playlist.getIndex() != w) {
                if (this.playlist.getIndex() != w) {
                    this.playlist.setIndex(w);
                }
                this.updateCurrentItem();
            }
            if (this.repeatMode() == 1 && w == this.playlist.getIndex()) {
                this.updateCurrentItem();
            }
            final int m = this.playlist.getIndex();
            this.updateCurrentItem();
        }
    }

    @Override
    public final void r(final Timeline timeline, final int n) {
        this.updateCurrentItem();
    }

    @Override
    public final void z(final boolean b, final int n) {
        // Nothing is done while playbackState is 127.
        if (this.playbackState != 127) {
            switch (n) {
                // State 4 reports 128 and then, falling through, clears prepared like state 1, so
                // the next state 3 repeats the first-preparation setup.
                case 4: {
                    this.updatePlaybackState(128);
                }
                // falls through
                case 1: {
                    this.prepared = false;
                    break;
                }
                case 3: {
                    this.updateCurrentItem();
                    if (this.playlist != null && this.player != null && this.currentItem != null
                            && this.playlist.getItem() != null) {
                        // On every state 3, the item's info.L is multiplied by 1000 and, when
                        // positive, passed to seek: L of 90 seeks to 90000, while 0 or a negative
                        // value leaves the position alone.
                        final long l = (this.currentItem.info).L * 1000L;
                        if (l > 0L) {
                            this.seek(l);
                        }
                    }
                    // Only the first state 3 after preparation sets the seek bar maximum and end
                    // time from player.i() and the speed text from the playback speed; later ones
                    // only report 124 or 126 according to b.
                    if (!this.prepared) {
                        this.prepared = true;
                        // Requires this to be a BaseVideoPlayer; the cast throws otherwise.
                        final BaseVideoPlayer videoPlayer = (BaseVideoPlayer) this;
                        videoPlayer.playbackSeekBar.setMax((int) videoPlayer.player.i());
                        videoPlayer.playbackEndTime.setText(TimeStrings.formatDuration((int) videoPlayer.player.i()));
                        videoPlayer.playbackSpeedText.setText(TimeStrings.formatSpeed(videoPlayer.getPlaybackSpeed()));
                        videoPlayer.updatePlaybackState(b ? 124 : 126);
                        break;
                    }
                    this.updatePlaybackState(b ? 124 : 126);
                    break;
                }
                case 2: {
                    // State 2 reports 125 only after preparation, so a state 2 before the first
                    // state 3 reports nothing.
                    if (this.prepared) {
                        this.updatePlaybackState(125);
                        break;
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public final void K(final x7.ExoPlaybackException error) {
        // Any toast still showing is cancelled first, so each error shows a fresh one.
        if (this.toast != null) {
            this.toast.cancel();
            this.toast = null;
        }
        if (this.player != null && this.currentItem != null && this.player.getCurrentPosition() > 3000L &&
                this.player.getCurrentPosition() < this.player.i() - 3000L) {
            this.player.getCurrentPosition();
        }
        // error.a picks the handling: 0 reports to the playlist and shows a toast; 2 shows a
        // toast, saves the position and starts a new timer; any other value shows a toast and
        // shuts the popup down.
        final int type = error.a;
        if (type == 0) {
            checks.Preconditions.checkState(type == 0);
            // For type 0, error.b must be a non-null IOException; the cast or requireNonNull
            // throws otherwise.
            final Throwable t = (IOException) Objects.requireNonNull(error.b);
            if (this.player != null && (this.playlist != null)) {
                // Saving first stores the recovery point before reportError or a new timer act on
                // the playlist.
                this.savePosition();
                final Throwable cause = t.getCause();
                // A t8.BehindLiveWindowException failure restarts the timer instead of reporting to the playlist.
                if (t instanceof t8.BehindLiveWindowException) {
                    this.startPreloading();
                }
                else if (!(cause instanceof UnknownHostException)) {
                    // Reports true when player.i() and the position are both non-negative or the
                    // cause is neither FailedSource exception; reports false only for a
                    // ResolutionException or LoadException cause while one of those values is
                    // negative.
                    if ((this.player != null && this.player.i() >= 0L && this.player.getCurrentPosition() >= 0L)
                            || (!(cause instanceof FailedSource.ResolutionException)
                            && !(cause instanceof FailedSource.LoadException))) {
                        this.playlist.reportError(true);
                    }
                    else {
                        this.playlist.reportError(false);
                    }
                }
                else {
                    // A cause of UnknownHostException always reports true.
                    this.playlist.reportError(true);
                }
            }
            error.printStackTrace();
            if (this.toast == null) {
                (this.toast = Toast.makeText(this.context, R.string.player_stream_failure, Toast.LENGTH_SHORT)).show();
            }
        }
        else if (type == 2) {
            error.printStackTrace();
            if (this.toast == null) {
                (this.toast = Toast.makeText(this.context, R.string.player_recoverable_failure, Toast.LENGTH_SHORT)).show();
            }
            // Type 2 keeps the popup open: the position is saved and a new PositionTimer is
            // started.
            this.savePosition();
            this.startPreloading();
        }
        else {
            error.printStackTrace();
            if (this.toast != null) {
                this.toast.cancel();
            }
            (this.toast = Toast.makeText(this.context, R.string.player_unrecoverable_failure, Toast.LENGTH_SHORT)).show();
            // Any other type ends playback: this must be a PopupVideoPlayer.PopupPlayerImpl, which
            // is shut down and has its popup closed.
            final PopupVideoPlayer.PopupPlayerImpl popupPlayerImpl = (PopupVideoPlayer.PopupPlayerImpl)this;
            popupPlayerImpl.onPlaybackShutdown();
            popupPlayerImpl.popupVideoPlayer.closePopup();
        }
    }

    /**
     * Posts an x7.PlaybackParameters built from speed and pitch as message 4. player must be non-null.
     */
    public final void setSpeedAndPitch(final float speed, final float pitch) {
        final SimpleExoPlayer player = this.player;
        final x7.PlaybackParameters x_2 = new x7.PlaybackParameters(speed, pitch, false);
        player.r();
        final x7.ExoPlayerImpl c = player.c;
        Objects.requireNonNull(c);
        c.f.C.c(4, x_2).sendToTarget();
    }

    /**
     * Refreshes the popup's seek bar, time labels and live-sync control from the player on each
     * PositionUpdater tick; does nothing without a player, and touches the seek bar and labels
     * only once prepared.
     */
    public final void updateProgress() {
        if (this.player == null) {
            return;
        }
        // The position is clamped to at least 0 and narrowed to int for the seek bar.
        final int max = Math.max((int)this.player.getCurrentPosition(), 0);
        boolean atDefaultPosition = false;
        final int n2 = (int)this.player.i();
        final long h = this.player.h();
        final long i = this.player.i();
        // t is player.h() as a percentage of player.i(), clamped to 0..100: h of 4500 against i of
        // 9000 gives 50. Either value equal to -9223372036854775807 gives 0, and an i of 0 leaves
        // 100.
        int t = 100;
        if (h != -9223372036854775807L && i != -9223372036854775807L) {
            if (i != 0L) {
                t = p9.Util.constrainValue((int)(h * 100L / i), 0, 100);
            }
        }
        else {
            t = 0;
        }
        // Requires this to be a PopupVideoPlayer.PopupPlayerImpl; the cast throws otherwise.
        final PopupVideoPlayer.PopupPlayerImpl popupPlayerImpl = (PopupVideoPlayer.PopupPlayerImpl)this;
        final ControlsHelper controls = popupPlayerImpl.popupVideoPlayer.controlsHelper;
        if (controls != null) {
            controls.onProgressUpdate();
        }
        if (popupPlayerImpl.prepared) {
            // The maximum and end time are rewritten only when player.i() has changed.
            if (n2 != popupPlayerImpl.playbackSeekBar.getMax()) {
                popupPlayerImpl.playbackEndTime.setText(TimeStrings.formatDuration(n2));
                popupPlayerImpl.playbackSeekBar.setMax(n2);
            }
            // State 126 freezes both the seek bar and the current-time label; state 127 freezes
            // only the seek bar.
            if (popupPlayerImpl.playbackState != 126) {
                if (popupPlayerImpl.playbackState != 127) {
                    popupPlayerImpl.playbackSeekBar.setProgress(max);
                }
                popupPlayerImpl.playbackCurrentTime.setText(TimeStrings.formatDuration(max));
            }
            final SimpleExoPlayer player2 = popupPlayerImpl.player;
            player2.r();
            // Secondary progress scales t to the bar maximum, e.g. t of 50 on a maximum of 9000
            // gives 4500; it is set only when player2.c.s.g is true or t exceeds 90.
            if (player2.c.s.g || t > 90) {
                final ProgressBar seekBar = popupPlayerImpl.playbackSeekBar;
                seekBar.setSecondaryProgress((int)(t / 100.0f * seekBar.getMax()));
            }
            final View liveSync = popupPlayerImpl.playbackLiveSync;
            // atDefaultPosition becomes true only for a seekable current window with an index in
            // range whose field e, converted with x7.C.usToMs, is at or before the current
            // position.
            if (popupPlayerImpl.player != null && popupPlayerImpl.isCurrentWindowSeekable()) {
                final Timeline timeline = popupPlayerImpl.player.f();
                final int index = popupPlayerImpl.player.c();
                if (!timeline.o() && index >= 0 && index < timeline.n()) {
                    final Timeline.Window window = new Timeline.Window();
                    timeline.l(index, window);
                    if (x7.C.usToMs(window.e) <= popupPlayerImpl.player.getCurrentPosition()) {
                        atDefaultPosition = true;
                    }
                }
            }
            // the live sync control only reacts while playback is behind the default position
            liveSync.setClickable(!atDefaultPosition);
        }
    }

    /**
     * Ticks every 500 ms on the AndroidSchedulers.mainThread() scheduler. The observer is kept in disposable, which
     * isPositionUpdating and stopPositionUpdates read.
     */
    public final void startPositionUpdates() {
        final TimeUnit milliseconds = TimeUnit.MILLISECONDS;
        final Observable<Long> c = Observable.interval(500L, milliseconds).observeOn(AndroidSchedulers.mainThread());
        // Errors from the interval go to ErrorConsumer.INSTANCE, and PositionUpdater ignores each
        // tick's value.
        final LambdaObserver<Long> observer = new LambdaObserver<>(new PositionUpdater(this), ErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        c.subscribe(observer);
        // SerialDisposable.replace swaps in the new observer without disposing the one it held,
        // which is why p checks isPositionUpdating before calling this.
        this.disposable.replace(observer);
    }

    public final void stopPositionUpdates() {
        // Clearing the held reference makes isPositionUpdating report false.
        this.disposable.replace(null);
    }

    public final boolean isPositionUpdating() {
        return this.disposable.get() != null;
    }

    /**
     * Reads the object stored for the player's current index in its timeline and, when it is a
     * PlaybackItem, makes it currentItem.
     */
    public final void updateCurrentItem() {
        if (this.player == null) {
            return;
        }
        try {
            final int c = this.player.c();
            final Timeline f = this.player.f();
            // An index at or past f.n() yields null and changes nothing; a ClassCastException or
            // IndexOutOfBoundsException is swallowed and also leaves currentItem as it was.
            final PlaybackItem a = (PlaybackItem) (c >= f.n() ? null : f.m(c, this.player.a, true, 0L).a);
            if (a != null) {
                // queueRelatedItem runs on every refresh, even when the item is unchanged; its own
                // checks stop it from appending unless the playlist is at its last index.
                this.queueRelatedItem(a);
                if (this.currentItem != a) {
                    this.onCurrentItemChanged(this.currentItem = a);
                }
            }
        }
        catch (ClassCastException | IndexOutOfBoundsException ignored) {
        }
    }

    /**
     * Appends one related entry only when the playlist is at its last index, repeat mode is 0 and
     * the auto-queue preference, which defaults to false, is on.
     */
    public final void queueRelatedItem(final PlaybackItem playbackItem) {
        if (this.playlist != null && this.playlist.getIndex() == this.playlist.size() - 1 && this.repeatMode() == 0) {
            final Context context = this.context;
            if (PreferenceManager.getDefaultSharedPreferences(context)
                    .getBoolean(context.getString(R.string.auto_queue_key), false)) {
                final lk.d_2 a = playbackItem.info;
                final List<PlaylistItem> g = this.playlist.getItems();
                // Collects the URLs already in the playlist, so a related entry that is already
                // queued is not added again.
                final HashSet<String> set = new HashSet<>(g.size());
                for (PlaylistItem entry : g) {
                    set.add(entry.url);
                }
                final List<vj.c_2> k = a.K;
                Playlist related = null;
                if (k != null) {
                    final List<lk.e_2> list = new ArrayList<>();
                    for (vj.c_2 next : a.K) {
                        // Keeps only the lk.e_2 entries of info.K whose c is not among those URLs;
                        // e.g. 5 related entries with 2 already present leave 3 candidates, and
                        // the shuffle picks one of them at random.
                        if (next instanceof lk.e_2 && !set.contains(next.c)) {
                            list.add((lk.e_2) next);
                        }
                    }
                    Collections.shuffle(list);
                    if (!list.isEmpty()) {
                        related = new LocalPlaylistItem(list.get(0));
                        // The chosen entry is marked autoQueued before its items are appended.
                        related.getItem().autoQueued = true;
                    }
                }
                if (related != null) {
                    this.playlist.append(related.getItems());
                }
            }
        }
    }

    /**
     * Tears down this listener, the player, position updates, playlist events, the position timer
     * and the notification controller in that order; each step is null-guarded, so release still
     * runs when any of them is missing.
     */
    public final void release() {
        if (this.player != null) {
            final SimpleExoPlayer current = this.player;
            current.r();
            final x7.ExoPlayerImpl impl = current.c;
            // Each holder that matches this is flagged with b set to true before it is removed
            // from impl.h.
            for (x7.BasePlayer.ListenerHolder holder : impl.h) {
                if (holder.a.equals(this)) {
                    holder.b = true;
                    impl.h.remove(holder);
                }
            }
            this.player.p();
            final SimpleExoPlayer player = this.player;
            player.r();
            player.n.a();
            final x7.ExoPlayerImpl c = player.c;
            Objects.requireNonNull(c);
            Integer.toHexString(System.identityHashCode(c));
            String b = p9.Util.DEVICE_DEBUG_INFO;
            final HashSet<String> hashSet = x7.ExoPlayerLibraryInfo.registeredModules;
            synchronized (x7.ExoPlayerLibraryInfo.class) {
                b = x7.ExoPlayerLibraryInfo.registeredModulesString;
            }
            final x7.ExoPlayerImplInternal f = c.f;
            // Posts message 7 and blocks on f until f.S is true; an interrupt does not end the
            // wait, but the interrupt flag is set again on the thread afterwards.
            synchronized (f) {
                if (!f.S) {
                    f.C.k(7);
                    boolean interrupted = false;
                    while (!f.S) {
                        try {
                            f.wait();
                        } catch (InterruptedException e) {
                            interrupted = true;
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            c.e.removeCallbacksAndMessages(null);
            c.s = c.i(false, false, 1);
            player.l();
            final Surface o;
            // The output surface is released only when player.p is set, but the reference is
            // always cleared.
            if ((o = player.o) != null) {
                if (player.p) {
                    o.release();
                }
                player.o = null;
            }
            final t8.MediaSource v;
            if ((v = player.v) != null) {
                v.h(player.m);
                player.v = null;
            }
            if (player.y) {
                throw null;
            }
            player.l.d(player.m);
            player.w = Collections.emptyList();
        }
        if (this.isPositionUpdating()) {
            this.stopPositionUpdates();
        }
        // The playlist's event subject is completed so its observers get onComplete, and then both
        // event fields are set to null.
        final Playlist playlist = this.playlist;
        if (playlist != null) {
            final Subject<PlaylistEvent> broadcast = playlist.eventBroadcast;
            if (broadcast != null) {
                broadcast.onComplete();
            }
            playlist.eventBroadcast = null;
            playlist.eventSubscription = null;
        }
        if (this.positionTimer != null) {
            this.positionTimer.cancel();
        }
        final NotificationController controller = this.notificationController;
        if (controller != null) {
            // The binding's listener is detached before the controller is released.
            controller.binding.listener = null;
            controller.release();
        }
    }

    /**
     * Returns 0 without a player; otherwise returns c.m, the value that setRepeatMode writes.
     */
    public final int repeatMode() {
        final SimpleExoPlayer player = this.player;
        if (player == null) {
            return 0;
        }
        player.r();
        return player.c.m;
    }

    public final void setRepeatMode(final int repeatMode) {
        final SimpleExoPlayer player = this.player;
        if (player != null) {
            player.r();
            final x7.ExoPlayerImpl c = player.c;
            // Only an actual change is written, posted as message 12, and announced with x7.RepeatModeChange.
            if (c.m != repeatMode) {
                c.m = repeatMode;
                c.f.C.b(12, repeatMode).sendToTarget();
                c.m(new x7.RepeatModeChange(repeatMode));
            }
        }
    }

    /**
     * Requires a player, and also a playlist when playbackState is 128.
     */
    public final void togglePlayPause() {
        if (!this.isPlaying()) {
            // From state 128, index 0 calls player.m with the current index and
            // -9223372036854775807, the call seek makes with a position; any other index is moved
            // to 0. n(true) is then called in both cases.
            if (this.playbackState == 128) {
                if (this.playlist.getIndex() == 0) {
                    if (this.player != null) {
                        this.player.m(this.player.c(), -9223372036854775807L);
                    }
                }
                else {
                    this.playlist.setIndex(0);
                }
            }
            this.player.n(true);
        }
        else {
            this.player.n(false);
        }
    }

    public final void seek(final long n) {
        if (this.player != null) {
            this.player.m(this.player.c(), n);
        }
    }

    public final boolean isPlaying() {
        // Returns false without a player; otherwise true only when player.c.s.f is 2 or 3 and
        // player.j() returns true.
        if (this.player == null) {
            return false;
        }
        final SimpleExoPlayer player = this.player;
        player.r();
        final int f = player.c.s.f;
        boolean optionalBoolean;
        if (f != 3 && f != 2) {
            optionalBoolean = false;
        }
        else {
            optionalBoolean = this.player.j();
        }
        return optionalBoolean;
    }

    /**
     * Returns field a of the player's parameters, or of DEFAULT when there is no player.
     */
    public final float getPlaybackSpeed() {
        x7.PlaybackParameters x_2 = x7.PlaybackParameters.DEFAULT;
        if (this.player != null) {
            final SimpleExoPlayer player = this.player;
            player.r();
            final x7.ExoPlayerImpl c = player.c;
            x7.PlaybackParameters q;
            // Falls back to x7.PlaybackParameters.DEFAULT when no value is set, so the result is never null.
            if ((q = c.q) == null) {
                q = x7.PlaybackParameters.DEFAULT;
            }
            x_2 = q;
        }
        return x_2.a;
    }

    @Override
    public final void a() {
    }

    /**
     * Returns false without a player, for an empty timeline or for an out-of-range index;
     * otherwise returns the current window's b flag.
     */
    public final boolean isCurrentWindowSeekable() {
        if (this.player == null) {
            return false;
        }
        try {
            final Timeline j = this.player.f();
            return !j.o() && j.l(this.player.c(), this.player.a).b;
        }
        catch (IndexOutOfBoundsException ignored) {
            return false;
        }
    }

    private final class ControlReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // Requires the enclosing player to be a PopupVideoPlayer.PopupPlayerImpl; the cast
            // throws otherwise.
            final PopupVideoPlayer.PopupPlayerImpl popupPlayerImpl = (PopupVideoPlayer.PopupPlayerImpl)PlayerBase.this;
            // AUDIO_BECOMING_NOISY calls n(false) here and has no case in the switch below.
            if (intent != null && intent.getAction() != null
                    && intent.getAction().equals("android.media.AUDIO_BECOMING_NOISY")) {
                popupPlayerImpl.player.n(false);
            }
            if (intent != null && intent.getAction() != null) {
                switch (intent.getAction()) {
                    case "android.intent.action.SCREEN_OFF":
                        popupPlayerImpl.onScreenStateChanged(false);
                        break;
                    case "PopupVideoPlayer.PLAY_PAUSE":
                        popupPlayerImpl.togglePlayPause();
                        break;
                    case "android.intent.action.SCREEN_ON":
                        popupPlayerImpl.onScreenStateChanged(true);
                        break;
                    case "PopupVideoPlayer.CLOSE":
                        popupPlayerImpl.popupVideoPlayer.closePopup();
                        break;
                    case "PopupVideoPlayer.REPEAT": {
                        // cycles the repeat mode 0 -> 1 -> 2 -> 0
                        final int mode = popupPlayerImpl.repeatMode();
                        // Any mode other than 0 or 1, including 2, becomes 0.
                        int next = 0;
                        if (mode == 0) {
                            next = 1;
                        } else if (mode == 1) {
                            next = 2;
                        }
                        popupPlayerImpl.setRepeatMode(next);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }
}
