/*
 * Command-line entry point that prints a banner, requires exactly two arguments, picks a normal or
 * debug mode from the first and runs a check on the second. Depending on iiiiiiiIII.iIiiiiiIiI(),
 * it then either prints a message built from the configuration or runs two steps on it.
 */
package unnamed;

import com.allatori.IIiiIIIIIi;
import com.allatori.IiIIIIiiii;
import com.allatori.IiIiIIIIII;
import com.allatori.IiiiiIiIIi;
import com.allatori.iIIiiIIIIi;
import com.allatori.iiiiIIIIIi;
import com.allatori.iiiiiiiIII;

public class Launcher2 extends IiIiIIIIII
{
	
	private static void printUsage()
	{
		System.out.println(new StringBuilder().insert(0, iIIiiIIIIi.iiIiiiiIII()).append(IiiiiIiIIi.iIiiiiiIiI(CubicSpline.decodeString(""))).append(iIIiiIIIIi.iIiiiiiIiI()).toString());
		System.out.println(IIiiIIIIIi.iIiiiiiIiI(DataTypeCodes.decodeString("")));
		System.out.println(IiiiiIiIIi.iIiiiiiIiI(CubicSpline.decodeString("")));
		System.out.println(IIiiIIIIIi.iIiiiiiIiI(DataTypeCodes.decodeString("")));
		System.out.println(IiiiiIiIIi.iIiiiiiIiI(CubicSpline.decodeString("")));
	}
	
	public static void main(String[] args)
	{
		System.out.println(iIiiiiiIiI());
		// A wrong argument count or an unrecognised first argument prints usage and ends with exit
		// status 0.
		if (args.length != 2)
		{
			printUsage();
			System.exit(0);
		}
		boolean debug = false;
		if (IIiiIIIIIi.iIiiiiiIiI(DataTypeCodes.decodeString("")).equals(args[0]))
			debug = false;
		else
			if (IiiiiIiIIi.iIiiiiiIiI(CubicSpline.decodeString("")).equals(args[0]))
				debug = true;
			else
			{
				printUsage();
				System.exit(0);
			}
		// A failed check ends the program with status -1.
		if (!iIiiiiiIiI(args[1], debug))
			System.exit(-1);
		try
		{
			iiiiIIIIIi config = iIiiiiiIiI();
			// In both branches, when a required value from the same object is null, the program
			// reports a message and stops with status 0.
			if (iiiiiiiIII.iIiiiiiIiI().iIiiiiiIiI())
			{
				if (iiiiiiiIII.iIiiiiiIiI().iIiiiiiIiI() == null)
				{
					IiIIIIiiii.IIiiiIiiIi(IIiiIIIIIi.iIiiiiiIiI(DataTypeCodes.decodeString("")));
					System.exit(0);
				}
				System.out.println(new StringBuilder().insert(0, IiiiiIiIIi.iIiiiiiIiI(CubicSpline.decodeString(""))).append(iIiiiiiIiI(config)).append(IIiiIIIIIi.iIiiiiiIiI(DataTypeCodes.decodeString(""))).toString());
			}
			else
			{
				if (iiiiiiiIII.iIiiiiiIiI().iIiiiiiIiI() == null)
				{
					IiIIIIiiii.IIiiiIiiIi(IiiiiIiIIi.iIiiiiiIiI(CubicSpline.decodeString("")));
					System.exit(0);
				}
				if (iiiiiiiIII.iIiiiiiIiI().iiIiiiiIII() == null)
				{
					IiIIIIiiii.IIiiiIiiIi(IIiiIIIIIi.iIiiiiiIiI(DataTypeCodes.decodeString("")));
					System.exit(0);
				}
				iIiiiiiIiI(config);
				iiIiiiiIII(config);
			}
		}
		catch (Exception e)
		{
			// Any exception is reduced to its message and passed on rather than rethrown, so main
			// then continues to the final call.
			IiIIIIiiii.IIiiiIiiIi(e.getMessage());
		}
		iiiiiiiIII.iIiiiiiIiI();
	}
}
