/*
 * Carries one plan as string fields about the plan, its doctor and its organisation, plus a list
 * of TaskItem entries. The fields are package-private, so code in the same package may read them
 * directly. The getters return fields unchanged, except the task list, which is created on first
 * access.
 */
package cn.zallelio.communityhospital.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PatientPlanItem implements Serializable{
	
	/**
	 * Fixed stream version; altering it makes plans serialized earlier unreadable.
	 */
	private static final long serialVersionUID = 7473762839847371L;
	
	String doctorId;
	String doctorName;
	String orgName;
	String orgUnitName;
	String planDate;
	String planEndDate;
	String planId;
	String planPeriod;
	String planStatus;
	String planTitle;
	String schemeId;
	String schemeName;
	/**
	 * Can still be null when read directly as a field; only getTaskList guarantees a non-null
	 * list.
	 */
	List<TaskItem> taskList;

	public String getDoctorId() {
		return doctorId;
	}
	public String getDoctorName() {
		return doctorName;
	}
	public String getOrgName() {
		return orgName;
	}
	public String getOrgUnitName() {
		return orgUnitName;
	}
	public String getPlanDate() {
		return planDate;
	}
	public String getPlanEndDate() {
		return planEndDate;
	}
	public String getPlanId() {
		return planId;
	}
	public String getPlanPeriod() {
		return planPeriod;
	}
	public String getPlanStatus() {
		return planStatus;
	}
	public String getPlanTitle() {
		return planTitle;
	}
	public String getSchemeId() {
		return schemeId;
	}
	public String getSchemeName() {
		return schemeName;
	}
	/**
	 * Lazily creates an empty ArrayList when none is set, so callers may add tasks straight to the
	 * returned list. Repeated calls return the same list object until setTaskList replaces it.
	 */
	public List<TaskItem> getTaskList() {
		if(taskList == null)
			taskList = new ArrayList<TaskItem>();
		return taskList;
	}
	public void setDoctorId(String doctorId) {
		this.doctorId = doctorId;
	}
	public void setDoctorName(String doctorName) {
		this.doctorName = doctorName;
	}
	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}
	public void setOrgUnitName(String orgUnitName) {
		this.orgUnitName = orgUnitName;
	}
	public void setPlanDate(String planDate) {
		this.planDate = planDate;
	}
	public void setPlanEndDate(String planEndDate) {
		this.planEndDate = planEndDate;
	}
	public void setPlanId(String planId) {
		this.planId = planId;
	}
	public void setPlanPeriod(String planPeriod) {
		this.planPeriod = planPeriod;
	}
	public void setPlanStatus(String planStatus) {
		this.planStatus = planStatus;
	}
	public void setPlanTitle(String planTitle) {
		this.planTitle = planTitle;
	}
	public void setSchemeId(String schemeId) {
		this.schemeId = schemeId;
	}
	public void setSchemeName(String schemeName) {
		this.schemeName = schemeName;
	}
	/**
	 * Stores the given reference as is; null is allowed, and the next getTaskList call then
	 * installs a fresh empty list.
	 */
	public void setTaskList(List<TaskItem> taskList) {
		this.taskList = taskList;
	}

	

}
