// Part of the hospital API stand-in: doctor lists, doctor pages, follows and private doctors.
package standin;

final class DoctorCalls {
	static void register(HospitalServer s) {
	}
}
