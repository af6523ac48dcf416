// Stands for WorkManager's ForegroundUpdater.
package work;

import android.content.Context;

import androidx.work.ForegroundInfo;

import concurrent.ListenableFuture;

import java.util.UUID;

public interface ForegroundUpdater {
    ListenableFuture<Void> setForegroundAsync(Context context, UUID id, ForegroundInfo foregroundInfo);
}
