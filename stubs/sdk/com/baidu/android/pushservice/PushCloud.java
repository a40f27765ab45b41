// Stand-in for the server side of Baidu's push service: the hospital's server (its stand-in in
// stubs/server) hands it a message, and it passes the message on to the device that is bound.
// There is one device, the app in its Robolectric host, whose test runner shares this class
// between the server and the app.
package com.baidu.android.pushservice;

import java.util.function.Consumer;

public final class PushCloud {
	private static volatile Consumer<String> device;

	/** The bound device's connection; null once it unbinds. */
	public static void connect(Consumer<String> connection) {
		device = connection;
	}

	/** Passes the message (JSON) to the bound device; with none bound it is dropped. */
	public static void push(String message) {
		Consumer<String> connection = device;
		if (connection != null)
			connection.accept(message);
	}
}
