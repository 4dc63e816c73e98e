/*
 * Parses the argument list into an immutable set of flags plus one input file. Arguments that
 * start with the option prefix are matched against known option strings; each sets one flag,
 * except one that sets a system property. Any other argument is taken as the input file, which
 * must exist and must come last. parse throws UsageException for an unknown option, a file that
 * does not exist, a file that is not last, or no file at all.
 */
package unnamed;


import java.io.File;

public final class CommandLineOptions
{
    private final File inputFile;
    private final boolean verbose;
    private final boolean quiet;
    private final boolean help;
    private final boolean nonInteractive;
    private final boolean debug;
    
    /**
     * Private, so instances come only from parse, which has already checked the file.
     */
    private CommandLineOptions( final boolean help, final boolean nonInteractive, final boolean verbose, final boolean quiet, final boolean debug, final File file ) {
        this.help = help;
        this.nonInteractive = nonInteractive;
        this.verbose = verbose;
        this.quiet = quiet;
        this.inputFile = file;
        this.debug = debug;
    }
    
    public static CommandLineOptions parse( final String[] args ) throws UsageException {
        boolean help = false;
        boolean nonInteractive = false;
        boolean verbose = false;
        boolean quiet = false;
        boolean debug = false;
        File file = null;
        final int count = args.length;
        // Arguments are handled in order; repeating an option just sets its flag again.
        for ( int i = 0; i < count; ++i ) {
            final String arg = args[i];
            // The prefix test decides between option and file, and in the chain below the first
            // matching option string wins.
            if ( arg.startsWith( Time.I( (Object)"" ) ) ) {
                if ( StackEvaluator.unscrambleString( "" ).equals( arg ) ) {
                    help = true;
                }
                else if ( Time.I( (Object)"" ).equals( arg ) ) {
                    nonInteractive = true;
                }
                else if ( StackEvaluator.unscrambleString( "" ).equals( arg ) ) {
                    verbose = true;
                }
                else if ( Time.I( (Object)"" ).equals( arg ) ) {
                    // This option sets no field. Its effect is a JVM-wide system property, which
                    // stays set after parse returns, even if parse throws on a later argument.
                    System.setProperty( StackEvaluator.unscrambleString( "" ), Time.I( (Object)"" ) );
                }
                else if ( StackEvaluator.unscrambleString( "" ).equals( arg ) ) {
                    quiet = true;
                }
                else if ( Time.I( (Object)"" ).equals( arg ) ) {
                    debug = true;
                }
                else {
                    // An unrecognized option stops parsing at once, and the flags seen so far are
                    // dropped.
                    throw new UsageException( StackEvaluator.unscrambleString( "" ) + arg + "" );
                }
            }
            else {
                // The path is only checked for existence here; it is not opened.
                file = new File( arg );
                if ( !file.exists( ) ) {
                    throw new UsageException( Time.I( (Object)"" ) + arg + StackEvaluator.unscrambleString( "" ) );
                }
                // the file must be the last argument
                if ( i + 1 < count ) {
                    // For args holding a file and then an option, i is 0 and count is 2, so this
                    // throws even though the option is valid.
                    throw new UsageException( Time.I( (Object)"" ) );
                }
            }
        }
        // Reached for an empty array or one holding only options.
        if ( file == null ) {
            throw new UsageException( StackEvaluator.unscrambleString( "" ) );
        }
        return new CommandLineOptions( help, nonInteractive, verbose, quiet, debug, file );
    }
    
    public boolean isHelp( ) {
        return this.help;
    }
    
    /**
     * The field records the non-interactive option, and this returns the opposite, so an instance
     * is interactive unless that option was given.
     */
    public boolean isInteractive( ) {
        return !this.nonInteractive;
    }
    
    public boolean isVerbose( ) {
        return this.verbose;
    }
    
    public boolean isQuiet( ) {
        return this.quiet;
    }
    
    public boolean isDebug( ) {
        return this.debug;
    }
    
    /**
     * Never null for an instance built by parse.
     */
    public File getInputFile( ) {
        return this.inputFile;
    }
}
