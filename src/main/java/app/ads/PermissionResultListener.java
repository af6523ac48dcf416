/*
 * Starts the given intent from the host activity only when every requested permission is granted.
 * A denied permission or a rationale request leaves the screen as it is.
 */
package app.ads;

import android.content.Intent;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

import androidx.viewbinding.ViewBinding;
import checks.Preconditions;

public final class PermissionResultListener implements MultiplePermissionsListener {
    public final BaseAdActivity<? extends ViewBinding> host;
    public final Intent intent;

    public PermissionResultListener(BaseAdActivity<? extends ViewBinding> host, Intent intent) {
        this.host = host;
        this.intent = intent;
    }

    @Override
    public final void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
        Preconditions.checkNotNullParameter(multiplePermissionsReport, "multiplePermissionsReport");
        // A single denied permission is enough to skip starting the intent.
        if (multiplePermissionsReport.areAllPermissionsGranted()) {
            host.startActivity(intent);
        }
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
    }
}
