/*
 * Pairs a list of HealthItem with a time string. Unlike the lazily created lists in AskInfoItem
 * and DoctorItem, getHealthItem returns null until a list is set.
 */
package cn.zallelio.communityhospital.data;

import java.util.List;

public class GetHealthItem {
	private List<HealthItem> healthItem;
	private String time;

	public List<HealthItem> getHealthItem() {
		return healthItem;
	}

	public String getTime() {
		return time;
	}

	public void setHealthItem(List<HealthItem> healthItem) {
		this.healthItem = healthItem;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
