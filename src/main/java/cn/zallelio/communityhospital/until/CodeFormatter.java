package cn.zallelio.communityhospital.until;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

/**
 * The API's answers and codes come Base64-encoded; format turns them back into text.
 */
public final class CodeFormatter {

	/** Returns the text unchanged when it is not Base64. */
	public static String format(String text) {
		try {
			return new String(Base64.decode(text, Base64.DEFAULT), "UTF-8");
		} catch (IllegalArgumentException e) {
			return text;
		} catch (UnsupportedEncodingException e) {
			return text;
		}
	}
}
