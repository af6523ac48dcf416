/*
 * Tests the music screens under Robolectric, from the album list to an album's songs to the
 * player, then the player's controls and a song row's rename and delete menu. Songs are real files
 * in the app's external Music folder, registered both with a fake MediaStore and with the shadow
 * media player. setUp gives each test a fresh store and folder. Songs must be added before an
 * activity starts so that its query sees them. The list helper waits for a RecyclerView to show an
 * exact row count before any row is read.
 */
package com.dorlara.video.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorlara.video.musicplayer.Activities.AlbumActivity;
import com.dorlara.video.musicplayer.Activities.AlbumDetailsActivity;
import com.dorlara.video.musicplayer.Activities.MusicActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.MusicAdapter;
import app.models.Song;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    /**
     * Fake MediaStore installed anew for each test; tests add rows to it and read back the last
     * delete-consent request it recorded.
     */
    private MediaStoreHost store;
    /**
     * Folder the song files are written to; mkdirs leaves an existing folder as it is.
     */
    private File dir;

    @Before
    public void setUp() {
        store = MediaStoreHost.install();
        dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Music");
        dir.mkdirs();
    }

    /** An audio file of the given size, known to MediaStore and playable by the shadow player. */
    private Song song(String name, int bytes, String album) throws Exception {
        // The file holds only zero bytes, so only its length matters; 1536 bytes later reads as
        // "1.5 KB".
        File file = new File(dir, name);
        Files.write(file.toPath(), new byte[bytes]);
        // Registers the file under the given album with artist "Band", the name the album tap is
        // checked to pass on.
        long id = store.add(file, 2, "audio/mpeg", 3000, album, "Band");
        // MediaInfo(3000, 0) gives a 3000 ms duration and no preparation delay, so prepare
        // finishes at once and the total label reads 0:03.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The title drops everything from the first dot, so "a.mp3" becomes "a"; the size is
        // passed as the byte count in text.
        return new Song(id, name.replaceFirst("\\..*", ""), file.getAbsolutePath(), String.valueOf(bytes));
    }

    /**
     * Returns the list only once its adapter is set and exactly rows children are laid out; the
     * assertion fails the test if runUntil reports that unmet after 5000 ms.
     */
    private static RecyclerView list(Activity activity, int id, int rows) throws Exception {
        RecyclerView view = activity.findViewById(id);
        assertTrue(Host.runUntil(() -> view.getAdapter() != null && view.getChildCount() == rows, 5000));
        return view;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void albumsListedAndAnAlbumTapShowsItsSongs() throws Exception {
        // Rock is added before Jazz, yet the albums are expected as Jazz then Rock; b before a
        // checks the same name ordering for the album's songs.
        song("b.mp3", 2048, "Rock");
        song("a.mp3", 1536, "Rock");
        song("c.mp3", 100, "Jazz");
        AlbumActivity albums = (AlbumActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class));
        RecyclerView rows = list(albums, R.id.recyclerAlbum, 2);
        assertEquals("Jazz", text(rows.getChildAt(0), R.id.txtTv));
        assertEquals("Rock", text(rows.getChildAt(1), R.id.txtTv));

        // Row 1 is Rock after ordering; its tap must open the details screen with the album and
        // artist names.
        rows.getChildAt(1).performClick();
        Intent open = Host.nextStarted(albums, 1000);
        assertEquals(AlbumDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Rock", open.getStringExtra("albumName"));
        assertEquals("Band", open.getStringExtra("artistName"));

        Activity details = Host.start(open);
        RecyclerView songs = list(details, R.id.recyclerAlbumSongs, 2);
        assertEquals("a.mp3", text(songs.getChildAt(0), R.id.lblSongTitle));
        // 1536 / 1024 = 1.5 KB and 2048 / 1024 = 2 KB: a song row's artist label shows the file
        // size.
        assertEquals("1.5 KB", text(songs.getChildAt(0), R.id.lblArtistName));
        assertEquals("2 KB", text(songs.getChildAt(1), R.id.lblArtistName));

        // Tapping song row 1 hands the player the whole album of 2 songs and the tapped position.
        songs.getChildAt(1).performClick();
        Intent play = Host.nextStarted(details, 1000);
        assertEquals(MusicActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(1, play.getIntExtra("Pos", -1));
        assertEquals(2, ((ArrayList<?>) play.getSerializableExtra("Songs")).size());
    }

    @Test
    public void noAlbumsShowsTheEmptyView() throws Exception {
        // No songs were added, so the store is empty and the list must give way to the empty
        // layout.
        AlbumActivity albums = (AlbumActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), AlbumActivity.class));
        assertTrue(Host.runUntil(() -> albums.findViewById(R.id.no_video_layout).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, albums.findViewById(R.id.recyclerAlbum).getVisibility());
    }

    /**
     * The player gets the songs as a serializable ArrayList under "Songs" and the start index
     * under "Pos", the same extras the album screen is checked to send.
     */
    private MusicActivity player(int pos, Song... songs) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class)
                .putExtra("Songs", new ArrayList<>(Arrays.asList(songs))).putExtra("Pos", pos);
        return (MusicActivity) Host.start(intent);
    }

    /**
     * MusicAdapter.selectedPosition is static, so this check also shows that the queue highlight
     * follows the player's index.
     */
    private static void assertPlaying(MusicActivity player, Song song, int index) {
        assertEquals(DataSource.toDataSource(song.path), shadowOf(player.mediaPlayer).getDataSource());
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(song.title, ((TextView) player.findViewById(R.id.songTitle)).getText().toString());
        assertEquals(index, player.currentIndex);
        assertEquals(index, MusicAdapter.selectedPosition);
    }

    @Test
    public void playerPlaysWrapsRoundAndFollowsRepeatAndShuffleOnCompletion() throws Exception {
        Song a = song("a.mp3", 10, "Rock"), b = song("b.mp3", 10, "Rock"), c = song("c.mp3", 10, "Rock");
        // Starting at the last index sets up the wrap-around checks.
        MusicActivity player = player(2, a, b, c);
        assertPlaying(player, c, 2);
        // Advancing the main looper 1100 ms lets the progress updater run past the first second,
        // so the elapsed label shows 0:01 against the total of 0:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertEquals("0:03", ((TextView) player.findViewById(R.id.songTotalDurationLabel)).getText().toString());
        assertEquals("0:01", ((TextView) player.findViewById(R.id.songCurrentDurationLabel)).getText().toString());

        // Next from index 2 of 3 wraps to 0, and Previous from 0 wraps back to 2.
        player.findViewById(R.id.btnNext).performClick();
        assertPlaying(player, a, 0);
        player.findViewById(R.id.btnPrevious).performClick();
        assertPlaying(player, c, 2);
        // Play is a toggle: the first tap pauses, and the second resumes before completion is
        // simulated.
        player.findViewById(R.id.btnPlay).performClick();
        assertFalse(player.mediaPlayer.isPlaying());
        player.findViewById(R.id.btnPlay).performClick();

        // With neither repeat nor shuffle on, finishing c (index 2) moves on to a (index 0),
        // wrapping like Next.
        shadowOf(player.mediaPlayer).invokeCompletionListener();
        assertPlaying(player, a, 0);
        // With repeat on, completion replays the same song at the same index.
        player.findViewById(R.id.btnRepeat).performClick();
        shadowOf(player.mediaPlayer).invokeCompletionListener();
        assertPlaying(player, a, 0);

        // Turning shuffle on turns repeat off, and the later repeat tap turns shuffle off, so at
        // most one of the two is active.
        player.findViewById(R.id.btnShuffle).performClick();
        assertFalse(player.repeatEnabled);
        shadowOf(player.mediaPlayer).invokeCompletionListener();
        Song[] all = {a, b, c};
        // Shuffle may land on any index, so the expected song is taken from whichever index the
        // player chose.
        assertPlaying(player, all[player.currentIndex], player.currentIndex);
        player.findViewById(R.id.btnRepeat).performClick();
        assertFalse(player.shuffleEnabled);
    }

    @Test
    public void queueTapPlaysThatSongAndNextGoesOnFromIt() throws Exception {
        Song a = song("a.mp3", 10, "Rock"), b = song("b.mp3", 10, "Rock"), c = song("c.mp3", 10, "Rock");
        MusicActivity player = player(0, a, b, c);
        // The queue lists all three songs; tapping row 1 must switch playback to b.
        RecyclerView queue = list(player, R.id.recyclerView, 3);
        queue.getChildAt(1).performClick();
        assertPlaying(player, b, 1);
        player.findViewById(R.id.btnNext).performClick();
        assertPlaying(player, c, 2);
        int loops = 0;
        // Walks the main looper's pending messages through the queue's mMessages head and each
        // message's next link, counting those whose callback is the player's progressUpdater
        // runnable.
        for (Message m = ReflectionHelpers.getField(Looper.getMainLooper().getQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
            if (m.getCallback() == player.progressUpdater) loops++;
        }
        // Two songs were started here (b, then c); each start must reuse the one pending updater
        // rather than post another.
        assertEquals("one progress loop, not one per song played", 1, loops);
    }

    /** Taps the row's overflow icon (the code hides it from Android 11) and the menu item. */
    private static void menu(RecyclerView rows, int row, String item) throws Exception {
        rows.getChildAt(row).findViewById(R.id.img_exp_more).performClick();
        // Idling lets the popup open before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup content is searched for its ListView; a null result would make the next loop
        // throw.
        ListView items = findList(popup.getContentView());
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are matched by their display text: a label with no match clicks nothing, and
            // every matching item is clicked.
            if (items.getAdapter().getItem(i).toString().equals(item)) {
                items.performItemClick(null, i, items.getAdapter().getItemId(i));
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first ListView found, or null; for a view that is not a
     * ViewGroup, the loop condition ends the loop at once.
     */
    private static ListView findList(View view) {
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = findList(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void songRenameKeepsTheExtensionAndDeleteAsksMediaStore() throws Exception {
        Song a = song("a.mp3", 10, "Rock");
        // b only brings the album to two rows.
        song("b.mp3", 10, "Rock");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AlbumDetailsActivity.class)
                .putExtra("albumId", (long) Math.abs("Rock".hashCode()));
        // Built through a controller rather than Host.start so that the test can pause and resume
        // the screen later.
        ActivityController<AlbumDetailsActivity> controller = Robolectric.buildActivity(AlbumDetailsActivity.class, open).setup();
        AlbumDetailsActivity details = controller.get();

        menu(list(details, R.id.recyclerAlbumSongs, 2), 0, "Rename");
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText name = dialog.findViewById(R.id.vidname);
        // The rename box starts with the full file name, extension included.
        assertEquals("a.mp3", name.getText().toString());
        // Only the base name is typed; the expected tune.mp3 shows that the old .mp3 extension is
        // kept.
        name.setText("tune");
        dialog.findViewById(R.id.rename).performClick();
        assertFalse(new File(a.path).exists());
        File renamed = new File(dir, "tune.mp3");
        assertTrue(renamed.exists());
        // The rows are read again after the rename, and there must still be two.
        RecyclerView rows = list(details, R.id.recyclerAlbumSongs, 2);
        assertEquals("tune.mp3", text(rows.getChildAt(0), R.id.lblSongTitle));

        menu(rows, 0, "Delete");
        // Delete does not drop the row at once; it launches an intent sender with request code
        // 1221.
        assertEquals(1221, shadowOf(details).getLastIntentSenderRequest().requestCode);
        // The fake store keeps the extras of the last consent request; their ClipData must carry
        // the Files-table URI built from song a's id.
        ClipData asked = store.lastRequest.getParcelable(MediaStore.EXTRA_CLIP_DATA);
        Uri uri = asked.getItemAt(0).getUri();
        assertEquals(ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), a.id), uri);
        // the user's OK: Android deletes the item, and the list reloads when the screen comes back
        store.delete(uri, null, null);
        // The file on disk is removed as well, as an allowed delete would.
        renamed.delete();
        // Pausing and resuming stands for the screen coming back; one row must remain after the
        // reload.
        controller.pause().resume();
        list(details, R.id.recyclerAlbumSongs, 1);
    }
}
