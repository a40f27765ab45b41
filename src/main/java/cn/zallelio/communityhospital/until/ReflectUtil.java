package cn.zallelio.communityhospital.until;

import java.lang.reflect.Method;

public final class ReflectUtil {

	/** The one-argument setter of a field, "set" and the field name with its first letter raised; null when there is none. */
	public static Method getSetMethod(Class<?> cls, String fieldName) {
		String name = "set" + Character.toUpperCase(fieldName.charAt(0)) + fieldName.substring(1);
		for (Method method : cls.getMethods()) {
			if (method.getName().equals(name) && method.getParameterTypes().length == 1) {
				return method;
			}
		}
		return null;
	}
}
