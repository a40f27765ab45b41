/*
 * Mutable record of four strings named in camelCase, unlike the underscore names of the other
 * classes here, with plain getters and setters.
 */
package cn.zallelio.communityhospital.data;

public class KeShiItem {

	private String catId;
	private String catName;
	private String catNo;
	/**
	 * Only stored; no lookup or check ties it to any catId.
	 */
	private String parentId;

	public String getCatId() {
		return catId;
	}

	public String getCatName() {
		return catName;
	}

	public String getCatNo() {
		return catNo;
	}

	public String getParentId() {
		return parentId;
	}

	public void setCatId(String catId) {
		this.catId = catId;
	}

	public void setCatName(String catName) {
		this.catName = catName;
	}

	public void setCatNo(String catNo) {
		this.catNo = catNo;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

}
