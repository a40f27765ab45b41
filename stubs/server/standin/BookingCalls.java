// Part of the hospital API stand-in: schedules, bookings, orders, payment links and reviews.
package standin;

final class BookingCalls {
	static void register(HospitalServer s) {
	}
}
