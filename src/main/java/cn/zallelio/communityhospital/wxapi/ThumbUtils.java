package cn.zallelio.communityhospital.wxapi;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * The thumbnail of a WeChat share, which WeChat takes as image bytes.
 */
public final class ThumbUtils {

	public static byte[] bmpToByteArray(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return out.toByteArray();
	}
}
