/*
 * Builds a multi-line text report from the public rows, cols, mode and count fields; mode 0 picks
 * one label line and any other value picks the other.
 */
package unnamed;

/**
 * Holds a few counters and renders them as a text report.
 * 
 *
 */
public class StatusReport {
	
	public int rows;
	public int count;
	public int cols;
	public int mode;
	private final SymbolTable source;

	@Override
	public String toString() {
		String e = ReportStrings.decode("") + rows + ReportLabels.decode("");
		e += ReportStrings.decode("") + cols + "\n";
		if (mode==0) {
		    e += ReportLabels.decode("");
		} else {
			e += ReportStrings.decode("");
		}
		e += ReportLabels.decode("") + count + "\n";
		e += "\n";
		return e;
}

	public StatusReport(SymbolTable sourceT) {
		source = sourceT;
	}

}
