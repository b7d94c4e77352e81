/*
 * Loads platform typefaces for font requests and memoizes them in a shared LRU cache. loadTypeface
 * shifts the requested weight by the settings' adjustment, clamps it to 1..1000 and hands off to
 * resolveCached. resolveCached returns a cacheable hit, evicts a non-cacheable one, and otherwise
 * builds a typeface for a default, null or named family. It stores the new result only if the
 * result is cacheable and no entry appeared in the meantime. Cache reads and writes hold the cache
 * lock, while the load itself runs outside it.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceLoader implements TypefaceResolver {
    public final FontSettings settings;
    public final TypefaceCache cache;

    public TypefaceLoader(PlatformFontLoader platformFontLoader, FontSettings platformFontResolveInterceptor) {
        TypefaceCache asyncTypefaceCache = TypefaceCaches.DEFAULT;
        ContextChain loaderContext = FontLoaderScope.context;
        ContextElement dispatcher = DispatcherDefaults.MAIN;
        loaderContext.getClass();
        CoroutineUtils.createScope(ListUtil.combine(loaderContext, dispatcher).plus(JobHolder.INSTANCE).plus(new ChildJob(null)));
        new TypefaceFactory(18);
        this.settings = platformFontResolveInterceptor;
        this.cache = asyncTypefaceCache;
        new CallbackTask(26, this);
    }

    public final TypefaceResult resolveCached(TypefaceRequest request) {
        TypefaceCache typefaceCache = this.cache;
        // The lookup holds the cache lock, and the removal below takes the LRU store's own lock
        // nested inside it. Other code touching both locks must follow the same order.
        synchronized ((SyncLock) typefaceCache.lock) {
            TypefaceResult cached = (TypefaceResult) ((LruStore) typefaceCache.store).get(request);
            if (cached != null) {
                if (cached.cacheable) {
                    return cached;
                }
                // Drop the non-cacheable entry so it is loaded again.
                LruStore store = (LruStore) typefaceCache.store;
                Object removed;
                synchronized (store.lock) {
                    removed = store.storage.map.remove(request);
                    if (removed != null) {
                        // size is decremented only when an entry was actually removed, which keeps
                        // the count equal to the number of map entries.
                        store.size--;
                    }
                }
                TypefaceResult evicted = (TypefaceResult) removed;
            }
        }
        TypefaceResult result;
        try {
            FontFamilySpec fontFamily = request.fontFamily;
            int style = request.style;
            WeightValue weight = request.weight;
            result = null;
            load:
            {
                Typeface typeface;
                // Null and DefaultFontFamily load with a null family name, and NamedFontFamily
                // loads with its own name. Any other family type breaks out with result still null
                // and ends in "Could not load font". That exception is thrown inside the try, so
                // the catch rewraps it with the first exception as its cause.
                if (fontFamily != null && !(fontFamily instanceof DefaultFontFamily)) {
                    if (!(fontFamily instanceof NamedFontFamily)) {
                        break load;
                    }
                    typeface = TypefaceFactory.create(((NamedFontFamily) fontFamily).familyName, weight, style);
                } else {
                    typeface = TypefaceFactory.create(null, weight, style);
                }
                result = new TypefaceResult(typeface);
            }
            if (result == null) {
                throw new IllegalStateException("Could not load font");
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not load font", e);
        }
        synchronized ((SyncLock) typefaceCache.lock) {
            // Another thread may have stored an entry while the lock was released. In that case
            // the existing entry is kept, but this result is still returned.
            if (((LruStore) typefaceCache.store).get(request) == null && result.cacheable) {
                ((LruStore) typefaceCache.store).put(request, result);
            }
        }
        return result;
    }

    public final TypefaceResult loadTypeface(FontFamilySpec fontFamily, WeightValue weight, int i, int i2) {
        int i3 = this.settings.weightAdjustment;
        // An adjustment of 0 or Integer.MAX_VALUE leaves the weight unchanged. Otherwise weight
        // 400 with adjustment 300 becomes 700, while 900 + 300 is clamped to 1000.
        return resolveCached(new TypefaceRequest(fontFamily, (i3 == 0 || i3 == Integer.MAX_VALUE) ? weight : new WeightValue(MathUtil.clamp(weight.value + i3, 1, 1000)), i, i2, null));
    }
}
