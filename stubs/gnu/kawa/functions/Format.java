// Stands in for Kawa's gnu.kawa.functions.Format, written from this project's callers.
package gnu.kawa.functions;

/** Scheme's format, with the ~A directive only. */
public class Format {
  private Format() {
  }

  /**
   * args[0] is the format text; each ~A in it is replaced by the next of the other arguments,
   * as its toString() gives it. The int is taken as the callers pass it (always 0) and not used.
   */
  public static String formatToString(int unused, Object... args) {
    String format = args[0].toString();
    StringBuilder out = new StringBuilder();
    int next = 1;
    int from = 0;
    // Only uppercase ~A is replaced; other directives that Kawa's format handles, such as ~a, ~S
    // or ~%, stay as plain text here.
    for (int at = format.indexOf("~A"); at >= 0; at = format.indexOf("~A", from)) {
      if (next >= args.length) {
        throw new IllegalArgumentException("too few arguments for format \"" + format + "\"");
      }
      out.append(format, from, at).append(args[next++]);
      from = at + 2;
    }
    return out.append(format, from, format.length()).toString();
  }
}
