// Part of the hospital API stand-in: the home screen's calls (start area).
package standin;

final class StartCalls {
	static void register(HospitalServer s) {
	}
}
