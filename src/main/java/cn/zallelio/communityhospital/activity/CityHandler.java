/*
 * Handles the city-list answer on the UI thread. Message code 1 carries the response text, which
 * is parsed into the activity's city list before the adapter is refreshed. An empty response
 * instead opens a two-button confirm dialog whose listeners both receive this handler.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;

import cn.zallelio.communityhospital.api.CityApi;
import cn.zallelio.communityhospital.data.CityItem;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;

final class CityHandler extends Handler {
  final CityActivity activity;

  CityHandler(CityActivity activity){
    this.activity = activity;
  }

  @Override
  public final void handleMessage(Message message){
    switch(message.what){
    case 1:
      if (StringUtils.isEmpty((String)message.obj)){
        StringUtils.showConfirmDialog(activity.context, "\u83b7\u53d6\u57ce\u5e02\u5931\u8d25\uff0c\u662f\u5426\u91cd\u65b0\u83b7\u53d6", "\u63d0\u793a", "\u786e\u5b9a", "\u53d6\u6d88", new ZixunConfirmListener(this), new ZixunFinishListener(this));
    	break;
      }

      activity.cities = CityApi.parseCityList((String)message.obj);
      // A failed parse is replaced by an empty list, so activity.cities stays non-null after
      // parsing.
      if (activity.cities == null) activity.cities = new ArrayList<CityItem>();

      activity.adapter.notifyDataSetChanged();
    }
  }
}
