package unnamed;

public class SettingsWrapper implements ConstantTable {
    public Settings delegate;
    
    public boolean isOpen() {
        return !delegate.isBoolH();
    }
    
    public short getShortA() {
        return delegate.getShortValue();
    }
    
    public void setEditable(boolean value) {
        delegate.setBoolC(value);
    }
    
    public void setShortA(short value) {
        delegate.setShortE(value);
    }
    
    public void setBoolB(boolean value) {
        delegate.setBoolD(value);
    }
    
    public void setBoolC(boolean value) {
        delegate.setInverted(value);
    }
    
    public void setDouble(double value) {
        delegate.setDoubleB(value);
    }
    
    public void setShortB(short value) {
        delegate.setShortG(value);
    }
    
    public void setInverted(boolean value) {
        delegate.setBoolB(!value);
    }
    
    public void setShortC(short value) {
        delegate.setShortB(value);
    }
    
    public void setShortD(short value) {
        delegate.setShortH(value);
    }
    
    public void setBoolD(boolean value) {
        delegate.setBoolI(value);
    }
    
    public void setShortE(short value) {
        delegate.setShortD(value);
    }
    
    public boolean isBoolE() {
        return delegate.isBoolN();
    }
    
    public void setDoubleB(double value) {
        delegate.setDouble(value);
    }
    
    public void setBoolF(boolean value) {
        delegate.setBoolA(value);
    }
    
    public short getShortB() {
        return delegate.getShortM();
    }
    
    public short getShortC() {
        return delegate.getShortN();
    }
    
    public double getDouble() {
        return delegate.getDouble();
    }
    
    public short getShortD() {
        return delegate.getShortO();
    }
    
    public void setShortF(short value) {
        delegate.setShortA(value);
    }
    
    public boolean isBoolG() {
        return delegate.isBoolP();
    }
    
    public void setBoolH(boolean value) {
        delegate.setBoolF(value);
    }
    
    public double getDoubleB() {
        return delegate.getDoubleB();
    }
    
    public short getShortE() {
        return delegate.getShortP();
    }
    
    public short getShortF() {
        return delegate.getShortQ();
    }
    
    public boolean isBoolH() {
        return delegate.isBoolD();
    }
    
    public short getShortG() {
        return delegate.getShortK();
    }
    
    public void setBoolI(boolean value) {
        delegate.setBoolH(value);
    }
    
    public SettingsWrapper(Settings settings) {
        delegate = settings;
    }
    
    public void setShortG(short value) {
        delegate.setShortF(value);
    }
    
    public short getShortH() {
        return delegate.getShortJ();
    }
    
    public short getShortI() {
        return delegate.getShortL();
    }
    
    public boolean isBoolJ() {
        return delegate.isBoolJ();
    }
    
    public boolean isBoolK() {
        return delegate.isBoolB();
    }
    
    public void setShortH(short value) {
        delegate.setShortC(value);
    }
    
    public boolean isBoolL() {
        return delegate.isBoolF();
    }
    
    public boolean isBoolM() {
        return delegate.isBoolM();
    }
    
    public void setShortI(short value) {
        delegate.setShortI(value);
    }
}
