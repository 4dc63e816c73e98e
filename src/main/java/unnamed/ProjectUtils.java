/*
 * Finds the project a command acts on and tells whether that project's build includes the
 * classpath builder. getProject reads the event's application context as an evaluation context,
 * takes its default variable as the selection, and returns its first element as a project, either
 * directly or through adaptation; any other context, selection or element yields null.
 * isApplicable scans the project's build spec for the builder id.
 */
package unnamed;

import java.util.Collection;

import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.expressions.IEvaluationContext;
import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IAdaptable;

/**
 * The project a command runs on: the first element of the selection it was started from.
 */
public final class ProjectUtils {

	public static IProject getProject(ExecutionEvent event) {
		Object context = event.getApplicationContext();
		if (!(context instanceof IEvaluationContext)) {
			return null;
		}
		Object selection = ((IEvaluationContext) context).getDefaultVariable();
		// An empty collection or a selection that is not a collection has no first element, so
		// there is no project.
		if (!(selection instanceof Collection) || ((Collection<?>) selection).isEmpty()) {
			return null;
		}
		Object element = ((Collection<?>) selection).iterator().next();
		if (element instanceof IProject) {
			return (IProject) element;
		}
		if (element instanceof IAdaptable) {
			// The adapter itself may be null when the element has no project.
			return ((IAdaptable) element).getAdapter(IProject.class);
		}
		return null;
	}

	// whether the project's build runs the classpath builder
	public static boolean isApplicable(IProject project) {
		try {
			for (ICommand command : project.getDescription().getBuildSpec()) {
				if (ClasspathBuilder.BUILDER_ID.equals(command.getBuilderName())) {
					return true;
				}
			}
		} catch (CoreException e) {
			// a closed or missing project has no builders
		}
		// Reached when no build command carries the builder id, including a project with an empty
		// build spec.
		return false;
	}

	private ProjectUtils() {
	}
}
