/*
 * The host's part of process start that Robolectric leaves out by default: the manifest's content providers are
 * installed before Application.onCreate, as Android does. Host and the tests run through this runner.
 */
package host;

import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

public class HostRunner extends RobolectricTestRunner {
  public HostRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
  }

  @Override
  protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
    Object env = ((AndroidSandbox) sandbox).getTestEnvironment();
    env.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(env, true);
    super.beforeTest(sandbox, method, bootstrappedMethod);
  }
}
