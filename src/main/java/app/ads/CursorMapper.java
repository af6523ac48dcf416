/*
 * Acts as a cursor mapper, store callback, task continuation, native ad listener and function over
 * one delegate, and apply treats the delegate according to type. With type 2 the delegate is a
 * store, and each cursor row gives an id and a message to mark as failed. With any other type, one
 * row is read as a blob and an int through a row reader.
 */
package app.ads;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.ads.nativead.NativeAdView;

import java.util.Objects;
import java.util.concurrent.ExecutorService;

import checks.Preconditions;
import executors.TaskExecutors;
import functions.Function;
import local.RowReader;
import logs.EventLogger;
import com.google.android.gms.ads.nativead.NativeAd;
import refs.NativeAdHolder;
import retry.RetryPolicy;
import storage.Store;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Shared adapter for several callback interfaces; the type selects what apply() does with the delegate.
 */
public final class CursorMapper
        implements
                NativeAd.OnNativeAdLoadedListener,
                Store.Mapper,
                Store.Callback,
                Continuation,
                Function {
    /**
     * Only the value 2 changes what apply does; any other value selects the row-reading branch.
     */
    public final int type;

    public final Object delegate;

    public CursorMapper(Object obj, int type) {
        this.type = type;
        this.delegate = obj;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.type) {
            case 2: {
                Store store = (Store) this.delegate;
                Cursor cursor = (Cursor) value;
                EventLogger logger = Store.LOG;
                Objects.requireNonNull(store);
                // Walks every remaining row, taking column 0 as an int id and column 1 as the
                // message recorded with the max-retries reason; the method returns null whatever
                // the rows hold.
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    String string = cursor.getString(1);
                    store.markFailed(id, RetryPolicy.Reason.MAX_RETRIES_REACHED, string);
                }
                return null;
            }
            default: {
                RowReader rowReader = (RowReader) this.delegate;
                Cursor cursor = (Cursor) value;
                Objects.requireNonNull(rowReader);
                // Reads only the cursor's current row, so the caller must have positioned the
                // cursor; column 0 is the blob and column 1 an int passed with it to read.
                byte[] blob = cursor.getBlob(0);
                int count = cursor.getInt(1);
                Object readContent = rowReader.read(blob, count);
                return readContent;
            }
        }
    }
    @Override
    public final Object beginTransaction() {
        // Starts a transaction on the delegate database and returns null; nothing here ends the
        // transaction.
        SQLiteDatabase database = (SQLiteDatabase) this.delegate;
        EventLogger logger = Store.LOG;
        database.beginTransaction();
        return null;
    }
    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdHolder nativeAdHolder = (NativeAdHolder) this.delegate;
        Preconditions.checkNotNullParameter(nativeAdHolder, "$unifiedNativeAdView");
        AdConfig.instance.populateNativeAdView(nativeAd, (NativeAdView) nativeAdHolder.view);
    }
    @Override
    public final Object then(Task task) {
        // Success copies the task's result into the completion source, and failure copies its
        // exception, which must be non-null.
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.delegate;
        ExecutorService executorService = TaskExecutors.executor;
        if (task.isSuccessful()) {
            taskCompletionSource.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            Objects.requireNonNull(exception);
            taskCompletionSource.setException(exception);
        }
        return null;
    }
}
