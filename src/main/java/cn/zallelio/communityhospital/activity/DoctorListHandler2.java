/*
 * Receives network replies for the doctor filter screen and, by message code, parses the reply
 * string in obj into the activity's lists and refreshes the matching adapters. Code 1 fills areas
 * and hospitals, 2 refills hospitals, 4 fills hospitals alone, 5 fills units and the first unit's
 * categories, and 6 refills categories for the current sortOrder. For codes 1, 4 and 5, an empty
 * reply opens a confirm dialog built from a Retry and a Finish callback, which reach the activity
 * through this handler's field.
 */
package cn.zallelio.communityhospital.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.zallelio.communityhospital.api.DepartmentApi;
import cn.zallelio.communityhospital.api.HospitalApi;
import cn.zallelio.communityhospital.data.CatItem;
import cn.zallelio.communityhospital.until.StringUtils;

import java.util.ArrayList;

final class DoctorListHandler2 extends Handler
{
  /**
   * This field is package-visible so the dialog callbacks can reach the activity through the
   * handler.
   */
  final DoctorListChooiceBaseActivity activity;

  DoctorListHandler2(DoctorListChooiceBaseActivity paramDoctorListChooiceBaseActivity)
  {
    this.activity = paramDoctorListChooiceBaseActivity;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
    switch (paramMessage.what)
    {
    // Case 1 loads areas and hospitals. An empty reply disables the filter bar and offers retry or
    // closing the screen.
    case 1:
      if (!StringUtils.isEmpty((String)paramMessage.obj))
      {
        this.activity.areaItems = HospitalApi.parseAreas((String)paramMessage.obj);
        // The hospital list is filtered by selectedHospitalId, which AreaClickListener sets to the
        // chosen area's id.
        this.activity.hospitalItems = HospitalApi.parseHospitalsInList((String)paramMessage.obj, this.activity.selectedHospitalId);
        this.activity.loadDisplayMetrics();
        this.activity.hospitalLoader.notifyDataSetChanged();
        this.activity.hospitalAdapter.notifyDataSetChanged();
        break;
      }
      this.activity.filterBar.setEnabled(false);
      StringUtils.showConfirmDialog(this.activity.mContext, "获取医院列表失败，是否重新获取", "提示", "确定", "取消", new RetryListCallback(this), new FinishCallback3(this));
      break;
    case 2:
      if (!StringUtils.isEmpty((String)paramMessage.obj))
      {
        // An empty reply here keeps the previous hospital list and shows no prompt.
        this.activity.hospitalItems = HospitalApi.parseHospitalsInList((String)paramMessage.obj, this.activity.selectedHospitalId);
        this.activity.hospitalAdapter.notifyDataSetChanged();
      }
      break;
    case 4:
      if (!StringUtils.isEmpty((String)paramMessage.obj))
      {
        // Here the list is parsed without an area id, and hospitalLoader is not refreshed.
        this.activity.hospitalItems = HospitalApi.parseHospitals((String)paramMessage.obj);
        this.activity.loadDisplayMetrics();
        this.activity.hospitalAdapter.notifyDataSetChanged();
        break;
      }
      this.activity.filterBar.setEnabled(false);
      StringUtils.showConfirmDialog(this.activity.mContext, "获取医院列表失败，是否重新获取", "提示", "确定", "取消", new RetryHospitalCallback(this), new FinishCallbackTwo(this));
      break;
    case 5:
      if (!StringUtils.isEmpty((String)paramMessage.obj))
      {
        this.activity.unitItems = DepartmentApi.parseUnits((String)paramMessage.obj);
        if ((this.activity.unitItems != null) && (this.activity.unitItems.size() > 0))
        {
          // the unit bar is only shown when there is more than one unit
          if (this.activity.unitItems.size() > 1)
          {
            this.activity.updateUnitGridWidth();
            this.activity.categoryScroll.setVisibility(View.VISIBLE);
            this.activity.unitAdapter.notifyDataSetChanged();
          }
          else
          {
            this.activity.categoryScroll.setVisibility(View.GONE);
          }
          // The first unit's class_id becomes sortOrder, which both this case and case 6 use when
          // parsing categories.
          this.activity.sortOrder = this.activity.unitItems.get(0).getClass_id();
          this.activity.catItems = new ArrayList<>();
          this.activity.catItems = DepartmentApi.parseCatsTrueNo((String)paramMessage.obj, this.activity.sortOrder);
          CatItem localCatItem = new CatItem();
          localCatItem.setCat_name("全部");
          localCatItem.setTrue_cat_no("");
          // A "全部" entry with an empty true_cat_no goes to index 0, so picking it sets an empty
          // category number. CatItemSelectListener reads catItems by these same positions.
          this.activity.catItems.add(0, localCatItem);
          this.activity.categoryAdapter.setCats(this.activity.catItems);
          this.activity.categoryAdapter.notifyDataSetChanged();
          break;
        }
        // A reply with no units hides the category bar and leaves catItems unchanged.
        this.activity.categoryScroll.setVisibility(View.GONE);
        break;
      }
      // Unlike cases 1 and 4, the filter bar stays enabled while this prompt is shown.
      StringUtils.showConfirmDialog(this.activity.mContext, "获取医院科室列表失败，是否重新获取", "提示", "确定", "取消", new RetryDepListCallback(this), new FinishCallbackThree(this));
      break;
    case 6:
      if (!StringUtils.isEmpty((String)paramMessage.obj))
      {
        // Rebuilds the categories for the sortOrder already chosen and adds the same leading "全部"
        // entry as case 5.
        this.activity.catItems = DepartmentApi.parseCatsTrueNo((String)paramMessage.obj, this.activity.sortOrder);
        CatItem localCatItem = new CatItem();
        localCatItem.setCat_name("全部");
        localCatItem.setTrue_cat_no("");
        this.activity.catItems.add(0, localCatItem);
        this.activity.categoryAdapter.setCats(this.activity.catItems);
        this.activity.categoryAdapter.notifyDataSetChanged();
      }
      break;
    default:
      break;
    }
  }
}
