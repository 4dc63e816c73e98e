/*
 * Static helpers for curve values. solveCurve runs a CurveSolver over evenly spaced sample
 * positions and retries once with an adjusted parameter when the solver throws. The fill methods
 * overwrite an array in place with a clamped mean or a straight line and return that same array.
 * decodeXor turns a masked string back into text.
 */
package solvazo;

import javax.swing.JOptionPane;

import unnamed.CurveSolver;
import unnamed.ELResolverBase;
import unnamed.LocalizedException2;
import unnamed.LogMessages2;
import unnamed.MessageDialogs;

public class CurveMath
{

	/**
	 * given the values for the knots, evaluate all the interpolation points.
	 * if the solver fails, it is retried with a value parsed from its error message;
	 * NaN results are replaced by the last valid value and reported.
	 * 
	 * @return an array of interpolated values
	 */
	
	public static double []solveCurve(int n, int []xs, double []ys, double smoothFactor) {
		boolean error=false;
		double []xx=new double[xs.length];
		
		// Sample positions are just the indices 0, 1, 2 and so on, so only the length of xs is
		// used.
		for (int i=0;i<xx.length;i++) 
			xx[i]=i;
		
		// The integer division happens before widening to double, so n=10 with three knots gives
		// 3.0, not 3.33.
		double xeval=n/xs.length;
		CurveSolver solver=null;
		
		try {

			solver=new CurveSolver(xeval*smoothFactor,0,1.E-20);
			ys=solver.solve(xx,ys);
			
		} catch (LocalizedException2 ex) {
			String s=ex.getMessage();
			String pi=LogMessages2.fragment("");
			String ep=ELResolverBase.decodeString("");
			// The retry value is read out of the solver's message text, from between two markers.
			int p0=s.indexOf(pi);
			int p1=s.indexOf(ep);
			if (p0>-1 && p1>-1) {
				// Skips 17 characters past the start of the first marker and stops one character
				// before the second marker.
				s=s.substring(p0+17,p1-1);
				double d=Double.parseDouble(s);
					try {
						solver=new CurveSolver(d+.001,0,1.E-20);
						ys=solver.solve(xx,ys); 
					} catch (LocalizedException2 ex1) {
						error=true;
					}
			} else {
				pi=LogMessages2.fragment("");
				p0=s.indexOf(pi);
				if (p0>0) {
					s=s.substring(p0+8,s.length());
					double d=Double.parseDouble(s);
					// The parsed number divides the original parameter, and the added .001 keeps
					// the divisor nonzero when the text parses as 0.
					d=xeval* smoothFactor/(d+.001); 
					
					try {
						solver=new CurveSolver(d,0,1.E-20);
						ys=solver.solve(xx,ys); 
					} catch (LocalizedException2 ex1) {
						error=true;
					}
				}
			}
		}

		// Leading NaNs become 0 because lastval starts there, and later ones copy the previous
		// good value, so [NaN, 2, NaN, 5] becomes [0, 2, 2, 5].
		double lastval=0; 
		
		for (int i=0;i<ys.length;i++) {
			if (Double.isNaN(ys[i])) {
				ys[i]=lastval;
				error=true;
			} else lastval=ys[i];
		}
		
		// A failed retry or any replaced NaN shows a single error dialog and a log entry, but the
		// values are still returned.
		if (error) {
			MessageDialogs.showMessageTyped(SolvaZoMain.mainFrame,Messages.lookup(ELResolverBase.decodeString("")),
				Messages.lookup(LogMessages2.fragment("")),JOptionPane.ERROR_MESSAGE); 
			
			MainFrame.logger.error(ELResolverBase.decodeString(""));
		}
		return ys;
	}
	
	public static String decodeXor(Object s) {
		int defMask1=(2<<3)^3;
		int defMask2=(2^5)<<3^2;
		int defMask3=4<<4^3;
		String se=(String)s;
		int n=se.length();
		char []ca=new char[n];
		// walks backwards, alternating the two masks
		for (int i=n-1;i>=0;) {
			int k=i;
			ca[k]=(char)(se.charAt(k--)^defMask3);
			if (k<0) break;
			ca[k]=(char)(se.charAt(k--)^defMask2);
			i=k;
		}
		return new String(ca);
	}
	
	public static double[] fillWithMeanOffset(double[] adjust, double offset) {
		double v = 0;
		for (int i = 0; i < adjust.length; i++) {
			v += adjust[i];
		}
		// An empty array divides 0 by 0 here, but no element is then written and the empty array
		// comes back.
		v = v / adjust.length;
		v += offset;
		// The mean plus the offset is clamped to [0, 1], so [0.2, 0.4] with offset 0.5 puts 0.8 in
		// every slot.
		if (v > 1) {
			v = 1;
		} else if (v < 0) {
			v = 0;
		}
		for (int i = 0; i < adjust.length; i++) {
			adjust[i] = v;
		}
		return adjust;
	}

	public static double[] fillLinear(double[] adjust) {
		double startV = adjust[0];
		double endV = adjust[adjust.length - 1];
		// Only the two end values are kept: [1, x, x, 7] gets a step of 2 and becomes [1, 3, 5,
		// 7].
		double incV = (endV - startV) / (adjust.length - 1);
		for (int i = 0; i < adjust.length; i++) {
			adjust[i] = startV + incV * i;
		}
		return adjust;
	}

	public static double[] fillWithMean(double[] adjust) {
		return fillWithMeanOffset(adjust, 0);
	}

	
	
}
