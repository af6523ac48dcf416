/*
 * Moves running work into the foreground. A background task first checks that the work is still
 * unfinished, then tells the processor to start it in the foreground, then starts the foreground
 * service with an intent built from the same id and info. The returned future completes after that
 * task, and failures reach the caller through the future instead of being thrown.
 */
package app.workmanager;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.foreground.SystemForegroundDispatcher;

import java.util.UUID;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.Processor;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpecDao;

/**
 * A {@link ForegroundUpdater} that hands the foreground info to the processor and starts the foreground service.
 */

public final class WorkForegroundUpdater implements ForegroundUpdater {
    static {
        Logger.tagWithPrefix("WMFgUpdater");
    }

    public final ForegroundProcessor foregroundProcessor;
    public final TaskExecutor taskExecutor;
    public final WorkSpecDao
            workSpecDao;

    public WorkForegroundUpdater(WorkDatabase workDatabase, ForegroundProcessor foregroundProcessor, TaskExecutor taskExecutor) {
        this.foregroundProcessor = foregroundProcessor;
        this.taskExecutor = taskExecutor;
        // Only the work-spec DAO is kept from the database, to look up work state.
        workSpecDao = workDatabase.workSpecDao();
    }

    @Override
    public final ListenableFuture<Void>
    setForegroundAsync(final Context context, final UUID id,
                            final ForegroundInfo foregroundInfo) {
        // Returned at once; the caller learns the outcome only when the background task sets a
        // value or an exception.
        final SettableFuture future = SettableFuture.create();

        taskExecutor.executeOnBackgroundThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A cancelled future skips the foreground work entirely.
                    if (!future.isCancelled()) {
                        String workSpecId = id.toString();
                        WorkInfo.State workSpec =
                                workSpecDao.getState(workSpecId);
                        // Unknown work (null state) and finished work are rejected, so
                        // setForegroundAsync must be called while the worker is still running; the
                        // exception reaches the future through the catch below.
                        if (workSpec == null || workSpec.isFinished()) {
                            throw new IllegalStateException(
                                    "Calls to setForegroundAsync() must complete before a "
                                            + "ListenableWorker signals completion of work by "
                                            + "returning an instance of Result.");
                        }

                        ((Processor) foregroundProcessor).startForeground(workSpecId, foregroundInfo);
                        // The processor is told first, then the service is started with the same
                        // id and info.
                        Intent intent =
                                SystemForegroundDispatcher.createStartForegroundIntent(context, workSpecId, foregroundInfo);
                        context.startService(intent);
                    }
                    future.set(null);
                } catch (Throwable throwable) {
                    // Any throwable, including one from startService, completes the future
                    // exceptionally instead of escaping the executor thread.
                    future.setException(throwable);
                }
            }
        });

        return future;
    }
}
