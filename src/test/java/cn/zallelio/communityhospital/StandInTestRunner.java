package cn.zallelio.communityhospital;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, letting a test reach the stand-in server that StandInServerListener started:
 * the sandbox would otherwise load its own copy of the stand-in's classes, where get() is null.
 * Gson goes with them, as the store's rows are Gson objects, and so does the push cloud, which
 * the server hands its messages for the app.
 */
public class StandInTestRunner extends RobolectricTestRunner {
	public StandInTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("standin.").doNotAcquirePackage("com.google.gson.")
				.doNotAcquireClass("com.baidu.android.pushservice.PushCloud").build();
	}
}
