/*
 * Mutable pair of strings set and read through getters and setters, with nothing derived or
 * checked.
 */
package cn.zallelio.communityhospital.data;

public class DiquItem {
	private String diqu_id;
	private String diqu_name;

	public String getDiqu_id() {
		return diqu_id;
	}
	public String getDiqu_name() {
		return diqu_name;
	}
	public void setDiqu_id(String diqu_id) {
		this.diqu_id = diqu_id;
	}
	public void setDiqu_name(String diqu_name) {
		this.diqu_name = diqu_name;
	}
}
