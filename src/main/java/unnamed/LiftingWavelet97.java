/*
 * Splits a strided float signal into low-pass coefficients (pOut1) and high-pass coefficients
 * (pOut2) with four lifting passes followed by scaling, and reports fixed supports, padding and
 * the 9- and 7-tap kernels. transformBlockImpl treats even-indexed samples as low-pass and odd
 * ones as high-pass; transformBlockAltImpl does the reverse. Where an edge sample lacks one
 * neighbour, the one neighbour present gets double weight, which is why -3.1722686 (twice
 * PREDICT_ALPHA), -0.105960235, 1.7658222 and 0.8870137 appear. Every instance compares equal to
 * every other.
 */
package unnamed;

public class LiftingWavelet97
extends LiftingFilter
{
    
    public static final float SCALE_LOW = 0.8128931f;
    
    public static final float SCALE_HIGH = 1.2301741f;
    
    public static final float UPDATE_DELTA = 0.44350685f;
    
    public static final float UPDATE_GAMMA = -0.052980117f;
    
    public static final float PREDICT_BETA = 0.8829111f;
    
    public static final float PREDICT_ALPHA = -1.5861343f;
    
    private static final float[] LOW_PASS_TAPS = { 0.026749F,0.016864F,-0.078223F,-0.266864F,0.602949F,-0.266864F,-0.078223F,0.016864F,0.026749F };
    
    private static final float[] HIGH_PASS_TAPS = { -0.091272F,-0.057544F,0.591272F,1.115087F,0.591272F,-0.057544F,-0.091272F };
    
    public int getPadding()
    {
        return 4;
    }
    
    public void transformBlockImpl(float[] pIn, int pInOff, int pInLen, int pInStep, float[] pOut1, int pOut1Off, int pOut1Step, float[] pOut2, int pOut2Off, int pOut2Step)
    {
        // i starts at the first odd sample; each high-pass value is x[k] +
        // PREDICT_ALPHA*(x[k-1]+x[k+1]).
        int i = pInOff + pInStep;
        int l = pInStep << 1;
        int i1 = pOut2Off;
        int j1 = pInLen - 1;
        for(int k1 = 1; k1 < j1; k1 += 2)
        {
            pOut2[i1] = pIn[i] + -1.5861343F * (pIn[i - pInStep] + pIn[i + pInStep]);
            i += l;
            i1 += pOut2Step;
        }
        // For even length the last odd sample has no right neighbour; for length 4, sample 3
        // becomes x[3] - 3.1722686*x[2].
        if(pInLen % 2 == 0)
            pOut2[i1] = pIn[i] + -3.1722686F * pIn[i - pInStep];
        int j2 = pInOff;
        int i3 = pOut1Off;
        int j3 = pOut2Off;
        // The first even sample has only one high-pass neighbour, d[0], so that weight is doubled;
        // for length 1 the input is copied unchanged.
        if(pInLen > 1)
            pOut1[i3] = pIn[j2] + -0.105960235F * pOut2[j3];
        else
            pOut1[i3] = pIn[j2];
        int k3 = j2 + l;
        i3 += pOut1Step;
        j3 += pOut2Step;
        // Each interior even sample is updated from the high-pass values on either side of it, at
        // j3-step and j3.
        for(int k2 = 2; k2 < pInLen - 1; k2 += 2)
        {
            pOut1[i3] = pIn[k3] + -0.052980117f * (pOut2[j3 - pOut2Step] + pOut2[j3]);
            k3 += l;
            i3 += pOut1Step;
            j3 += pOut2Step;
        }

        if(pInLen % 2 == 1 && pInLen > 2)
            pOut1[i3] = pIn[k3] + -0.105960235f * pOut2[j3 - pOut2Step];
        int j4 = pOut1Off;
        int k4 = pOut2Off;
        // The third pass adds PREDICT_BETA times the updated low-pass neighbours to the high-pass
        // values in place.
        for(int l4 = 1; l4 < pInLen - 1; l4 += 2)
        {
            pOut2[k4] += 0.8829111f * (pOut1[j4] + pOut1[j4 + pOut1Step]);
            j4 += pOut1Step;
            k4 += pOut2Step;
        }

        if(pInLen % 2 == 0)
            pOut2[k4] += 1.7658222f * pOut1[j4];
        int i5 = pOut1Off;
        int l5 = pOut2Off;
        // The fourth pass works in place on pOut1 using the final high-pass values, so the pass
        // order must not change.
        if(pInLen > 1)
            pOut1[i5] += 0.8870137f * pOut2[l5];
        i5 += pOut1Step;
        l5 += pOut2Step;
        for(int k5b = 2; k5b < pInLen - 1; k5b += 2)
        {
            pOut1[i5] += 0.44350685f * (pOut2[l5 - pOut2Step] + pOut2[l5]);
            i5 += pOut1Step;
            l5 += pOut2Step;
        }

        if(pInLen % 2 == 1 && pInLen > 2)
        	 pOut1[i5] += 0.8870137f * pOut2[l5 - pOut2Step];
        int j5 = pOut1Off;
        int k5 = pOut2Off;
        // Scaling covers pInLen>>1 pairs; for length 5 there are 3 low and 2 high values, the loop
        // scales 2 of each, and the leftover low value is scaled after it; for length 1 no value
        // is scaled.
        for(int l5a = 0; l5a < pInLen >> 1; l5a++)
        {
            pOut1[j5] *= 0.8128931f;
            pOut2[k5] *= 1.2301741f;
            j5 += pOut1Step;
            k5 += pOut2Step;
        }

        if(pInLen % 2 == 1 && pInLen != 1)
            pOut1[j5] *= 0.8128931f;
    }
    
    public void transformBlockAltImpl(float[] pIn, int pInOff, int pInLen, int pInStep, float[] pOut1, int pOut1Off, int pOut1Step, float[] pOut2, int pOut2Off, int pOut2Step)
    {
        int i = pInOff;
        int l = pInStep << 1;
        int i1 = pOut2Off;
        // Here even samples are high-pass; d[0] has only its right neighbour, doubled, and length
        // 1 gives 2*x[0].
        if(pInLen > 1)
            pOut2[i1] = pIn[i] + -3.1722686F * pIn[i + pInStep];
        else
        	pOut2[i1] = pIn[i] * 2.0F;
        int j1 = i + l;
        i1 += pOut2Step;
        for(int k1 = 2; k1 < pInLen - 1; k1 += 2)
        {
            pOut2[i1] = pIn[j1] + -1.5861343F * (pIn[j1 - pInStep] + pIn[j1 + pInStep]);
            j1 += l;
            i1 += pOut2Step;
        }

        // For odd length the last even sample has only a left neighbour.
        if(pInLen % 2 == 1 && pInLen > 1)
            pOut2[i1] = pIn[j1] + -3.1722686F * pIn[j1 - pInStep];
        // The low-pass values come from odd samples, each lying between d[k3] and d[k3+step].
        int j2 = pInOff + pInStep;
        int j3 = pOut1Off;
        int k3 = pOut2Off;
        for(int l3 = 1; l3 < pInLen - 1; l3 += 2)
        {
            pOut1[j3] = pIn[j2] + -0.052980117f * (pOut2[k3] + pOut2[k3 + pOut2Step]);
            j2 += l;
            j3 += pOut1Step;
            k3 += pOut2Step;
        }

        if(pInLen > 1 && pInLen % 2 == 0)
            pOut1[j3] = pIn[j2] + -0.105960235f * pOut2[k3];
        int i4 = pOut1Off;
        int j4 = pOut2Off;
        if(pInLen > 1)
            pOut2[j4] += 1.7658222f * pOut1[i4];
        j4 += pOut2Step;
        for(int k4 = 2; k4 < pInLen - 1; k4 += 2)
        {
            pOut2[j4] += 0.8829111f * (pOut1[i4] + pOut1[i4 + pOut1Step]);
            i4 += pOut1Step;
            j4 += pOut2Step;
        }

        if(pInLen > 1 && pInLen % 2 == 1)
            pOut2[j4] += 1.7658222f * pOut1[i4];
        int j5 = pOut1Off;
        int k5 = pOut2Off;
        for(int l5 = 1; l5 < pInLen - 1; l5 += 2)
        {
            pOut1[j5] += 0.44350685f * (pOut2[k5] + pOut2[k5 + pOut2Step]);
            j5 += pOut1Step;
            k5 += pOut2Step;
        }

        if(pInLen > 1 && pInLen % 2 == 0)
            pOut1[j5] += 0.8870137f * pOut2[k5];
        int i5 = pOut1Off;
        int l5a = pOut2Off;
        // For odd length there is one more high-pass value than low-pass; for length 5 there are 3
        // high and 2 low, so the third high value is scaled after the loop.
        for(int k5a = 0; k5a < pInLen >> 1; k5a++)
        {
            pOut1[i5] *= 0.8128931f;
            pOut2[l5a] *= 1.2301741f;
            i5 += pOut1Step;
            l5a += pOut2Step;
        }

        if(pInLen % 2 == 1 && pInLen != 1)
            pOut2[l5a] *= 1.2301741f;
    }
    
    public int getLeftSupport()
    {
        return 3;
    }
    
    public int getRightSupport()
    {
        return 4;
    }
    
	public int getStep() {
		return 1;
	}

	public int bitDepth() {
		return 0;
	}
    
    /**
     * Both kernel getters return the shared static arrays themselves, so a caller that writes to
     * one changes it for every instance.
     */
    public float[] getReversedKernel()
    {
        return LOW_PASS_TAPS;
    }
    
    public float[] getKernel()
    {
        return HIGH_PASS_TAPS;
    }
    
    public int left()
    {
        return 3;
    }
    
    public int top()
    {
        return 4;
    }
    
    public int right()
    {
        return 3;
    }
    
    public int bottom()
    {
        return 4;
    }
    
    public int getDelay()
    {
        return 3;
    }
    
    /**
     * Even input lengths need at least 4 low-pass and 3 high-pass samples; odd lengths need at
     * least 4 of each.
     */
    public boolean isExtendable(int pLowPassLength, int pHighPassLength, int pInLength)
    {
        boolean flag = false;
        if(pInLength % 2 == 0)
            flag = pLowPassLength >= 4 && pHighPassLength >= 3;
        else
            flag = pLowPassLength >= 4 && pHighPassLength >= 4;
        return flag;
    }
    
    public boolean isValid()
    {
        return false;
    }


    public boolean equals(Object pObject) {
        return pObject == this || pObject instanceof LiftingWavelet97;
    }

    public String toString()
    {
        return "";
    }
}
