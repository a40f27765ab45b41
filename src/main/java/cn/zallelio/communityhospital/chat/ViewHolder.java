/*
 * Caches the views of one chat row so that bindView and its helpers avoid repeated lookups.
 * bindView fills only the fields for the row's own layout (left question or right answer, by
 * message kind) and leaves the rest null.
 */
package cn.zallelio.communityhospital.chat;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

class ViewHolder {
	
	//左边问题
	ImageView headerImage;
	LinearLayout left_content;

	TextView question_detail;
	ImageView question_image;
	LinearLayout question_ll_voice;
	
	TextView question_detail_voice;
	ImageView question_voice_anim_img;
	TextView question_voice_length_text;
	ProgressBar question_ll_voice_Pro;
	ImageView question_ll_voice_fail;
	
	TextView userName;
	TextView sendTime;
	
	//右边回复
	
	LinearLayout answer_ll_text;
	TextView answer_detail;
	ProgressBar answer_ll_text_Pro;
	ImageView answer_ll_text_fail;
	
	
	ProgressBar answerfile_image_uploadPro;
	ImageView answer_detail_image;
	ImageView answer_ll_image_fail;
	
	TextView voice_length_text;
	LinearLayout answer_ll_voice;
	TextView answer_detail_voice;
	ProgressBar answer_ll_voice_Pro;
	ImageView answer_ll_voice_fail;
	
	
	ImageView answer_voice_anim_img;
	/**
	 * Taken from the voice icon's drawable when playback starts and stopped by the reset handler;
	 * left and right rows use separate fields.
	 */
	AnimationDrawable animationLeft;
	AnimationDrawable animationRight;

}
