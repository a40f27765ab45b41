// Part of the hospital API stand-in: questions, replies and chat messages.
package standin;

final class ConsultCalls {
	static void register(HospitalServer s) {
	}
}
