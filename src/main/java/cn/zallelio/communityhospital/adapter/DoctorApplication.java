package cn.zallelio.communityhospital.adapter;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;

import com.c.a.b.d_2;
import com.c.a.b.e_2;

/**
 * Every adapter shows remote images through the static imageLoader, so it is configured here, in
 * Application.onCreate.
 */
public class DoctorApplication extends Application {
	
	public static com.c.a.b.f imageLoader = com.c.a.b.f.a();
	public static String appKey = "";
	public static String appUrl = "";

	@Override
	public void onCreate() {
		super.onCreate();

		Context appContext = getApplicationContext();
		d_2 options = new e_2()
			.a(2130837748)
			.b(2130837748)
			.a().b().c()
			.a(com.c.a.b.a.e.EXACTLY)
			.a(Bitmap.Config.RGB_565 )
			.d();
			
		com.c.a.b.g config = new com.c.a.b.h(appContext)
			.a().b()
			.a(new com.c.a.a.b.a.d())
			.a(new com.c.a.a.a.b.c())
			.a(com.c.a.b.a.i.LIFO)
			.a(options)
			.c()
			.d();
			
		// This runs before any activity or adapter can call the shared loader.
		imageLoader.a(config);
	}
}
