/*
 * Captures List<DoctorItem> as a runtime type so Gson can parse doctor arrays.
 */
package cn.zallelio.communityhospital.api;

import cn.zallelio.communityhospital.data.DoctorItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class DoctorListTypeToken extends TypeToken<List<DoctorItem>> {
	DoctorListTypeToken() {
	}
}
