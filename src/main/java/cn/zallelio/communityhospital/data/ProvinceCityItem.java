package cn.zallelio.communityhospital.data;

import java.util.List;

/**
 * A province with its cities, as Gson reads them from base/getProvinceCity.
 */
public class ProvinceCityItem {
	private String area_name;
	private List<City> city;

	public String getArea_name() {
		return area_name;
	}

	public List<City> getCity() {
		return city;
	}

	/**
	 * A city of the province.
	 */
	public static class City {
		private String area_id;
		private String area_name;

		public String getArea_id() {
			return area_id;
		}

		public String getArea_name() {
			return area_name;
		}
	}
}
