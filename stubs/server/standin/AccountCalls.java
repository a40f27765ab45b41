// Part of the hospital API stand-in: log-in, registration, passwords, points and the pay password.
package standin;

final class AccountCalls {
	static void register(HospitalServer s) {
	}
}
