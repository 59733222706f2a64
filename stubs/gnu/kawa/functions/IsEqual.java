// Stands in for Kawa's gnu.kawa.functions.IsEqual, written from this project's callers.
package gnu.kawa.functions;

import java.util.Objects;

/** Scheme's equal? for what the callers compare: strings by their characters, the rest by equals. */
public class IsEqual {
  private IsEqual() {
  }

  public static boolean apply(Object x, Object y) {
    if (x instanceof CharSequence && y instanceof CharSequence) {
      return x.toString().equals(y.toString());
    }
    return Objects.equals(x, y);
  }
}
