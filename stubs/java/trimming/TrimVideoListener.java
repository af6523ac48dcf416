// Stand-in for k4l-video-trimmer's trim listener (not served), with the calls the stand-in
// K4LVideoTrimmer makes: the cut starts, the cut clip is saved (its Uri), or the cut failed.
package trimming;

import android.net.Uri;

public interface TrimVideoListener {
    void onTrimStarted();

    void openSavedVideo(Uri uri);

    void onError(String message);
}
