/*
 * Captures List<ProvinceCityItem> as a runtime type so Gson can parse province-city arrays.
 */
package cn.zallelio.communityhospital.api;

import cn.zallelio.communityhospital.data.ProvinceCityItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ProvinceCityTypeToken extends TypeToken<List<ProvinceCityItem>>{
	ProvinceCityTypeToken(){
		
	}
}
