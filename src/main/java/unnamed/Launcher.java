/*
 * Command-line entry point. main checks its arguments, printing a banner and exiting when they do
 * not fit, and then calls run. run obtains a controller, passes it to execute and then to up to
 * three inherited steps, depending on two checks. runFile repeats the same path for a given file
 * without the argument checks.
 */
package unnamed;

import com.allatori.IiIIIIiiii;
import com.allatori.IiIiIIIIII;
import com.allatori.IiIiIIiiiI;
import com.allatori.IiiIiiiiiI;
import com.allatori.IiiiIIiiIi;
import com.allatori.iIIiiIIIIi;
import com.allatori.iiiIIIIIII;
import com.allatori.iiiIiiiIII;
import com.allatori.iiiiIIIIIi;
import com.allatori.iiiiiiiIII;

import java.io.File;

public class Launcher extends IiIiIIIIII
{
    private static void execute(iiiiIIIIIi controller) throws Exception
    {
        new IiIiIIiiiI(controller).IIiiiIiiIi();
    }

    private static void printBanner()
    {
        System.out.println(iIIiiIIIIi.iiIiiiiIII() + IiiiIIiiIi.iIiiiiiIiI("") +
                iIIiiIIIIi.iIiiiiiIiI());
        System.out.println(iiiIIIIIII.iIiiiiiIiI(ResourceText.decode("")));
        System.out.println(IiiiIIiiIi.iIiiiiiIiI(TextUtil.decode((Object) "")));
    }

    public static void run() throws iiiIiiiIII, Exception
    {
        iiiiIIIIIi controller;
        // The controller from the inherited iIiiiiiIiI call goes to execute first and is reused by
        // each following step.
        execute(controller = iIiiiiiIiI());

        // This step runs only when both values are non-null, the next only when its check is true,
        // and iiIiiiiIII always runs.
        if ((iiiiiiiIII.iIiiiiiIiI().iIiiiiiIiI() != null) &&
                (iiiiiiiIII.iIiiiiiIiI().iiIiiiiIII() != null))
        {
            iIiiiiiIiI(controller);
        }

        if (iiiiiiiIII.iIiiiiiIiI().iIiiiiiIiI())
        {
            IIiiiIiiIi(controller);
        }

        iiIiiiiIII(controller);

        IiIIIIiiii.iiIiiiiIII(iiiIIIIIII.iIiiiiiIiI(ResourceText.decode("")));
        IiiIiiiiiI.iIiiiiiIiI();
    }


    public static void main(String args[])
    {
        // A second argument matching a fixed text sets a flag through IiIIIIiiii; otherwise the
        // inherited iIiiiiiIiI() result is printed.
        if ((args.length > 1) && iiiIIIIIII.iIiiiiiIiI(TextUtil.decode((Object) ""))
                .equals(args[1]))
        {
            IiIIIIiiii.iIiiiiiIiI(true);
        }
        else
        {
            System.out.println(iIiiiiiIiI());
        }

        // Unless exactly one argument is given or the flag is set, the banner is printed and the
        // program exits with status 0.
        if ((args.length != 1) && !IiIIIIiiii.iIiiiiiIiI())
        {
            printBanner();

            System.exit(0);
        }

        // A false result from the inherited check on args[0] exits with status -1.
        if (!iIiiiiiIiI(args[0]))
        {
            System.exit(-1);
        }

        try
        {
            run();
        }
        catch (Exception e)
        {
            // Any exception from run is reported, its stack trace is printed between two messages,
            // and the process exits with status -1.
            IiIIIIiiii.IIiiiIiiIi(e.getMessage());
            System.out.println(IiiiIIiiIi.iIiiiiiIiI(ResourceText.decode("")));
            e.printStackTrace();
            System.out.println(iiiIIIIIII.iIiiiiiIiI(TextUtil.decode((Object) "")));
            System.exit(-1);
        }

        iiiiiiiIII.iIiiiiiIiI();
    }

    public static void runFile(File proguardFile) throws Exception
    {
        // The file's path takes the place of main's first argument, but the check's result is not
        // used.
        iIiiiiiIiI(proguardFile.getPath());

        run();

        iiiiiiiIII.iIiiiiiIiI();
    }
}
