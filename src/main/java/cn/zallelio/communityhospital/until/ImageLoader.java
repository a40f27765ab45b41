package cn.zallelio.communityhospital.until;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads list images off the main thread. A cached bitmap is returned at once; otherwise, when
 * loading is enabled, the bitmap arrives later at the handler as a message whose what is the
 * row's position and whose arg1 is the caller's index. Single views go through the shared
 * Universal Image Loader.
 */
public final class ImageLoader {

	private static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(40);
	private static final ExecutorService pool = Executors.newFixedThreadPool(3);

	public static void display(Context context, String url, ImageView view) {
		QDApplicationContext.imageLoader.displayImage(url, view);
	}

	public static void displayImage(Context context, String url, ImageView view) {
		display(context, url, view);
	}

	public static void loadImage(Context context, String url, ImageView view) {
		display(context, url, view);
	}

	public static void load(Context context, String url, ImageView view) {
		display(context, url, view);
	}

	public static Bitmap load(Context context, String url, int position, boolean enabled, Handler handler) {
		return load(url, position, 0, enabled, handler);
	}

	public static Bitmap loadImage(Context context, String url, int position, boolean enabled, Handler handler) {
		return load(url, position, 0, enabled, handler);
	}

	public static Bitmap loadBitmap(Context context, String url, int position, boolean enabled, Handler handler) {
		return load(url, position, 0, enabled, handler);
	}

	public static Bitmap loadBitmap(Context context, String url, int position, int index, Handler handler) {
		return load(url, position, index, true, handler);
	}

	public static Bitmap loadBitmap(Context context, String url, int position, Handler handler) {
		return load(url, position, 0, true, handler);
	}

	private static Bitmap load(final String url, final int position, final int index, boolean enabled,
			final Handler handler) {
		if (StringUtils.isEmpty(url)) {
			return null;
		}
		Bitmap bitmap = cache.get(url);
		if (bitmap != null || !enabled) {
			return bitmap;
		}
		pool.execute(new Runnable() {
			public void run() {
				try {
					InputStream in = new URL(url).openStream();
					Bitmap loaded = BitmapFactory.decodeStream(in);
					in.close();
					if (loaded != null) {
						cache.put(url, loaded);
						handler.sendMessage(Message.obtain(handler, position, index, 0, loaded));
					}
				} catch (Exception e) {
					StringUtils.log("image", url + ": " + e);
				}
			}
		});
		return null;
	}
}
