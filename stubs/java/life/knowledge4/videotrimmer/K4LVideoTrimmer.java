// Stand-in for k4l-video-trimmer's K4LVideoTrimmer (not served), with the members the app calls.
// It shows the video, a start bar and an end bar (in ms) that keep the range within the maximum
// duration, a line with the range, and a Save button. Save cuts that range out of the file into a
// new MP4 in Movies/VideoCutter with isoparser (mp4parser), on a background thread, starting at
// the sync sample at or before the start, and hands the new file's Uri to the listener.
package life.knowledge4.videotrimmer;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import trimming.TrimVideoListener;
import trimming.VideoEventListener;

/**
 * This stub lays out a LinearLayout with two plain SeekBars and a Save button. The library's view
 * instead draws a frame timeline and one range bar with two thumbs.
 */
public class K4LVideoTrimmer extends LinearLayout implements SeekBar.OnSeekBarChangeListener {
    /** The video view (the app names it A). */
    public final VideoView A;
    public final SeekBar startBar;
    public final SeekBar endBar;
    public final TextView info;
    public final Button save;
    private int maxDuration = Integer.MAX_VALUE;
    private Uri uri;
    private TrimVideoListener trimListener;
    private VideoEventListener videoListener;

    public K4LVideoTrimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        A = new VideoView(context);
        addView(A, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        info = new TextView(context);
        addView(info);
        startBar = new SeekBar(context);
        addView(startBar);
        endBar = new SeekBar(context);
        addView(endBar);
        save = new Button(context);
        save.setText("Save");
        addView(save);
        startBar.setOnSeekBarChangeListener(this);
        endBar.setOnSeekBarChangeListener(this);
        save.setOnClickListener(v -> cut());
    }

    public void setMaxDuration(int seconds) {
        maxDuration = seconds * 1000;
    }

    public void setOnTrimVideoListener(TrimVideoListener listener) {
        trimListener = listener;
    }

    /**
     * This stub only stores the listener and never calls it, while the library calls
     * onVideoPrepared once the video is ready.
     */
    public void setOnK4LVideoListener(VideoEventListener listener) {
        videoListener = listener;
    }

    public void setVideoInformationVisibility(boolean visible) {
        info.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        A.setVideoURI(uri);
        long duration = 0;
        try {
            for (Track track : MovieCreator.build(uri.getPath()).getTracks()) {
                duration = Math.max(duration, track.getDuration() * 1000 / track.getTrackMetaData().getTimescale());
                track.close();
            }
        } catch (Exception e) {
            info.setText(e.toString());
        }
        startBar.setMax((int) duration);
        endBar.setMax((int) duration);
        startBar.setProgress(0);
        endBar.setProgress((int) Math.min(duration, maxDuration));
        onProgressChanged(endBar, endBar.getProgress(), false);
    }

    /** Keeps start <= end and end - start <= the maximum, moving the other bar. */
    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (bar == startBar) {
            if (endBar.getProgress() < progress) endBar.setProgress(progress);
            else if (endBar.getProgress() - progress > maxDuration) endBar.setProgress(progress + maxDuration);
            A.seekTo(progress);
        } else {
            if (startBar.getProgress() > progress) startBar.setProgress(progress);
            else if (progress - startBar.getProgress() > maxDuration) startBar.setProgress(progress - maxDuration);
        }
        info.setText(time(startBar.getProgress()) + " - " + time(endBar.getProgress()));
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    private static String time(int ms) {
        return String.format(Locale.US, "%02d:%02d.%d", ms / 60000, ms / 1000 % 60, ms / 100 % 10);
    }

    private void cut() {
        trimListener.onTrimStarted();
        File source = new File(uri.getPath());
        long start = startBar.getProgress();
        long end = endBar.getProgress();
        new Thread(() -> {
            try {
                File out = trim(source, start, end);
                post(() -> trimListener.openSavedVideo(Uri.fromFile(out)));
            } catch (Exception e) {
                post(() -> trimListener.onError(e.toString()));
            }
        }).start();
    }

    /** Writes the samples from startMs (moved back to a sync sample) to endMs into a new MP4. */
    private static File trim(File source, long startMs, long endMs) throws Exception {
        Movie movie = MovieCreator.build(source.getAbsolutePath());
        List<Track> tracks = movie.getTracks();
        double start = startMs / 1000.0;
        for (Track track : tracks) {
            double[] times = times(track);
            long[] sync = track.getSyncSamples();
            if (sync == null || sync.length == 0) continue;
            double at = 0;
            for (long s : sync) if (times[(int) s - 1] <= start) at = times[(int) s - 1];
            start = at;
        }
        List<Track> cropped = new ArrayList<>();
        for (Track track : tracks) {
            double[] times = times(track);
            int from = 0;
            while (from < times.length && times[from] < start) from++;
            int to = from;
            while (to < times.length && times[to] < endMs / 1000.0) to++;
            cropped.add(new CroppedTrack(track, from, to));
        }
        movie.setTracks(cropped);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "VideoCutter");
        dir.mkdirs();
        File out = new File(dir, "cut_" + System.currentTimeMillis() + ".mp4");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            new DefaultMp4Builder().build(movie).writeContainer(stream.getChannel());
        }
        for (Track track : tracks) track.close();
        return out;
    }

    /** The start time of each sample, in seconds. */
    private static double[] times(Track track) {
        long[] durations = track.getSampleDurations();
        double[] times = new double[durations.length];
        long at = 0;
        for (int i = 0; i < durations.length; i++) {
            times[i] = (double) at / track.getTrackMetaData().getTimescale();
            at += durations[i];
        }
        return times;
    }
}
