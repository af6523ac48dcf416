/*
 * Drives the video cutter screens under Robolectric with real MP4 files written by mp4parser and
 * registered through MediaStoreHost. The first test sorts the list through its dialog, taps a row
 * to open the trimmer and saves a cut. It then measures the output by reading its track back. The
 * second checks that the trimmer's two bars keep a range of at most 20 seconds. The third checks
 * that a file that is no MP4 fails without finishing the trimmer, and that back stops the video.
 */
package com.dorlara.video.musicplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.coremedia.iso.boxes.SampleDescriptionBox;
import com.coremedia.iso.boxes.sampleentry.VisualSampleEntry;
import com.dorlara.video.musicplayer.Activities.TrimmerActivity;
import com.dorlara.video.musicplayer.Activities.VideoCutterActivity;
import com.googlecode.mp4parser.authoring.AbstractTrack;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Sample;
import com.googlecode.mp4parser.authoring.SampleImpl;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.TrackMetaData;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import life.knowledge4.videotrimmer.K4LVideoTrimmer;

@RunWith(RobolectricTestRunner.class)
public class CutterTest {
    private MediaStoreHost store;
    private File dir;

    @Before
    public void setUp() {
        // Each test gets a new store and the Movies folder under the app's external files dir,
        // where video() writes its files.
        store = MediaStoreHost.install();
        dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "Movies");
        dir.mkdirs();
    }

    /** The host's part: a video of the given seconds (one 16-byte sample every 500 ms), known to MediaStore. */
    private File video(String name, int seconds, long modified) throws Exception {
        Movie movie = new Movie();
        movie.addTrack(new AbstractTrack(name) {
            public SampleDescriptionBox getSampleDescriptionBox() {
                SampleDescriptionBox box = new SampleDescriptionBox();
                VisualSampleEntry entry = new VisualSampleEntry("avc1");
                entry.setWidth(16);
                entry.setHeight(16);
                box.addBox(entry);
                return box;
            }

            public long[] getSampleDurations() {
                // Two samples per second, each 500 ticks at the timescale of 1000 set below: 30
                // seconds gives 60 samples, 30000 ticks, 30.0 s.
                long[] durations = new long[seconds * 2];
                Arrays.fill(durations, 500);
                return durations;
            }

            public TrackMetaData getTrackMetaData() {
                TrackMetaData meta = new TrackMetaData();
                meta.setTimescale(1000);
                meta.setWidth(16);
                meta.setHeight(16);
                return meta;
            }

            public String getHandler() {
                return "vide";
            }

            public List<Sample> getSamples() {
                List<Sample> samples = new ArrayList<>();
                // Same count as the durations, so each 16-byte sample has exactly one duration.
                for (int i = 0; i < seconds * 2; i++) samples.add(new SampleImpl(ByteBuffer.wrap(new byte[16])));
                return samples;
            }

            public void close() {
            }
        });
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            new DefaultMp4Builder().build(movie).writeContainer(out.getChannel());
        }
        // b.mp4 is the newest, c.mp4 next and a.mp4 the oldest. The txt3 and txt4 orders below,
        // b,c,a and a,c,b, match these times newest-first and oldest-first.
        file.setLastModified(modified);
        // The duration is passed in ms: 30 seconds gives 30000, the value the trimmer's end bar
        // max is later checked against.
        store.add(file, 3, "video/mp4", seconds * 1000L, null, null);
        return file;
    }

    private static double seconds(File mp4) throws Exception {
        Track track = MovieCreator.build(mp4.getAbsolutePath()).getTracks().get(0);
        // Ticks divided by timescale give seconds: 7000 / 1000 = 7.0.
        return (double) track.getDuration() / track.getTrackMetaData().getTimescale();
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) names.add((String) list.getAdapter().getItem(i));
        return names;
    }

    private static TrimmerActivity trimmer(String path) throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TrimmerActivity.class).putExtra("EXTRA_VIDEO_PATH", path);
        return (TrimmerActivity) Host.start(open);
    }

    @Test
    public void listSortsAndATapOpensTheTrimmerWhichSavesTheCutRange() throws Exception {
        File clip = video("b.mp4", 30, 2_000_000_000_000L);
        video("a.mp4", 4, 1_000_000_000_000L);
        video("c.mp4", 4, 1_500_000_000_000L);
        VideoCutterActivity cutter = (VideoCutterActivity) Host.start(new Intent(RuntimeEnvironment.getApplication(), VideoCutterActivity.class));
        ListView list = cutter.findViewById(R.id.list);
        // The order shown before any choice is made in the sort dialog.
        assertEquals(Arrays.asList("b.mp4", "a.mp4", "c.mp4"), names(list));
        int[] choices = {R.id.txt1, R.id.txt2, R.id.txt3, R.id.txt4};
        // Expected order after txt1 to txt4. Each round reopens the dialog, because a choice
        // closes it.
        List<List<String>> orders = Arrays.asList(Arrays.asList("a.mp4", "b.mp4", "c.mp4"), Arrays.asList("c.mp4", "b.mp4", "a.mp4"),
                Arrays.asList("b.mp4", "c.mp4", "a.mp4"), Arrays.asList("a.mp4", "c.mp4", "b.mp4"));
        for (int i = 0; i < choices.length; i++) {
            cutter.findViewById(R.id.sort_by).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(choices[i]).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(orders.get(i), names(list));
        }

        // Found by name, because after the last sort (a, c, b) b.mp4 sits at index 2.
        int row = names(list).indexOf("b.mp4");
        list.performItemClick(null, row, row);
        Intent open = Host.nextStarted(cutter, 1000);
        assertEquals(TrimmerActivity.class.getName(), open.getComponent().getClassName());
        // The trimmer gets the clip's absolute path in EXTRA_VIDEO_PATH.
        assertEquals(clip.getAbsolutePath(), open.getStringExtra("EXTRA_VIDEO_PATH"));

        TrimmerActivity trimmer = (TrimmerActivity) Host.start(open);
        assertEquals("b.mp4", trimmer.titleView.getText().toString());
        K4LVideoTrimmer timeLine = trimmer.findViewById(R.id.timeLine);
        // The bars count in milliseconds, so the 30-second clip gives a max of 30000.
        assertEquals(30000, timeLine.endBar.getMax());
        timeLine.startBar.setProgress(5000);
        // 5000 to 12000 ms is a 7-second range, the length checked on the output below.
        timeLine.endBar.setProgress(12000);
        timeLine.save.performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait instanceof ProgressDialog && wait.isShowing());
        // A finished trimmer marks the save as done, and the wait dialog must be closed by then.
        assertTrue(Host.runUntil(trimmer::isFinishing, 10000));
        assertFalse(wait.isShowing());

        Intent view = Host.nextStarted(trimmer, 1000);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("video/mp4", view.getType());
        // A content URI, not a file path, is handed to the viewer.
        assertEquals("content", view.getData().getScheme());
        String saved = ShadowToast.getTextOfLatestToast().toString();
        assertTrue(saved, saved.startsWith("Saved At /"));
        // The text after "Saved At " is the output's absolute path.
        File out = new File(saved.substring("Saved At ".length()));
        assertEquals(7.0, seconds(out), 0.001);
        // The source still measures 30.0 s, so the cut went to a new file and left the clip as it
        // was.
        assertEquals(30.0, seconds(clip), 0.001);
    }

    @Test
    public void aRangeLongerThanTwentySecondsIsHeldToTwenty() throws Exception {
        TrimmerActivity trimmer = trimmer(video("long.mp4", 30, 1_000_000_000_000L).getAbsolutePath());
        K4LVideoTrimmer timeLine = trimmer.findViewById(R.id.timeLine);
        // On opening, the end bar starts at 20000, the 20-second limit, not at the 30000 max.
        assertEquals(20000, timeLine.endBar.getProgress());
        timeLine.endBar.setProgress(29000);
        // Moving the end to 29000 drags the start to 29000 - 20000 = 9000, so the range stays 20
        // s.
        assertEquals(9000, timeLine.startBar.getProgress());
        timeLine.startBar.setProgress(2000);
        // Moving the start back to 2000 pushes the end to 2000 + 20000 = 22000.
        assertEquals(22000, timeLine.endBar.getProgress());
        timeLine.save.performClick();
        assertTrue(Host.runUntil(trimmer::isFinishing, 10000));
        String saved = ShadowToast.getTextOfLatestToast().toString();
        // The range 2000 to 22000 gives exactly 20.0 s of output.
        assertEquals(20.0, seconds(new File(saved.substring("Saved At ".length()))), 0.001);
    }

    @Test
    public void aFileThatIsNoMp4GivesAnErrorAndBackStopsTheVideo() throws Exception {
        File broken = new File(dir, "broken.mp4");
        // 64 zero bytes with an .mp4 name, which the parser cannot read as a movie.
        Files.write(broken.toPath(), new byte[64]);
        TrimmerActivity trimmer = trimmer(broken.getAbsolutePath());
        K4LVideoTrimmer timeLine = trimmer.findViewById(R.id.timeLine);
        timeLine.save.performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        // A failure shows as the wait dialog closing while the trimmer stays open and no "Saved
        // At" toast appears.
        assertTrue(Host.runUntil(() -> !wait.isShowing(), 10000));
        assertFalse(trimmer.isFinishing());
        assertFalse(ShadowToast.getTextOfLatestToast().toString().startsWith("Saved At"));

        trimmer.onBackPressed();
        // Back has to leave the trimmer's video view in the STOP state as well as finish the
        // activity.
        assertEquals(ShadowVideoView.STOP, shadowOf(timeLine.A).getCurrentVideoState());
        assertTrue(trimmer.isFinishing());
    }
}
