/*
 * Extends the multipart entity so that writing it reports progress. writeTo wraps the target
 * stream in a CountingOutputStream, which forwards each write and then passes the running byte
 * total to the listener. A new counter is made on each writeTo, so the total starts again at 0 for
 * every send.
 */
package cn.zallelio.communityhospital.chat.view;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;

public class ProgressMultipartEntity extends MultipartEntity
{
	private ProgressListener	listener;

	/**
	 * This constructor leaves the listener null, so setPropressListener must be called before
	 * writeTo, because the counter calls the listener on every write.
	 */
	public ProgressMultipartEntity() {
		super();
	}

	public ProgressMultipartEntity(final HttpMultipartMode mode,
	        final ProgressListener listener)
	{
		super(mode);
		this.listener = listener;
	}

	public ProgressMultipartEntity(HttpMultipartMode mode, final String boundary,
	        final Charset charset, final ProgressListener listener) {
		super(mode, boundary, charset);
		this.listener = listener;
	}

	public void setPropressListener(ProgressListener listener)
	{
		this.listener = listener;
	}

	public static class CountingOutputStream extends FilterOutputStream
	{

		private final ProgressListener	listener;
		private long					transferred;

		public CountingOutputStream(final OutputStream out, final ProgressListener listener)
		{
			super(out);
			this.listener = listener;
			this.transferred = 0;
		}

		@Override
		public void write(byte[] b, int off, int len) throws IOException
		{
			// Overridden so that a chunk reaches the wrapped stream in one call instead of
			// FilterOutputStream's byte-at-a-time default. The listener gets the running total:
			// two 4096-byte writes report 4096, then 8192.
			out.write(b, off, len);
			this.transferred += len;
			this.listener.transferred(this.transferred);
		}

		@Override
		public void write(int b) throws IOException
		{
			out.write(b);
			this.transferred++;
			this.listener.transferred(this.transferred);
		}
	}
	
	@Override
	public void writeTo(OutputStream out) throws IOException {
		super.writeTo(new CountingOutputStream(out,listener));
	}

	public static interface ProgressListener
	{
		void transferred(long num);
	}

}
