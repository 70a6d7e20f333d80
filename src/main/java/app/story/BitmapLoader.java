package app.story;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.InputStream;

import kotlin.io.CloseableKt;

/**
 * Decodes poster assets into downsampled bitmaps and caches them.
 */
public abstract class BitmapLoader {
	/** Bounded in-memory cache of decoded bitmaps, keyed by asset path and width. */
    public static final BitmapLruCache bitmapCache;

    static {
        // At most 8 decoded bitmaps are held, whatever their pixel size.
        bitmapCache = new BitmapLruCache(8);
    }

	/**
	 * Decodes [assetPath] from the app's assets, sampled down by a power of two
	 * while the decoded width stays at least [maxWidth]; results are cached per
	 * path and width.
	 */
	public static Bitmap loadBitmap(int maxWidth, Context context, String assetPath) {
		try {
			// Width is in the key because one asset decodes differently per width, for example
			// "poster.png@1080".
			String cacheKey = assetPath + "@" + maxWidth;
			LruCache<String, Bitmap> cache = bitmapCache;
			Bitmap cached = cache.get(cacheKey);
			if (cached != null) {
				return cached;
			}
			BitmapFactory.Options bounds = new BitmapFactory.Options();
			int sampleSize = 1;
			// The first pass reads only the dimensions, so no pixels are allocated.
			bounds.inJustDecodeBounds = true;
			InputStream boundsStream = context.getAssets().open(assetPath);
			try {
				BitmapFactory.decodeStream(boundsStream, null, bounds);
			} catch (Throwable e) {
				try {
					throw e;
				} finally {
					CloseableKt.closeFinally(boundsStream, e);
				}
			}
			CloseableKt.closeFinally(boundsStream, null);
			int outWidth = bounds.outWidth;
			// With an unknown width or a non-positive maxWidth, the sample stays 1 and the full
			// image decodes.
			if (outWidth > 0 && maxWidth > 0) {
				int halfWidth = outWidth / 2;
				int sample;
				// Doubles the sample size while half the width, sampled, still reaches maxWidth.
				for (sample = 1; halfWidth / sample >= maxWidth; sample *= 2) {}
				// For example, width 4000 and maxWidth 1080 give half 2000. 2000 is at least 1080,
				// so the sample doubles to 2; 1000 is less, so it stops. Sample 2 decodes 2000
				// pixels wide.
				sampleSize = Math.max(1, sample);
			}
			BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			decodeOptions.inSampleSize = sampleSize;
			// A fresh stream is opened because the bounds pass consumed the first one.
			InputStream decodeStream = context.getAssets().open(assetPath);
			Bitmap decoded;
			try {
				decoded = BitmapFactory.decodeStream(decodeStream, null, decodeOptions);
			} catch (Throwable e) {
				try {
					throw e;
				} finally {
					CloseableKt.closeFinally(decodeStream, e);
				}
			}
			CloseableKt.closeFinally(decodeStream, null);
			// A null decode becomes an exception, and nothing is cached for that key.
			if (decoded == null) {
				throw new IllegalStateException("Failed to decode ".concat(assetPath).toString());
			}
			cache.put(cacheKey, decoded);
			return decoded;
		} catch (Throwable thrown) {
			// Every failure, including an IOException from opening the asset, propagates
			// unchanged.
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows checked exceptions such as IOException without declaring them.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
