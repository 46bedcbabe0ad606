package com.renrobex.HomeGuard;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Loads the JNI class and the server stand-in once, outside Robolectric's sandboxes: a native
 * library binds to one class loader, and the server's ports can be bound only once. umeng's
 * classes lack the stack map frames the JVM's verifier asks for; instrumenting them adds those.
 */
public class HomeGuardTestRunner extends RobolectricTestRunner {
	public HomeGuardTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquireClass("com.renrobex.HomeGuard.utils.VideoPlayerDecode")
				.doNotAcquirePackage("server")
				.addInstrumentedPackage("com.umeng")
				.build();
	}
}
