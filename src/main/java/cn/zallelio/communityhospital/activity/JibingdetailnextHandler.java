/*
 * Fills the six section views of JibingdetailnextActivity from a detail response posted with what
 * 0. The JSON needs a positive status and a non-null data object. The activity's type string then
 * picks which headings go into the first, third and fifth views, and which data fields go into the
 * second, fourth and sixth. Those fields are rendered as HTML through Html.fromHtml. Types that
 * use fewer sections hide the unused views.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

final class JibingdetailnextHandler extends Handler {
	final JibingdetailnextActivity activity;

	JibingdetailnextHandler(JibingdetailnextActivity paramJibingdetailnextActivity) {
		this.activity = paramJibingdetailnextActivity;
	}

	public final void handleMessage(Message paramMessage) {
		switch (paramMessage.what) {
		case 0:
			if (paramMessage.obj == null)
				break;
			try {
				JSONObject localJSONObject1 = new JSONObject(
						(String) paramMessage.obj);
				// A status of 0 or below, or a missing or null data entry, leaves every view as it
				// was, and no error is shown.
				if (localJSONObject1.getInt("status") <= 0
						|| localJSONObject1.isNull("data"))
					break;
				JSONObject localJSONObject2 = localJSONObject1
						.getJSONObject("data");
				// type must be non-null here, because only JSONException is caught and a null type
				// would throw out of handleMessage. A type outside "0" to "4" sets nothing.
				if (this.activity.type.equals("0")) {
					this.activity.firstSectionView.setText("简介");
					// For type 0 the intro text comes from the launching intent's content extra,
					// not from the response.
					this.activity.secondSectionView
							.setText(this.activity.getIntent().getStringExtra(
									"content"));
					this.activity.thirdSectionView.setText("原因");
					// Each optional field is checked with isNull, so a missing or null key leaves
					// that view's existing text instead of throwing.
					if (!localJSONObject2.isNull("cause"))
						this.activity.fourthSectionView
								.setText(Html
										.fromHtml(localJSONObject2
												.getString("cause")));
					this.activity.fifthSectionView.setText("症状");
					if (!localJSONObject2.isNull("symptom"))
						this.activity.sixthSectionView
								.setText(Html
										.fromHtml(localJSONObject2
												.getString("symptom")));
					break;
				}
				if (this.activity.type.equals("1")) {
					this.activity.firstSectionView.setText("挂号科室");
					if (!localJSONObject2.isNull("guahao_dep"))
						this.activity.secondSectionView
								.setText(Html
										.fromHtml(localJSONObject2
												.getString("guahao_dep")));
					this.activity.thirdSectionView.setText("注意事项");
					if (!localJSONObject2.isNull("notice"))
						this.activity.fourthSectionView
								.setText(Html
										.fromHtml(localJSONObject2
												.getString("notice")));
					this.activity.fifthSectionView.setText("特色专科");
					if (!localJSONObject2.isNull("type_dep"))
						this.activity.sixthSectionView
								.setText(Html
										.fromHtml(localJSONObject2
												.getString("type_dep")));
					break;
				}
				if (this.activity.type.equals("2")) {
					this.activity.firstSectionView
							.setText("诊断，鉴别");
					if (!localJSONObject2.isNull("diagnosis"))
						this.activity.secondSectionView
								.setText(Html
										.fromHtml(localJSONObject2
												.getString("diagnosis")));
					// Type "2" only uses the first pair of views.
					this.activity.thirdSectionView.setVisibility(View.GONE);
					this.activity.fourthSectionView.setVisibility(View.GONE);
					this.activity.fifthSectionView.setVisibility(View.GONE);
					this.activity.sixthSectionView.setVisibility(View.GONE);
					break;
				}
				if (this.activity.type.equals("3")) {
					this.activity.firstSectionView.setText("中医治疗");
					if (!localJSONObject2.isNull("chinese_treat")) {
						this.activity.secondSectionView
								.setText(Html
										.fromHtml(localJSONObject2.getString("chinese_treat")));
					}
					this.activity.thirdSectionView.setText("西医治疗");
					if (!localJSONObject2.isNull("modern_trad")) {
						this.activity.fourthSectionView.setText(Html
								.fromHtml(localJSONObject2.getString("modern_trad")));
					}
					
					// This handler never sets a view back to VISIBLE, so a hidden section stays
					// hidden for any later message to the same activity.
					this.activity.fifthSectionView.setVisibility(View.GONE);
					this.activity.sixthSectionView.setVisibility(View.GONE);
				}else{
					if (this.activity.type.equals("4")) {
						this.activity.firstSectionView.setText("预防方案");
						if (!localJSONObject2.isNull("prevent")) {
							this.activity.secondSectionView
									.setText(Html
											.fromHtml(localJSONObject2.getString("prevent")));
						}
						this.activity.thirdSectionView.setText("护理");
						if (!localJSONObject2.isNull("nurse")) {
							this.activity.fourthSectionView.setText(Html
									.fromHtml(localJSONObject2.getString("nurse")));
						}
						
						this.activity.fifthSectionView.setVisibility(View.GONE);
						this.activity.sixthSectionView.setVisibility(View.GONE);
					}
				}
			} catch (JSONException localJSONException) {
				// A value of the wrong type, such as a data entry that is not an object, ends up
				// here; setText calls already made in the branch stay applied.
				localJSONException.printStackTrace();
			}
			break;
		default:
			break;
		}
	}
}
