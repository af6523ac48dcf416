/*
 * Holds one captured object that its two interface methods use in different ways. apply turns a
 * cursor row into a value through a captured b1, and onFailure reports a failed task to a captured
 * SdkInterface. Each method casts captured, so an instance only works in the role that matches
 * what it was built with.
 */
package app.ads;

import android.database.Cursor;

import com.dorlara.video.musicplayer.adpkg.api.SdkInterface;

import java.util.Objects;

import le.b1;
import com.google.android.gms.tasks.OnFailureListener;
import qe.j_2;

// Shared callback: maps a cursor row through the captured b1, or reports SDK failure to the captured SdkInterface
public final class ResultAdapter implements OnFailureListener, j_2 {

    public final Object captured;

    public ResultAdapter(Object value) {
        this.captured = value;
    }

    @Override
    public final Object apply(Object input) {
        b1 store = (b1) this.captured;
        Cursor cursor = (Cursor) input;
        Objects.requireNonNull(store);
        // Reads the current row's column 0 as an int and column 1 as a blob, so the cursor must
        // already be on a row that has both columns.
        return store.j(cursor.getInt(0), cursor.getBlob(1));
    }

    @Override
    public final void onFailure(Exception exception) {
        SdkInterface sdkInterface = (SdkInterface) this.captured;
        checks.Preconditions.checkNotNullParameter(sdkInterface, "$sdkInterface");
        sdkInterface.onSDKFailed();
    }

}
