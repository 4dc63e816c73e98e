/*
 * Contract for a register of nine integer modes, A through I, each set with an int; getters return
 * int except A and B, which return short.
 */
package unnamed;

public interface ModeRegister {
    int MODE_FAST = 2;
    int MODE_SLOW = 3;
    int MODE_OFF = 0;
    
    void setModeA(int value);
    
    void setModeB(int value);
    
    void setModeC(int value);
    
    void setModeD(int value);
    
    void setModeE(int value);
    
    int getModeC();
    
    void setModeF(int value);
    
    int getModeD();
    
    int getModeE();
    
    short getModeB();
    
    void setModeG(int value);
    
    int getModeF();
    
    int getModeG();
    
    void setModeH(int value);
    
    short getModeA();
    
    int getModeH();
    
    void setModeI(int value);
    
    int getModeI();
}
