/*
 * Eclipse command handler that removes one builder from a project's build spec. execute gets the
 * project from the event and copies the current build commands into a list. It then removes each
 * command whose builder name equals the id returned by iiiiiIIiII.iIiiiiiIiI, and writes the
 * shorter spec back.
 */
package unnamed;

import com.allatori.iiiiiIIiII;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.IHandler;
import org.eclipse.core.resources.ICommand;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.runtime.CoreException;

public class RemoveBuilderHandler extends AbstractHandler implements IHandler {

	public Object execute(ExecutionEvent event) throws ExecutionException {

		IProject project;

		// If no project is found, nothing changes and null is returned.
		if ((project = ProjectUtils.getProject(event)) != null)
		{

			try
			{
				IProjectDescription description = project.getDescription();
				List builders = new ArrayList();

				((List)builders).addAll(Arrays.asList(description.getBuildSpec()));
				for (ICommand command : description.getBuildSpec()) {
					if (iiiiiIIiII.iIiiiiiIiI(ProcessAllImagesInFolderUtility.I("")).equals(command.getBuilderName())) {
						((List)builders).remove(command);
					}
				}

				description.setBuildSpec((ICommand[])((List)builders).toArray(new ICommand[((List)builders).size()]));
				// The new spec takes effect only once the description is set back on the project.
				// A CoreException from either call is printed, and the handler still returns null.
				project.setDescription(description, null);
				return null;

			} catch (CoreException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
}
