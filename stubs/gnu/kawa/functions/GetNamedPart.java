// Stands in for Kawa's gnu.kawa.functions.GetNamedPart, written from this project's callers.
package gnu.kawa.functions;

import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Reaches a public method of an object by name. */
public class GetNamedPart {
  /**
   * apply2(object, name) gives a procedure that, applied to arguments, calls the public method of
   * object with that name, choosing the overload that fits the arguments' count and types.
   */
  public static final Procedure getNamedPart = new Procedure("get-named-part") {
    @Override
    public Object apply2(Object object, Object name) {
      String methodName = name instanceof Symbol ? ((Symbol) name).getName() : name.toString();
      return new Procedure(methodName) {
        @Override
        public Object applyN(Object[] args) throws Throwable {
          Method method = pick(object.getClass().getMethods(), methodName, args);
          try {
            return method.invoke(object, args);
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      };
    }
  };

  private GetNamedPart() {
  }

  /** The most specific public method of that name that takes args. */
  private static Method pick(Method[] methods, String name, Object[] args) {
    Method best = null;
    for (Method method : methods) {
      Class<?>[] types = method.getParameterTypes();
      if (method.getName().equals(name) && accepts(types, args)
          && (best == null || isWithin(types, best.getParameterTypes()))) {
        best = method;
      }
    }
    if (best == null) {
      throw new IllegalArgumentException(
          "no public method " + name + " taking " + args.length + " such arguments");
    }
    return best;
  }

  private static boolean accepts(Class<?>[] types, Object[] args) {
    if (types.length != args.length) {
      return false;
    }
    for (int i = 0; i < types.length; i++) {
      if (args[i] == null ? types[i].isPrimitive() : !boxed(types[i]).isInstance(args[i])) {
        return false;
      }
    }
    return true;
  }

  /** Whether each of types is the same as or narrower than the matching one of others. */
  private static boolean isWithin(Class<?>[] types, Class<?>[] others) {
    for (int i = 0; i < types.length; i++) {
      if (!boxed(others[i]).isAssignableFrom(boxed(types[i]))) {
        return false;
      }
    }
    return true;
  }

  private static Class<?> boxed(Class<?> type) {
    if (!type.isPrimitive()) {
      return type;
    }
    if (type == int.class) {
      return Integer.class;
    }
    if (type == long.class) {
      return Long.class;
    }
    if (type == double.class) {
      return Double.class;
    }
    if (type == float.class) {
      return Float.class;
    }
    if (type == boolean.class) {
      return Boolean.class;
    }
    if (type == char.class) {
      return Character.class;
    }
    if (type == short.class) {
      return Short.class;
    }
    if (type == byte.class) {
      return Byte.class;
    }
    return Void.class;
  }
}
