// Part of the hospital API stand-in: hospitals, cities, regions and departments.
package standin;

final class HospitalCalls {
	static void register(HospitalServer s) {
	}
}
