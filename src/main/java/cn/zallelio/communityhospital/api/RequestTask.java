/*
 * Runs one POST request off the main thread and delivers its reply to a Handler. startRequest
 * stores the context, handler, parameters and what code in fields, builds the URL, and executes
 * only when the network is available. onPreExecute may show a progress dialog; doInBackground
 * posts, reformats and caches the reply; onPostExecute dismisses the dialog and sends the result
 * as the message object. Because an AsyncTask can execute once, each instance serves a single
 * request.
 */
package cn.zallelio.communityhospital.api;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.R;
import cn.zallelio.communityhospital.until.AppConfig;
import cn.zallelio.communityhospital.until.CodeFormatter;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public final class RequestTask
  extends AsyncTask<Object, Object, Object>
{
  private Context context;
  private Handler handler;
  private ProgressDialog progressDialog;
  private List<BasicNameValuePair> params;
  private boolean showProgress = false;
  private int what;

  public final RequestTask startRequest(Context context, int what, String method, String action, List<BasicNameValuePair> params, boolean showProgress, String cacheKey, Handler handler)
  {
    // method and action fill the two placeholders of AppConfig.urlFormat in that order.
    String url = String.format(AppConfig.urlFormat, new Object[] { method, action });
    this.showProgress = showProgress;
    this.handler = handler;
    this.context = context;
    this.params = params;
    this.what = what;
    // The dialog is rebuilt only when missing or tied to a different context, so a reused context
    // keeps its dialog.
    if ((this.progressDialog == null) || (this.progressDialog.getContext() != context)) {
      this.progressDialog = new ProgressDialog(context, R.style.progress_dialog);
      this.progressDialog.setCanceledOnTouchOutside(false);
      this.progressDialog.setCancelable(true);
      this.progressDialog.setMessage(context.getText(R.string.login_loading));
    }
    if (MultipartUploader.isNetworkAvailable(context))
      execute(new String[] { url, cacheKey });
    else {
      // Without a network the handler still gets a message with the same what and a null object,
      // so handlers must treat null as a failed request.
      handler.sendMessage(Message.obtain(handler, what, null));
      Toast.makeText(context, R.string.msg_network_error, Toast.LENGTH_SHORT).show();
    }
    return null;
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    // These are the two strings passed to execute: index 0 is the URL and index 1 the cache key.
    String[] p = (String[])params;
    String ret = MultipartUploader.post(this.params, p[0]);
    StringUtils.logValue(ret);
    if (!StringUtils.isEmpty(ret)) {
      // Every '.' in the reply becomes '/' before CodeFormatter.format, and the cache and the
      // handler both get this transformed text, not the raw reply.
      ret = CodeFormatter.format(ret.replace('.', '/'));

      // Only non-empty replies are written, so an empty reply leaves nothing cached under that key
      // from this call.
      StringUtils.writeCache(this.context, p[1], ret);
    }
    StringUtils.logValue(ret);
    return ret;
  }

  @Override
  protected final void onPostExecute(Object result)
  {
    String txtResult = (String)result;
    try
    {
      // Dismissing can throw IllegalArgumentException once the dialog's window is gone; it is
      // ignored so the message below is still sent.
      if ((this.progressDialog != null) && (this.progressDialog.isShowing())) {
        this.progressDialog.dismiss();
      }
    } catch (IllegalArgumentException localIllegalArgumentException)
    {
    }
    this.handler.sendMessage(Message.obtain(this.handler, this.what, txtResult));
  }

  @Override
  protected final void onPreExecute()
  {
    // Runs on the UI thread before doInBackground, so the dialog is visible for the whole request
    // when requested.
    if (this.showProgress)
      this.progressDialog.show();
  }
}
