// Stands in for Kawa's gnu.mapping.Procedure, written from this project's callers.
package gnu.mapping;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Something that can be applied to arguments. A subclass overrides either the fixed-count
 * applyK methods or applyN: by default applyK passes its arguments to applyN, and applyN passes
 * them on to the applyK for their count when a subclass has overridden it.
 */
public abstract class Procedure {
  private final Object name;
  private HashMap<String, Object> properties;

  protected Procedure() {
    this(null);
  }

  protected Procedure(Object name) {
    this.name = name;
  }

  public Object apply0() throws Throwable {
    return applyN(new Object[0]);
  }

  public Object apply1(Object arg1) throws Throwable {
    return applyN(new Object[] {arg1});
  }

  public Object apply2(Object arg1, Object arg2) throws Throwable {
    return applyN(new Object[] {arg1, arg2});
  }

  public Object apply3(Object arg1, Object arg2, Object arg3) throws Throwable {
    return applyN(new Object[] {arg1, arg2, arg3});
  }

  public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    return applyN(new Object[] {arg1, arg2, arg3, arg4});
  }

  public Object applyN(Object[] args) throws Throwable {
    int count = args.length;
    if (count <= 4 && overrides(count)) {
      switch (count) {
        case 0:
          return apply0();
        case 1:
          return apply1(args[0]);
        case 2:
          return apply2(args[0], args[1]);
        case 3:
          return apply3(args[0], args[1], args[2]);
        default:
          return apply4(args[0], args[1], args[2], args[3]);
      }
    }
    // A call that no override can take throws IllegalArgumentException here, where Kawa throws
    // WrongArguments.
    throw new IllegalArgumentException("wrong number of arguments (" + count + ") to " + this);
  }

  /** Whether this object's class overrides apply{count} (taking count Objects). */
  private boolean overrides(int count) {
    Class<?>[] types = new Class<?>[count];
    Arrays.fill(types, Object.class);
    try {
      return getClass().getMethod("apply" + count, types).getDeclaringClass() != Procedure.class;
    } catch (NoSuchMethodException e) {
      return false;
    }
  }

  public synchronized void setProperty(String key, Object value) {
    if (properties == null) {
      properties = new HashMap<>();
    }
    // Stored but never read: this Procedure has no getProperty, unlike Kawa's.
    properties.put(key, value);
  }

  @Override
  public String toString() {
    return "#<procedure " + (name == null ? "" : name) + ">";
  }
}
