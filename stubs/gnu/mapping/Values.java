// Stands in for Kawa's gnu.mapping.Values, written from this project's callers.
package gnu.mapping;

import gnu.lists.Consumer;

/** Multiple return values; only the empty case, the result of a call that returns nothing. */
public final class Values {
  public static final Values empty = new Values();

  private Values() {
  }

  /** Writes value to out, unless it is no value at all. */
  public static void writeValues(Object value, Consumer out) {
    if (value != empty) {
      out.writeObject(value);
    }
  }

  @Override
  public String toString() {
    return "";
  }
}
