/*
 * A PropertyTester that returns true only when two conditions hold: the queried property equals a
 * name computed by static helper calls, and the receiver adapts, through the platform adapter
 * manager, to an IProject that ProjectUtils.isApplicable accepts. Otherwise it returns false.
 */
package unnamed;

import com.allatori.iiIiIIiIii;
import com.allatori.iiiIIIIIII;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.Platform;

public class ProjectPropertyTester extends PropertyTester {

    private static final String propertyName = iiIiIIiIii.iIiiiiiIiI(StringTable.I(""));

    /**
     * See IPropertyTester#test(Object, String, Object[], Object)
     */
    public boolean test(Object aReceiver, String aProperty, Object[] anArgsArray, Object anId) {

        IProject project;

        if (iiiIIIIIII.iIiiiiiIiI(WeakWeakMap.I("")).equals(aProperty)) {
            // The adapter manager returns null when the receiver cannot be adapted, and that case
            // falls through to false.
            project = (IProject) Platform.getAdapterManager().getAdapter(aReceiver, IProject.class);

            if (project != null) {
                return ProjectUtils.isApplicable(project);
            }
        }

        return false;
    }
}
