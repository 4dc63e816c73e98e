/*
 * Calls the builder, property tester and handler from a plain main method, with a dynamic-proxy
 * project standing where a workspace project would be. A one-command project description naming
 * ClasspathBuilder.BUILDER_ID sits in a one-element array that the proxy both returns and
 * replaces, so a description the handler stores with setDescription is the one read back
 * afterwards. The builder reaches the proxy through a BuildConfiguration set by reflection before
 * build runs. The platform is then marked initialized by reflection before the tester is asked,
 * the handler runs and the tester is asked again, so the two answers bracket the handler's change.
 */
package unnamed;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.Collections;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.EvaluationContext;
import org.eclipse.core.internal.events.InternalBuilder;
import org.eclipse.core.internal.resources.BuildConfiguration;
import org.eclipse.core.internal.resources.ProjectDescription;
import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.internal.runtime.InternalPlatform;

/**
 * Does the host's part for the plug-in's classes where Eclipse can't run: hands the builder a
 * project (a folder, given or made, whose build runs the builder) and runs a full build, then asks
 * the property tester, runs the handler and asks the tester again.
 */
public class EclipseHostExample {

	/**
	 * With no argument a new temporary directory is made, and nothing here deletes it afterwards.
	 */
	public static void main(String[] args) throws Exception {
		File folder = args.length > 0 ? new File(args[0]) : Files.createTempDirectory("project").toFile();
		// An array rather than a plain local, because the lambda below may only capture
		// effectively final variables yet must be able to replace the description.
		IProjectDescription[] description = { new ProjectDescription() };
		ICommand command = description[0].newCommand();
		command.setBuilderName(ClasspathBuilder.BUILDER_ID);
		description[0].setBuildSpec(new ICommand[] { command });
		// Only the methods named in the switch are answered; any other IProject call throws
		// UnsupportedOperationException with the method's name, which the build's catch prints.
		IProject project = (IProject) Proxy.newProxyInstance(IProject.class.getClassLoader(),
				new Class<?>[] { IProject.class }, (proxy, method, arguments) -> {
					switch (method.getName()) {
						case "getLocation": return new Path(folder.getAbsolutePath());
						case "getDescription": return description[0];
						case "setDescription": description[0] = (IProjectDescription) arguments[0]; return null;
						case "toString": return folder.toString();
						// Identity hash code and reference equality keep hashCode consistent with
						// equals for the proxy.
						case "hashCode": return System.identityHashCode(proxy);
						case "equals": return proxy == arguments[0];
						default: throw new UnsupportedOperationException(method.getName());
					}
				});

		ClasspathBuilder builder = new ClasspathBuilder();
		// setBuildConfig is not public on InternalBuilder, so it is looked up and opened by
		// reflection; it has to run before build so the builder's configuration already wraps the
		// proxy project.
		Method setBuildConfig = InternalBuilder.class.getDeclaredMethod("setBuildConfig",
				org.eclipse.core.resources.IBuildConfiguration.class);
		setBuildConfig.setAccessible(true);
		setBuildConfig.invoke(builder, new BuildConfiguration(project));
		try {
			// A null progress monitor; any exception is printed rather than thrown, so the tester
			// and handler below still run after a failed build.
			builder.build(IncrementalProjectBuilder.FULL_BUILD, Collections.emptyMap(), null);
			System.out.println("full build of " + project + ": done");
		} catch (Exception e) {
			System.out.println("full build of " + project + ": " + e);
		}

		// the runtime's adapter manager answers once the platform is started; outside OSGi, mark it so
		Field initialized = InternalPlatform.class.getDeclaredField("initialized");
		initialized.setAccessible(true);
		// Set on the platform's default instance, and only after the build, so the build runs with
		// the platform still unmarked.
		initialized.set(InternalPlatform.getDefault(), true);
		ProjectPropertyTester tester = new ProjectPropertyTester();
		String property = ""; // the property plugin.xml names: hidden in the code, so empty there too
		// The proxy project is the receiver, with no arguments and a null expected value.
		System.out.println("tester: " + tester.test(project, property, new Object[0], null));
		// The event has no command and no trigger; its evaluation context's default variable is a
		// one-element list holding the proxy, which is what a selection-driven handler reads.
		new RemoveBuilderHandler().execute(new ExecutionEvent(null, Collections.emptyMap(), null,
				new EvaluationContext(null, Collections.singletonList(project))));
		// Goes through the proxy's getDescription, so it shows the description the handler stored
		// if it replaced it.
		System.out.println("handler: builders left " + project.getDescription().getBuildSpec().length);
		System.out.println("tester: " + tester.test(project, property, new Object[0], null));
	}
}
