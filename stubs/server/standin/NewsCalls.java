// Part of the hospital API stand-in: notices, activities, news, health articles, diseases and comments.
package standin;

final class NewsCalls {
	static void register(HospitalServer s) {
	}
}
