/*
 * Handles the reply button on the ask detail screen. Empty input only raises a short toast.
 * Otherwise the text is copied into the activity's content field and a doReply request is posted,
 * and its answer goes to the activity's handler.
 */
package cn.zallelio.communityhospital.activity;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import cn.zallelio.communityhospital.api.ApiClient;
import cn.zallelio.communityhospital.until.PrefsHelper;
import cn.zallelio.communityhospital.until.StringUtils;

final class AskReplyClickListener implements View.OnClickListener {
    final AskDetailActivity activity;

    AskReplyClickListener(AskDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isEmpty(this.activity.inputView.getText().toString())) {
            Toast.makeText(this.activity.self, "请输入回复内容", Toast.LENGTH_SHORT).show();
        } else {
            this.activity.content = this.activity.inputView.getText()
                    .toString();
            Map params = new HashMap();
            // The sender id comes from preferences under f_id, the same key LoginHandler writes
            // after a successful login.
            params.put("f_id", new PrefsHelper(this.activity.self).getString("f_id"));
            params.put("ask_id", this.activity.askId);
            params.put("type", "1");
            params.put("class", "1");
            params.put("content", this.activity.content);
            // The reply is sent as action doReply on module ask. The arguments 1 and true are
            // passed through to ApiClient unchanged.
            ApiClient.sendRequestWithParams(this.activity.self,
                    params, "doReply", "ask", 1, true,
                    this.activity.handler);
        }
    }
}
