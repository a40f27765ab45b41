/*
 * Click handler tied to a button id. For send_message it copies the edit text into the activity's
 * answer, marks it as text (answerType 1, fileType -1), and calls requestSendMsg only when the
 * text is non-empty; other ids do nothing.
 */
package cn.zallelio.communityhospital.chat;

import android.view.View;

import cn.zallelio.communityhospital.R;

class ClickListener implements View.OnClickListener {
	final ChatCompositeActivity activity;
	
	int btnId; 

	public ClickListener(final ChatCompositeActivity activity, int btnId) {
		this.activity = activity;
		this.btnId = btnId;
	}
		 		         
	@Override
	public void onClick(View v) {
		switch(btnId){
		
		case R.id.send_message:
			activity.answer = activity.chat_edit.getText().toString();
			activity.answerType = 1;
			activity.fileType = -1;
			System.out.println("send message btn : " +activity.answer);
			if(!activity.answer.equals("")){
				activity.requestSendMsg();				
			}
			
			break;		
			
		default:
			break;
		}
		
		

	}
}
