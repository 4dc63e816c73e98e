/*
 * Holds the IccTagDataTypes.values() array once, taken when the interface initializes, instead of
 * a fresh copy per call.
 */
package unnamed;

import org.apache.commons.imaging.icc.IccTagDataTypes;

/**
 * The data types an ICC profile tag may hold, found by their signature.
 */
public interface Loadable {
    IccTagDataTypes[] headerTypes = IccTagDataTypes.values();
}
