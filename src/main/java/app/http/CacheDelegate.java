/*
 * Implements several callback interfaces over one stored target, and each method casts target to
 * the type it needs, such as a cache provider, a Handler, a logger, a config value or a File.
 * Which methods work depends on the constructor used; a mismatched cast throws ClassCastException.
 * The kind field matters only in accept. cacheFileName, networkCacheDir and writeToCache together
 * stream content into a temp file under the app cache.
 */
package app.http;

import analytics.AnalyticsLogger;

import events.BundleEventLogger;

import parser.AdEvent;
import parser.AdEventSource;
import parser.Config;
import parser.ConfigBuilder;
import parser.ConfigValue;
import parser.ContentLoader;
import parser.ContentTask;
import parser.EventForwarder;
import parser.EventReceiver;
import parser.FileSupplier;
import parser.LoadCallback;
import parser.LoadResultHandler;
import parser.LoadState;
import parser.ResultCallback;
import parser.SettingsMessage;
import parser.SettingsModifier;
import parser.SettingsUpdate;
import parser.TaskListener;
import parser.ValueConsumer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashSet;

import provider.ContextCacheProvider;

import tracing.TraceConfig;

public final class CacheDelegate implements ValueConsumer, LoadCallback, ContentTask, SettingsModifier, FileSupplier, ResultCallback, BundleEventLogger {
    public final int kind;
    public final Object target;

    public CacheDelegate(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public CacheDelegate() {
        this.kind = 12;
        this.target = new LinkedHashSet<>();
    }

    public CacheDelegate(AdEventSource source) {
        this.kind = 9;
        this.target = source;
    }

    /**
     * Only the second object is stored as target.
     */
    public CacheDelegate(Object target1, Object target2, int kind) {
        this.kind = kind;
        this.target = target2;
    }

    /**
     * Every run of non-word characters is stripped from url, e.g. "a/b-c.json" becomes "abcjson",
     * so with an extension of ".json" and isTemp true the name is
     * "lottie_cache_abcjson.temp.json". URLs differing only in punctuation map to the same name.
     */
    public static String cacheFileName(String url, FileExtension type, boolean isTemp) {
        StringBuilder fileName = new StringBuilder();
        fileName.append("lottie_cache_");
        fileName.append(url.replaceAll("\\W+", ""));
        fileName.append(isTemp ? ".temp" + type.extension : type.extension);
        return fileName.toString();
    }

    /**
     * Requires target to be a ContextCacheProvider; the directory is created on demand.
     */
    public final File networkCacheDir() {
        ContextCacheProvider lottieNetworkCacheProvider = ((ContextCacheProvider) this.target);
        File cacheDir = new File(lottieNetworkCacheProvider.context.getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name is deleted first, since mkdirs cannot create a
        // directory over it.
        if (cacheDir.isFile()) {
            cacheDir.delete();
        }
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * This always writes under the temp name and returns that file; an existing file of that name
     * is overwritten.
     */
    public final File writeToCache( String url, InputStream stream, FileExtension type) throws IOException {
        String extension = cacheFileName(url, type, true);
        File tempFile = new File(networkCacheDir(), extension);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
            try {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = stream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            // The input stream is closed here even when writing fails, so callers must not reuse
            // it.
            stream.close();
        }
        return tempFile;
    }

    /**
     * The trace switch is checked first, so the tag is looked up only when tracing is enabled;
     * level 3 is Log.DEBUG.
     */
    public final boolean isLoggable() {
        return ((TraceConfig) this.target).isEnabled() && Log.isLoggable(((TraceConfig) this.target).getSource().getTag(), 3);
    }

    @Override
    public final void onLoadFinished(boolean loaded) {
        if (loaded) {
            ((LoadResultHandler) this.target).resolve(null);
        } else {
            ((LoadResultHandler) this.target).reject(new Exception("Ad Web View failed to load."));
        }
    }

    public final Message messageWithArg(int what, int arg) {
        return ((Handler) this.target).obtainMessage(what, arg, 0);
    }

    public final Message messageWithObject(int what, Object obj) {
        return ((Handler) this.target).obtainMessage(what, obj);
    }

    public final void cancelPendingMessages() {
        ((Handler) this.target).removeMessages(2);
    }

    @Override
    public final void onEvent(Bundle bundle) {
        ((AnalyticsLogger) this.target).logEvent("clx", "_ae", bundle);
    }

    @Override
    public final void apply(ContentLoader loader) {
        loader.load((String) target);
    }

    @Override
    public final void modify(SettingsUpdate update) {
        ConfigValue value = (ConfigValue) target;
        ConfigBuilder builder = (ConfigBuilder) ((SettingsMessage) update.current).getConfig().toBuilder();
        // copyOnWrite runs before setValue, and the cleared flag makes a second modify on the same
        // builder skip the copy.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        Config.setValue((Config) builder.instance, value);
        update.commit(builder);
    }

    @Override
    public final void onFailure(Throwable error) {
    }

    public final boolean sendEmpty(int i) {
        return ((Handler) this.target).sendEmptyMessage(i);
    }

    /**
     * The result is ignored; only onDone is signalled.
     */
    @Override
    public final void onSuccess(Object result) {
        ((TaskListener) target).onDone();
    }

    @Override
    public final void accept(Object arg) {
        // Kind 8 passes the forwarder's stored event to the receiver; any other kind only casts
        // arg to AdEvent, so another argument type throws ClassCastException.
        switch (this.kind) {
            case 8: {
                EventForwarder forwarder = (EventForwarder) target;
                EventReceiver receiver = (EventReceiver) arg;
                int state = LoadState.DEFAULT;
                receiver.receive(forwarder.event);
                break;
            }
            default: {
                AdEvent event = (AdEvent) arg;
                break;
            }
        }
    }

    /**
     * Requires target to be a File, set through an object-taking constructor.
     */
    @Override
    public final File getFile() {
        return (File) target;
    }
}
