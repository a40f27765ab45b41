/*
 * Handles the results of collection requests for CollectionActivity on this handler's looper.
 * Message 1 carries the list response: it is parsed into the activity's collections and the
 * adapter is refreshed, or, when the body is empty, a confirm dialog offers to fetch again or
 * finish. Message 2 carries a JSON body whose msg field is shown as a long toast.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.zallelio.communityhospital.api.CollectionApi;
import cn.zallelio.communityhospital.data.CollectionItem;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

final class CollectionHandler extends Handler {
CollectionHandler(CollectionActivity collectionactivity) {
super();
activity = collectionactivity;
}

@Override
public final void handleMessage(Message message) {
switch (message.what) {
case 2:
// An empty body shows nothing, and a missing or malformed msg field only logs the JSONException.
if (!StringUtils.isEmpty((String) message.obj)) try {
String s = (new JSONObject((String) message.obj)).getString("msg");
Toast.makeText(activity.context,
s, Toast.LENGTH_LONG).show();
} catch (JSONException e) {
e.printStackTrace();
}
break;
case 1:
if (!StringUtils.isEmpty((String) message.obj)) {
activity.collections = CollectionApi.parseCollectionList((String) message.obj);
// Parsing can return null. Replacing it with an empty list keeps the adapter's later reads of
// collections from failing.
if (activity.collections == null) activity.collections = new ArrayList<CollectionItem>();
activity.adapter.notifyDataSetChanged();
} else {
StringUtils
.showConfirmDialog(activity.context,
"获取收藏列表，是否重新获取",
"提示",
"确定", "取消",
 new SubmitConfirmListener(this),
 new FinishConfirmListener(this));
}
break;
default:
break;
}
}

final CollectionActivity activity;
}
