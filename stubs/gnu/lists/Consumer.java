// Stands in for Kawa's gnu.lists.Consumer, written from this project's callers.
package gnu.lists;

/** Receives the values a computation writes out. */
public interface Consumer {
  /**
   * The only method here; Kawa's Consumer has more.
   */
  void writeObject(Object value);
}
