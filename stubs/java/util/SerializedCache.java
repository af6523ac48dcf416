// Stands for NewPipe's SerializedCache: objects kept in memory under a key that an intent carries.
package util;

import java.util.HashMap;
import java.util.Map;

public final class SerializedCache {
    public static final SerializedCache instance = new SerializedCache();
    public static final Map<String, CacheData<?>> cache = new HashMap<>();

    public <T> T store(T item, Class<T> type) {
        return item;
    }

    public static final class CacheData<T> {
        public final T item;
        public final Class<T> type;
        public final Object extra;

        public CacheData(T item, Class<T> type, Object extra) {
            this.item = item;
            this.type = type;
            this.extra = extra;
        }
    }
}
