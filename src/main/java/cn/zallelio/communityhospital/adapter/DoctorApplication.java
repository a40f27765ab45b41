/*
 * Application subclass that prepares process-wide state before any screen runs: the API URL format
 * in AppConfig, StringUtils, and the Universal Image Loader singleton. Adapters such as
 * InfoItemAdapter and UserYuYueAdapter call the static imageLoader, which works only after init
 * here. Android runs Application.onCreate before any activity starts, so those adapters always see
 * an initialised loader.
 */
package cn.zallelio.communityhospital.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.QDApplicationContext;
import cn.zallelio.communityhospital.until.StringUtils;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public class DoctorApplication extends QDApplicationContext {
	
	/**
	 * The library singleton from ImageLoader.getInstance(), kept as a static so adapters reach it
	 * without a context.
	 */
	public static ImageLoader imageLoader = ImageLoader.getInstance();
	public static String appKey = "";
	public static String appUrl = "";

	@Override
	public void onCreate() {
		super.onCreate();

		Context appContext = getApplicationContext();
		AppConfig.urlFormat = getString(R.string.api_url_format);
		StringUtils.init(appContext);
		// Defaults for every displayImage call: image_default while loading and for an empty URI,
		// the view cleared before loading, memory and disk caching, exact scaling, and RGB_565 at
		// 2 bytes per pixel instead of 4.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
			.showStubImage(R.drawable.image_default)
			.showImageForEmptyUri(R.drawable.image_default)
			.resetViewBeforeLoading().cacheInMemory().cacheOnDisc()
			.imageScaleType(ImageScaleType.EXACTLY)
			.bitmapConfig(Bitmap.Config.RGB_565 )
			.build();
			
		// LIFO order loads the most recently requested image first, so rows scrolled into view go
		// ahead of rows already scrolled past. Disk cache files are named by the MD5 of the URI.
		// Only one size of each image is kept in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(appContext)
			.denyCacheImageMultipleSizesInMemory()
			.memoryCache(new WeakMemoryCache())
			.discCacheFileNameGenerator(new Md5FileNameGenerator())
			.tasksProcessingOrder(QueueProcessingType.LIFO)
			.defaultDisplayImageOptions(options)
			.build();
			
		imageLoader.init(config);
	}
}
