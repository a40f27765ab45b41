// Stand-in for the Weibo SDK: the image of a post, as a file path.
package com.sina.weibo.sdk.api;

public class ImageObject {

	public String imagePath;
}
