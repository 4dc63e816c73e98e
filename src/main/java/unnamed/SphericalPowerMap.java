package unnamed;

public class SphericalPowerMap implements Interpolator3 {
    
    
    private float exponentA;	// a float exponent for the sinusoidal warping of the first dimension
    private float exponentB;	// a float exponent for the sinusoidal warping of the second dimension

    
    public SphericalPowerMap (float a, float b) {
        exponentA=a;
        exponentB=b;
    }
    
    
    public float getScale() {
        return 6.2831855F;
    }
    
    public float getOffset() {
        return 6.2831855F;
    }
    
    public int mapInt(int val) {
        return val;
    }
    
    public int interpolateInt(int val) {
        return val / 2;
    }
    
    
    public Vector3 blend(Vector3 dest, float fa, float fb) {
        //  Shift the first angle back by PI/2
        fa -= 1.5707964F;
        
        //  Convert to XYZ coordinates, warping them with the specified sinusoidal power function
        float sinA = MathUtil2.negSinFloat(fa);
        float sinB = MathUtil2.negSinFloat(fb);
        float cosA = MathUtil2.cosFloat(fa);
        float cosB = MathUtil2.cosFloat(fb);
        
        //  Create the sinusoid as raised to the power_a exponent
        float tempXY = (float) MathUtil2.signumFloat(sinA) * (float) Math.pow(MathUtil2.absFloat(sinA),exponentA);
        //  Apply the sinusoid on B as raised to the power_b exponent to the XY value
        dest.x = tempXY * MathUtil2.signumFloat(sinB) * (float) Math.pow(MathUtil2.absFloat(sinB),exponentB);
        //  Y is the cosine on A raised to exponentA
        dest.y = (float)MathUtil2.signumFloat(cosA) * (float)Math.pow(MathUtil2.absFloat(cosA),exponentA);
        //  Apply the cosine on B raised to exponentB to the XY value
        dest.z = tempXY * MathUtil2.signumFloat(cosB) * (float)Math.pow(MathUtil2.absFloat(cosB),exponentB);
        
        return dest;
        
    }
    
}
