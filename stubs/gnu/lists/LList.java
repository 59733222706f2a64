// Stands in for Kawa's gnu.lists.LList, written from this project's callers.
package gnu.lists;

/** A Scheme list: either the empty list Empty or a Pair. */
public class LList {
  public static final LList Empty = new LList();

  /**
   * Kawa's LList is also a java.util.List; this one has no list methods.
   */
  LList() {
  }

  /** A fresh list of array[start], array[start + 1], ... to the end of the array. */
  public static LList makeList(Object[] array, int start) {
    LList list = Empty;
    for (int i = array.length - 1; i >= start; i--) {
      list = new Pair(array[i], list);
    }
    return list;
  }

  public static Pair list1(Object x1) {
    return new Pair(x1, Empty);
  }

  public static Pair list2(Object x1, Object x2) {
    return new Pair(x1, list1(x2));
  }

  public static Pair list3(Object x1, Object x2, Object x3) {
    return new Pair(x1, list2(x2, x3));
  }

  public static Pair list4(Object x1, Object x2, Object x3, Object x4) {
    return new Pair(x1, list3(x2, x3, x4));
  }

  /** Reverses a proper list by relinking its pairs; the argument list is used up. */
  public static LList reverseInPlace(Object list) {
    LList reversed = Empty;
    Object rest = list;
    while (rest != Empty) {
      Pair pair = (Pair) rest;
      rest = pair.cdr;
      pair.cdr = reversed;
      reversed = pair;
    }
    return reversed;
  }

  /** Prints as a Scheme list, e.g. (a b c), or (a . b) for a list not ending in Empty. */
  @Override
  public String toString() {
    StringBuilder out = new StringBuilder("(");
    Object rest = this;
    String separator = "";
    while (rest instanceof Pair) {
      Pair pair = (Pair) rest;
      out.append(separator).append(pair.car);
      separator = " ";
      rest = pair.cdr;
    }
    if (rest != Empty) {
      out.append(" . ").append(rest);
    }
    return out.append(')').toString();
  }
}
