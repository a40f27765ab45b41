/*
 * Carries the generic type List<UserYuYueItem> at run time, so Gson can deserialize a whole JSON
 * array into that list.
 */
package cn.zallelio.communityhospital.api;

import cn.zallelio.communityhospital.data.UserYuYueItem;

import com.google.gson.reflect.TypeToken;

import java.util.List;

final class UserYuYueListType extends TypeToken<List<UserYuYueItem>> {
    UserYuYueListType() {
    }
}
