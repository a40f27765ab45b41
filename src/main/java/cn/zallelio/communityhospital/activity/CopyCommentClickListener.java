/*
 * Closes the row action popup, copies the comment of the last tapped row to the clipboard, then
 * confirms with a toast.
 */
package cn.zallelio.communityhospital.activity;

import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

class CopyCommentClickListener implements android.view.View.OnClickListener {

	final PingLunListActivity activity;

	CopyCommentClickListener(PingLunListActivity activity) {
		this.activity = activity;
	}
	 
	@Override
	public void onClick(View v) {
		activity.inputPopup.dismiss();
		ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(PingLunListActivity.CLIPBOARD_SERVICE);  
		// scrollOffset holds the row position stored by PingLunItemClickListener, so this copies
		// that row's content.
		clipboard.setText(activity.commentList.get(activity.scrollOffset).getContent());  
		Toast.makeText(activity.self, "内容已复制", Toast.LENGTH_SHORT).show(); 
	}
}
