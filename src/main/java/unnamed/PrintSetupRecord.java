/*
 * Accessor contract grouped by value type: boolean is/set pairs, short get/set pairs and double
 * get/set pairs, each named by a letter suffix. Some accessors have no partner here, such as
 * setBoolC without isBoolC or getShortJ without setShortJ, so such values are only readable or
 * only writable through this interface. setInverted and getShortValue fall outside the lettered
 * scheme.
 */
package unnamed;

/**
 * The print setup record of a sheet (record 0x00A1): its settings as SettingsWrapper reads and sets them.
 */
public interface PrintSetupRecord {
    boolean isBoolH();

    short getShortValue();

    void setBoolC(boolean value);

    void setShortE(short value);

    void setBoolD(boolean value);

    void setInverted(boolean value);

    void setDoubleB(double value);

    void setShortG(short value);

    void setBoolB(boolean value);

    void setShortB(short value);

    void setShortH(short value);

    void setBoolI(boolean value);

    void setShortD(short value);

    boolean isBoolN();

    void setDouble(double value);

    void setBoolA(boolean value);

    short getShortM();

    short getShortN();

    double getDouble();

    short getShortO();

    void setShortA(short value);

    boolean isBoolP();

    void setBoolF(boolean value);

    double getDoubleB();

    short getShortP();

    short getShortQ();

    boolean isBoolD();

    short getShortK();

    void setBoolH(boolean value);

    void setShortF(short value);

    short getShortJ();

    short getShortL();

    boolean isBoolJ();

    boolean isBoolB();

    void setShortC(short value);

    boolean isBoolF();

    boolean isBoolM();

    void setShortI(short value);
}
