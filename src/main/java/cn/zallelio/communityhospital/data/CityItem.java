package cn.zallelio.communityhospital.data;

/**
 * A city of the city picker, or an area level of the area picker. unit_num is the count of its
 * hospitals.
 */
public class CityItem {
	private String city_id;
	private String city_name;
	private String unit_num;

	public String getCity_id() {
		return city_id;
	}

	public String getCity_name() {
		return city_name;
	}

	public String getUnit_num() {
		return unit_num;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public void setUnit_num(String unit_num) {
		this.unit_num = unit_num;
	}
}
