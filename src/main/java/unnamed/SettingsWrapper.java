/*
 * Getters and setters sharing a letter do not always call matching record methods. For example,
 * isA reads isBoolH while setA(boolean) calls setBoolC. isA and setF(boolean) invert the value
 * they pass, and no value is cached. Each call reaches the record currently held in the public
 * delegate field.
 */
package unnamed;

// ConstantTable's settings, read from and set on a print setup record: each method hands on to a value of the record of its type.
public class SettingsWrapper implements ConstantTable {
    public PrintSetupRecord delegate;
    
    /**
     * Returns the opposite of isBoolH: true when the record's flag is false.
     */
    public boolean isA() {
        return !delegate.isBoolH();
    }
    
    public short getA() {
        return delegate.getShortValue();
    }
    
    /**
     * Writes setBoolC, not the isBoolH flag that isA reads; setI(boolean) is the call that writes
     * isBoolH.
     */
    public void setA(boolean value) {
        delegate.setBoolC(value);
    }
    
    public void setA(short value) {
        delegate.setShortE(value);
    }
    
    public void setC(boolean value) {
        delegate.setBoolD(value);
    }
    
    public void setJ(boolean value) {
        delegate.setInverted(value);
    }
    
    /**
     * setRatio writes setDoubleB, which getWeight reads, while getRatio reads getDouble, which
     * setWeight writes.
     */
    public void setRatio(double value) {
        delegate.setDoubleB(value);
    }
    
    public void setC(short value) {
        delegate.setShortG(value);
    }
    
    /**
     * Stores the inverse: setF(true) calls setBoolB(false).
     */
    public void setF(boolean value) {
        delegate.setBoolB(!value);
    }
    
    public void setJ(short value) {
        delegate.setShortB(value);
    }
    
    public void setF(short value) {
        delegate.setShortH(value);
    }
    
    public void setD(boolean value) {
        delegate.setBoolI(value);
    }
    
    public void setD(short value) {
        delegate.setShortD(value);
    }
    
    public boolean isC() {
        return delegate.isBoolN();
    }
    
    public void setWeight(double value) {
        delegate.setDouble(value);
    }
    
    public void setM(boolean value) {
        delegate.setBoolA(value);
    }
    
    public short getC() {
        return delegate.getShortM();
    }
    
    public short getJ() {
        return delegate.getShortN();
    }
    
    public double getRatio() {
        return delegate.getDouble();
    }
    
    public short getF() {
        return delegate.getShortO();
    }
    
    public void setM(short value) {
        delegate.setShortA(value);
    }
    
    public boolean isJ() {
        return delegate.isBoolP();
    }
    
    public void setFlagJ(boolean value) {
        delegate.setBoolF(value);
    }
    
    public double getWeight() {
        return delegate.getDoubleB();
    }
    
    public short getD() {
        return delegate.getShortP();
    }
    
    public short getM() {
        return delegate.getShortQ();
    }
    
    /**
     * Reads isBoolD, the flag written by setC(boolean), not by setF.
     */
    public boolean isF() {
        return delegate.isBoolD();
    }
    
    public short getLevel() {
        return delegate.getShortK();
    }
    
    /**
     * Writes isBoolH directly, so setI(true) makes isA return false.
     */
    public void setI(boolean value) {
        delegate.setBoolH(value);
    }
    
    public SettingsWrapper(PrintSetupRecord settings) {
        delegate = settings;
    }
    
    public void setLevel(short value) {
        delegate.setShortF(value);
    }
    
    public short getI() {
        return delegate.getShortJ();
    }
    
    public short getShortI() {
        return delegate.getShortL();
    }
    
    public boolean isD() {
        return delegate.isBoolJ();
    }
    
    public boolean isM() {
        return delegate.isBoolB();
    }
    
    public void setI(short value) {
        delegate.setShortC(value);
    }
    
    public boolean isFlagJ() {
        return delegate.isBoolF();
    }
    
    public boolean isI() {
        return delegate.isBoolM();
    }
    
    /**
     * Writes setShortI, while getShortI reads getShortL.
     */
    public void setShortI(short value) {
        delegate.setShortI(value);
    }
}
