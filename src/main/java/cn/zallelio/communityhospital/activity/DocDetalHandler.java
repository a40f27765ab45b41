/*
 * Fills the doctor detail screen from the JSON text in a message with code 1. It parses the
 * doctor, writes its fields into the text views and loads the avatar. It then shows either the
 * schedule list or the intro view, shows or hides the next-time section, dims the icons of
 * services that are off, and appends the parsed ThkItem list with a combined comment count. Empty
 * text instead opens a confirm dialog: confirm refetches through DocReloadCallback and cancel
 * closes the screen through FinishCallback. Other message codes are ignored.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import cn.zallelio.communityhospital.api.DoctorDetailApi;
import cn.zallelio.communityhospital.data.ThkItem;
import cn.zallelio.communityhospital.until.ImageLoader;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.List;

import cn.zallelio.communityhospital.R;

final class DocDetalHandler extends Handler
{

    final DocDetalActivity activity;

    DocDetalHandler(DocDetalActivity docdetalactivity1)
    {
        super();
        activity = docdetalactivity1;
    }

    public final void handleMessage(Message message)
    {
        switch(message.what)
        {
        case 1: // '\001'
            if(!StringUtils.isEmpty((String)message.obj))
            {
                // Replaces activity.doctor, which the button listeners on this screen read when
                // clicked.
                activity.doctor = DoctorDetailApi.parseDoctorDetail((String)message.obj);
                activity.nameView.setText(activity.doctor.getYuyue_num());
                activity.levelView.setText(activity.doctor.getDoctor_name());
                activity.deptView.setText((new StringBuilder(String.valueOf(activity.doctor.getAmt()))).append("元").toString());
                activity.commentView.setText(activity.doctor.getAmt());
                // An empty expert text shows a fixed placeholder saying there is no expertise
                // information yet.
                if(!TextUtils.isEmpty(activity.doctor.getExpert()))
                    activity.moreView.setText(activity.doctor.getExpert());
                else
                    activity.moreView.setText("暂无医生擅长信息");
                activity.feeView.setText(StringUtils.formatZcid(activity.doctor.getZcid()));
                ImageLoader.display(activity.self, activity.doctor.getImage(), activity.avatarView);
                activity.scheduleItems = DoctorDetailApi.parseSchedules((String)message.obj);
                // The intro view is hidden when at least one schedule was parsed and shown
                // otherwise. ticketAdapter is notified in both cases.
                if(activity.scheduleItems != null && activity.scheduleItems.size() > 0)
                    activity.introView.setVisibility(View.GONE);
                else
                    activity.introView.setVisibility(View.VISIBLE);
                activity.ticketAdapter.notifyDataSetChanged();
                // A non-empty next_time shows scheduleLayout and friend_layout and puts the text
                // in fullNoticeView. Otherwise both layouts are hidden.
                if(!StringUtils.isEmpty(activity.doctor.getNext_time()))
                {
                    activity.scheduleLayout.setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.friend_layout).setVisibility(View.VISIBLE);
                    activity.fullNoticeView.setText(activity.doctor.getNext_time());
                } else
                {
                    activity.scheduleLayout.setVisibility(View.GONE);
                    activity.findViewById(R.id.friend_layout).setVisibility(View.GONE);
                }
                activity.deptView.requestFocus();
                // dim the icons of services the doctor does not offer
                if(!activity.doctor.getAsk().equals("1"))
                {
                    ImageView imageview2 = (ImageView)activity.findViewById(R.id.zx_img);
                    imageview2.setImageResource(R.drawable.bl_zx_off);
                }
                if(!activity.doctor.getSch().equals("1"))
                {
                    ImageView imageview1 = (ImageView)activity.findViewById(R.id.jh_img);
                    imageview1.setImageResource(R.drawable.bl_jh_off);
                }
                if(!activity.doctor.getVip().equals("1"))
                {
                    ImageView imageview = (ImageView)activity.findViewById(R.id.siren_img);
                    imageview.setImageResource(R.drawable.bl_siren_off);
                }
                if(!StringUtils.isEmpty((String)message.obj))
                {
                    List<ThkItem> list = activity.ticketList;
                    // Appends to ticketList, which is never cleared here, so a later fetch adds to
                    // what is already listed.
                    list.addAll(DoctorDetailApi.parseThkList((String)message.obj));
                    // With entries present, the count is written and break leaves the switch, so
                    // the fallback views below are set only for an empty list.
                    if(activity.ticketList != null && activity.ticketList.size() > 0)
                    {
                        activity.scheduleAdapter.notifyDataSetChanged();
                        // Sum of exper_num and thks_num, skipping empty ones. For example, "3" and
                        // "5" give "8 条评论". If a value is not numeric, parseInt throws and the sum
                        // stays at what was reached, so "3" with "x" shows 3.
                        int i = 0;
                        try {
                            if (!StringUtils.isEmpty(activity.doctor.getExper_num())) {
                                i = 0 + Integer.parseInt(activity.doctor.getExper_num());
                            }
                            if (!StringUtils.isEmpty(activity.doctor.getThks_num())) {
                                i += Integer.parseInt(activity.doctor.getThks_num());
                            }
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        activity.priceView.setText((new StringBuilder(String.valueOf(i))).append(" 条评论").toString());
                        break;
                    }
                    // An empty thanks list shows titleView and hides scheduleListView.
                    activity.titleView.setVisibility(View.VISIBLE);
                    activity.scheduleListView.setVisibility(View.GONE);
                }
            } else
            {
                // DocReloadCallback requests the detail again, and FinishCallback closes the
                // activity.
                StringUtils.showConfirmDialog(activity.self, "\u83B7\u53D6\u533B\u751F\u4FE1\u606F\u5931\u8D25\uFF0C\u662F\u5426\u91CD\u65B0\u83B7\u53D6", "\u63D0\u793A", "\u786E\u5B9A", "\u53D6\u6D88", new DocReloadCallback(this), new FinishCallback(this));
            }
            break;

        default:
            break;
        }
    }
}
