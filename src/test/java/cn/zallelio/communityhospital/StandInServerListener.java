package cn.zallelio.communityhospital;

import org.junit.runner.Description;
import org.junit.runner.Result;
import org.junit.runner.notification.RunListener;

import standin.HospitalServer;

/** Starts the hospital API stand-in before the tests and stops it after them. */
public class StandInServerListener extends RunListener {
	@Override
	public void testRunStarted(Description description) throws Exception {
		HospitalServer.start(HospitalServer.PORT);
	}

	@Override
	public void testRunFinished(Result result) {
		HospitalServer.get().stop();
	}
}
