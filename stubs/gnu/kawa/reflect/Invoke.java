// Stands in for Kawa's gnu.kawa.reflect.Invoke, written from this project's callers.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/** Makes objects of classes named at run time. */
public class Invoke {
  /**
   * apply2(className, arg) gives a new instance of the named class, made by its public
   * one-argument constructor that takes arg. The class is loaded with the class loader of arg's
   * class (or of this class), so it is found under whatever loader the caller runs in.
   */
  public static final Procedure make = new Procedure("make") {
    // Only the two-argument call, through a public one-argument constructor, works here; Kawa's
    // make takes a class and any number of constructor arguments.
    @Override
    public Object apply2(Object className, Object arg) throws Throwable {
      ClassLoader loader = arg == null ? null : arg.getClass().getClassLoader();
      if (loader == null) {
        loader = Invoke.class.getClassLoader();
      }
      Class<?> type = Class.forName(className.toString(), true, loader);
      for (Constructor<?> constructor : type.getConstructors()) {
        Class<?>[] params = constructor.getParameterTypes();
        if (params.length == 1 && (arg == null ? !params[0].isPrimitive() : params[0].isInstance(arg))) {
          try {
            return constructor.newInstance(arg);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      }
      throw new IllegalArgumentException("no public constructor of " + type.getName()
          + " takes " + (arg == null ? "null" : "a " + arg.getClass().getName()));
    }
  };

  private Invoke() {
  }
}
