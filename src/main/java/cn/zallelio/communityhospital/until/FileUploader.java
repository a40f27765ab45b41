package cn.zallelio.communityhospital.until;

import cn.zallelio.communityhospital.api.MultipartUploader;

import java.io.File;

import org.json.JSONObject;

public final class FileUploader {

	/** Uploads the file as the form's "file"; returns its size once the server took it, else -1. */
	public static int upload(File file, String url) {
		try {
			String answer = MultipartUploader.upload(url, new String[0], new String[0], new String[] { "file" },
					new String[] { file.getPath() });
			return StringUtils.isEmpty(answer) || new JSONObject(answer).optInt("status") <= 0 ? -1 : (int) file.length();
		} catch (Exception e) {
			return -1;
		}
	}
}
