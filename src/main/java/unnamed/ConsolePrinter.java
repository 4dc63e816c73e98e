/*
 * Prints each accepted entry's toString text on its own line to standard output.
 */
package unnamed;

public class ConsolePrinter implements EntrySink {

  public final Sink printer;

  public ConsolePrinter(final Sink printer) {
    this.printer = printer;
  }

    @Override
  public void accept(ByteSerializable entry) {
    System.out.println(entry.toString());
  }
}
