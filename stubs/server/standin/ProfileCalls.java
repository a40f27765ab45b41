// Part of the hospital API stand-in: the user's profile, family members, favourites, feedback and settings.
package standin;

final class ProfileCalls {
	static void register(HospitalServer s) {
	}
}
