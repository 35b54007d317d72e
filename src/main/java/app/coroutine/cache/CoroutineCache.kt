package app.coroutine.cache

import app.collection.FallbackCache
import app.collection.PrimaryCache
import app.sync.CacheLock

/**
 * Values are kept in primaryCache; a null result overwrites any earlier value there. A null result is
 * also recorded in fallbackCache so that it still counts as a hit. Both maps are only touched while
 * holding lock.
 */
public class CoroutineCache {
    public val primaryCache: PrimaryCache<CacheKey, CacheEntry> = PrimaryCache()
    public val fallbackCache: FallbackCache<CacheKey, CacheEntry> = FallbackCache()
    public val lock: CacheLock = CacheLock(0)
    public fun put(key: CacheTarget, source: CacheSource, data: Any?) {
        val cacheKey = CacheKey(key)
        synchronized(lock) {
            if (data == null) {
                fallbackCache.put(cacheKey, CacheEntry(null))
                primaryCache.put(cacheKey, CacheEntry(null))
                return
            }
            primaryCache.put(cacheKey, CacheEntry(data))
        }
    }

    public suspend fun getOrLoad(
        key: CacheTarget,
        source: CacheSource,
        loader: SuspendUnitClosure
    ): Any? {
        val cacheKey = CacheKey(key)
        // Primary is checked first, so a later non-null put takes precedence over a null stored
        // earlier for the same key.
        synchronized(lock) {
            val primaryCacheEntry = primaryCache.get(cacheKey)
            if (primaryCacheEntry == null) {
                val fallbackCacheEntry = fallbackCache.get(cacheKey)
                if (fallbackCacheEntry != null) {
                    return fallbackCacheEntry.data
                }
            } else {
                return primaryCacheEntry.data
            }
        }
        // The loader runs outside the lock because Kotlin forbids suspending inside synchronized.
        // Concurrent misses on one key may each load, and the last put wins.
        val loadedData = loader()
        synchronized(lock) {
            if (loadedData == null) {
                fallbackCache.put(cacheKey, CacheEntry(null))
                primaryCache.put(cacheKey, CacheEntry(null))
            } else {
                primaryCache.put(cacheKey, CacheEntry(loadedData))
            }
        }
        return loadedData
    }
}
