/*
 * Bridges several callback interfaces onto one object, and each method casts the target to its own
 * type. One method registers a crash listener with the analytics connector and shares a new event
 * queue and bridge. Another backfills index entries collection by collection and returns how many
 * documents it wrote. The rest forward playback records, native ads, intents, dispatcher callbacks
 * and task results. An adapter only works through the interface that matches the object it was
 * built with; any other pairing fails with a ClassCastException.
 */
package app.ads;

import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAdView;

import app.http.CacheDelegate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import analytics.AnalyticsConnector;
import bridge.Bridge;
import checks.Preconditions;
import collections.ImmutableMap;
import components.Provider;
import components.Registrar;
import crashlytics.CrashListener;
import crashlytics.CrashlyticsRegistry;
import dispatch.Dispatcher;
import dispatch.Receiver;
import entries.IndexEntry;
import events.Event;
import executors.TaskExecutors;
import functions.Supplier;
import intents.IntentHandler;
import local.IndexBackfiller;
import local.IndexCache;
import local.IndexResult;
import local.IndexStore;
import model.Document;
import model.DocumentKey;
import model.DocumentRow;
import model.Index;
import model.IndexOffsetImpl;
import model.Indexes;
import com.google.android.gms.ads.nativead.NativeAd;
import player.PlaybackEvent;
import player.Player;
import player.PlayerCallbacks;
import queue.EventQueue;
import refs.NativeAdHolder;
import registrar.AdsRegistrar;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Shared adapter for several callback interfaces; each method casts the target to the type it expects.
 */
public final class CallbackAdapter
        implements
        NativeAd.OnNativeAdLoadedListener,
        Continuation,
        OnCompleteListener,
        PlayerCallbacks.Listener,
        AdsRegistrar.Listener,
        Registrar.Listener,
        Supplier {
    /**
     * The type of this object depends on which interface method will be invoked, and it is never
     * replaced.
     */
    public final Object target;
    public CallbackAdapter(Object obj) {
        this.target = obj;
    }

    @Override
    public void onAnalyticsReady(Provider provider) {
        // The listener is registered under the name "clx" first and under "crash" if that returns
        // no handle; the queue and bridge are created only when one of the two registrations
        // succeeds.
        CrashlyticsRegistry crashlyticsRegistry = (CrashlyticsRegistry) target;
        Objects.requireNonNull(crashlyticsRegistry);

        Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
        final AnalyticsConnector connector = (AnalyticsConnector) provider.get();
        CacheDelegate cacheDelegate = new CacheDelegate(connector, 11);
        final CrashListener crashListener = new CrashListener();
        AnalyticsConnector.Handle handle = connector.registerListener("clx", crashListener);
        if (handle == null) {
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            handle = connector.registerListener("crash", crashListener);
        }
        if (handle != null) {
            Log.isLoggable("FirebaseCrashlytics", Log.DEBUG);
            EventQueue eventQueue = new EventQueue();
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            Bridge bridge = new Bridge(cacheDelegate);

            // While holding the registry's lock, pending events are copied into the new queue
            // first, and only then are the queue and bridge set on both the listener and the
            // registry. Code that also locks the registry therefore sees the copy and the hand-off
            // as one step.
            synchronized (crashlyticsRegistry) {
                for (Event event : (ArrayList<Event>)
                        crashlyticsRegistry.pending) {
                    eventQueue.add(event);
                }
                crashListener.queue = eventQueue;
                crashListener.bridge = bridge;
                crashlyticsRegistry.queue = eventQueue;
                crashlyticsRegistry.bridge = bridge;
            }
        }
    }
    @Override
    public Object get() {
        // Backfills indexes collection by collection within a budget of maxDocuments and returns
        // how many documents were written.
        IndexBackfiller indexBackfiller = (IndexBackfiller) target;
        IndexStore indexStore = indexBackfiller.storeSupplier.get();
        HashSet hashSet = new HashSet();
        int remaining = indexBackfiller.maxDocuments;
        // The set records the collections handled in this call; the loop ends when the store
        // returns null, repeats a collection, or the budget runs out.
        while(remaining > 0) {
            String nextCollection = indexStore.nextCollection();
            if (nextCollection == null || hashSet.contains(nextCollection)) {
                break;
            } else {
                Log.d("IndexBackfiller", String.format("Processing collection: %s", nextCollection));
                IndexStore indexStore2 = indexBackfiller.storeSupplier.get();
                IndexCache indexCache = indexBackfiller.cacheSupplier.get();
                Index.IndexOffset offset = indexStore2.getOffset(nextCollection);
                // Documents after the stored offset are read first, up to the remaining budget.
                // Entries after the offset's batch id only fill the budget that is left, so with
                // remaining 20 and 15 documents, at most 5 entries are read.
                Map<DocumentKey, Document> documents = indexCache.documentCache.getDocuments(nextCollection, offset, remaining);
                Map<DocumentKey, IndexEntry> entries = remaining - documents.size() > 0 ? indexCache.entryCache.getEntries(nextCollection, offset.getBatchId(), remaining - documents.size()) : Collections.emptyMap();
                int maxBatchId = -1;
                for (IndexEntry indexEntry : entries.values()) {
                    // For a key that was already read, the loaded document is kept; maxBatchId
                    // tracks the newest batch seen and stays -1 when there are no entries.
                    if (!documents.containsKey(indexEntry.getKey())) {
                        documents.put(indexEntry.getKey(), indexCache.documentFor(indexEntry.getKey(), indexEntry));
                    }
                    maxBatchId = Math.max(maxBatchId, indexEntry.getBatchId());
                }
                indexCache.applyEntries(entries, documents.keySet());
                Map<DocumentKey, IndexResult> results = indexCache.computeResults(documents, entries, Collections.emptySet());
                ImmutableMap immutableMap = Indexes.EMPTY;
                for (Map.Entry<DocumentKey, IndexResult> entry : ((HashMap<DocumentKey, IndexResult>) results).entrySet()) {
                    immutableMap = immutableMap.put(entry.getKey(), entry.getValue().document);
                }
                indexStore2.updateIndexes(immutableMap);
                // The new offset is the largest offset among the rows just written, or the old
                // offset if none were written. Its batch id never moves backwards because it takes
                // the max of the old and new values.
                Index.IndexOffset indexOffset = offset;
                Iterator it = immutableMap.iterator();
                while (it.hasNext()) {
                    Index.IndexOffset fromRow = Index.IndexOffset.fromRow((DocumentRow) ((Map.Entry) it.next()).getValue());
                    if (fromRow.compareTo(indexOffset) > 0) {
                        indexOffset = fromRow;
                    }
                }
                IndexOffsetImpl updatedOffset = new IndexOffsetImpl(indexOffset.getReadTime(), indexOffset.getDocumentKey(), Math.max(maxBatchId, offset.getBatchId()));
                Log.d("IndexBackfiller", String.format("Updating offset: %s", updatedOffset));
                indexStore2.setOffset(nextCollection, updatedOffset);
                // Example: with maxDocuments 50 and 30 rows written for the first collection, the
                // second collection may read at most 20, and the method returns 50 minus what
                // remains.
                remaining -= immutableMap.size();
                hashSet.add(nextCollection);
            }
        }
        return Integer.valueOf(indexBackfiller.maxDocuments - remaining);
    }
    @Override
    public void dispatchRecord(Player.EventListener listener) {
        // Forwards the payload's record id and extras to the given listener.
        PlaybackEvent.Payload payload = (PlaybackEvent.Payload) target;
        listener.onEvent(payload.record.id, payload.extras);
    }
    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdHolder nativeAdHolder = (NativeAdHolder) target;
        Preconditions.checkNotNullParameter(nativeAdHolder, "$unifiedNativeAdView");
        // Fills the holder's view with the loaded native ad through the shared config; the view
        // must already be set when the ad arrives.
        AdConfig adConfig = AdConfig.instance;
        Object adView = nativeAdHolder.view;
        Preconditions.checkNotNull(adView);
        adConfig.populateNativeAdView(nativeAd, (NativeAdView) adView);
    }
    @Override
    public void onComplete(Task task) {
        // Handles the stored intent once the task finishes, whether the task succeeded or failed.
        IntentHandler.handleIntent((Intent) target);
    }
    @Override
    public void applyTo(Object obj) {
        ((Receiver) obj).handle((Dispatcher.Callback) target);
    }
    @Override
    public Object then(Task task) {
        // Copies the task's outcome into the completion source: the result on success, otherwise
        // the exception, which must be non-null. The continuation itself returns null.
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) target;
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
