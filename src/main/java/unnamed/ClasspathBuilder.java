/*
 * An Eclipse project builder that, on a full build, creates or updates a file under the project
 * location from the project's resolved classpath and then passes that file to Launcher.runFile.
 * When the file is missing, it is built from fixed text pieces plus two lists: output-folder
 * entries, taken from each source entry that has its own output location and from the project
 * default output, and library entries taken from library paths. When the file exists, it is
 * rewritten only if it contains a marker text, and two placeholders are then replaced by freshly
 * built lists. Any failure is printed and rethrown as a CoreException.
 */
package unnamed;

import com.allatori.IiiiiIiIIi;
import com.allatori.iiiIIIIIII;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;

public class ClasspathBuilder
	extends IncrementalProjectBuilder {

	public static final String BUILDER_ID = iiiIIIIIII.iIiiiiiIiI(PcxReader.I(""));

	@Override
	public IProject[] build(int kind, Map args, IProgressMonitor monitor) throws CoreException {
		getProject();

		// Only a full build regenerates the file; incremental and auto builds fall through and do
		// nothing.
		switch (kind) {
			case FULL_BUILD:
				writeClasspathFile(monitor);

				break;

		}

		// Returning null asks Eclipse for no resource deltas of other projects on later builds.
		return null;
	}

	private void writeClasspathFile(IProgressMonitor monitor) throws CoreException {
		try {
			String projectPath = getProject().getLocation().toString();
			File file;

			// The path is the project's file-system location plus a suffix, and the create branch
			// runs only when nothing exists there yet.
			if (!(file = new File(projectPath + IiiiiIiIIi.iIiiiiiIiI(ByteConvert.I("")))).exists()) {
				StringBuilder outputEntries = new StringBuilder();
				StringBuilder libraryEntries = new StringBuilder();
				IJavaProject javaProject = JavaCore.create(getProject());
				IClasspathEntry[] entries;
				int count;
				int i;

				// Passing true to getResolvedClasspath skips entries that cannot be resolved
				// instead of failing, and variables and containers arrive already expanded.
				for (entries = javaProject.getResolvedClasspath(true), count = entries.length, i = 0; i < count; ++i) {
					IClasspathEntry entry;

					if ((entry = entries[i]).getEntryKind() == IClasspathEntry.CPE_SOURCE) {
						if (entry.getOutputLocation() != null) {
							// Dropping the first segment turns a workspace path into a
							// project-relative one, e.g. /demo/bin becomes bin; that path is then
							// written twice, between prefix, middle and suffix.
							String outputPath = entry.getOutputLocation().removeFirstSegments(1).toString();
							String prefix = iiiIIIIIII.iIiiiiiIiI(PcxReader.I(""));
							String middle = IiiiiIiIIi.iIiiiiiIiI(ByteConvert.I(""));
							String suffix = iiiIIIIIII.iIiiiiiIiI(PcxReader.I(""));

							outputEntries.append(prefix + outputPath + middle + outputPath + suffix);
						}
					}
					else if (entry.getEntryKind() == IClasspathEntry.CPE_LIBRARY) {
						libraryEntries.append(IiiiiIiIIi.iIiiiiiIiI(ByteConvert.I("")) + entry.getPath().toString() + iiiIIIIIII.iIiiiiiIiI(PcxReader.I("")));
					}
				}

				// The project default output folder is appended after the per-source folders, in
				// the same shape.
				if (javaProject.getOutputLocation() != null) {
					String outputPath = javaProject.getOutputLocation().removeFirstSegments(1).toString();
					String prefix = IiiiiIiIIi.iIiiiiiIiI(ByteConvert.I(""));
					String middle = iiiIIIIIII.iIiiiiiIiI(PcxReader.I(""));
					String suffix = IiiiiIiIIi.iIiiiiiIiI(ByteConvert.I(""));

					outputEntries.append(prefix + outputPath + middle + outputPath + suffix);
				}

				String content = iiiIIIIIII.iIiiiiiIiI(PcxReader.I("")) + outputEntries + IiiiiIiIIi.iIiiiiiIiI(ByteConvert.I("")) + iiiIIIIIII.iIiiiiiIiI(PcxReader.I("")) + libraryEntries + IiiiiIiIIi.iIiiiiiIiI(ByteConvert.I("")) + iiiIIIIIII.iIiiiiiIiI(PcxReader.I("")) + IiiiiIiIIi.iIiiiiiIiI(ByteConvert.I("")) + iiiIIIIIII.iIiiiiiIiI(PcxReader.I("")) + IiiiiIiIIi.iIiiiiiIiI(ByteConvert.I("")) + iiiIIIIIII.iIiiiiiIiI(PcxReader.I("")) + IiiiiIiIIi.iIiiiiiIiI(ByteConvert.I("")) + iiiIIIIIII.iIiiiiiIiI(PcxReader.I("")) + IiiiiIiIIi.iIiiiiiIiI(ByteConvert.I(""));
				BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), 
					iiiIIIIIII.iIiiiiiIiI(PcxReader.I(""))));
				writer.write(content);
				writer.close();
			}
			else {
				// The existing file is read whole, one char at a time, with the buffer sized from
				// its byte length as a first guess.
				StringBuffer buffer = new StringBuffer((int)file.length());
				BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), 
					IiiiiIiIIi.iIiiiiiIiI(ByteConvert.I(""))));
				int ch;

				while ((ch = reader.read()) != -1) {
					buffer.append((char)ch);
				}

				reader.close();

				String text;

				// Without the marker text the file is left untouched and is still launched below.
				if ((text = buffer.toString()).contains(iiiIIIIIII.iIiiiiiIiI(PcxReader.I("")))) {
					StringBuilder outputEntries = new StringBuilder();
					StringBuilder libraryEntries = new StringBuilder();
					IJavaProject javaProject = JavaCore.create(getProject());
					IClasspathEntry[] entries;
					int count;
					int i;

					for (entries = javaProject.getResolvedClasspath(true), count = entries.length, i = 0; i < count; ++i) {
						IClasspathEntry entry;

						if ((entry = entries[i]).getEntryKind() == IClasspathEntry.CPE_SOURCE) {
							if (entry.getOutputLocation() != null) {
								String outputPath = entry.getOutputLocation().removeFirstSegments(1).toString();
								String prefix = IiiiiIiIIi.iIiiiiiIiI(ByteConvert.I(""));
								String middle = iiiIIIIIII.iIiiiiiIiI(PcxReader.I(""));
								String suffix = IiiiiIiIIi.iIiiiiiIiI(ByteConvert.I(""));

								outputEntries.append(prefix + outputPath + middle + outputPath + suffix);
							}
						}
						else if (entry.getEntryKind() == IClasspathEntry.CPE_LIBRARY) {
							String prefix = iiiIIIIIII.iIiiiiiIiI(PcxReader.I(""));

							libraryEntries.append(prefix + entry.getPath().toString() + IiiiiIiIIi.iIiiiiiIiI(ByteConvert.I("")));
						}
					}

					if (javaProject.getOutputLocation() != null) {
						String outputPath = javaProject.getOutputLocation().removeFirstSegments(1).toString();
						String prefix = iiiIIIIIII.iIiiiiiIiI(PcxReader.I(""));
						String middle = IiiiiIiIIi.iIiiiiiIiI(ByteConvert.I(""));
						String suffix = iiiIIIIIII.iIiiiiiIiI(PcxReader.I(""));

						outputEntries.append(prefix + outputPath + middle + outputPath + suffix);
					}

					// Every occurrence of the first placeholder gets the output entries and every
					// occurrence of the second gets the library entries.
					String result = text.replace(IiiiiIiIIi.iIiiiiiIiI(ByteConvert.I("")), outputEntries)
						.replace(iiiIIIIIII.iIiiiiiIiI(PcxReader.I("")), libraryEntries);
					file = new File(projectPath + IiiiiIiIIi.iIiiiiiIiI(ByteConvert.I("")));
					BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), 
						iiiIIIIIII.iIiiiiiIiI(PcxReader.I(""))));
					writer.write(result);
					writer.close();
				}
			}

			// Reached from both branches, so the file is launched whether it was created,
			// rewritten or left as found.
			Launcher.runFile(file);
		}
		catch (Exception e) {
			e.printStackTrace();

			// The CoreException keeps the original exception as its cause and reuses its message.
			throw new CoreException(new Status(Status.ERROR, IiiiiIiIIi.iIiiiiiIiI(ByteConvert.I("")), 0, e.getMessage(), e));
		}
	}

}
