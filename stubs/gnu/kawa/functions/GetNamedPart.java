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
   * object with that name that takes as many arguments.
   */
  public static final Procedure getNamedPart = new Procedure("get-named-part") {
    @Override
    public Object apply2(Object object, Object name) {
      String methodName = name instanceof Symbol ? ((Symbol) name).getName() : name.toString();
      return new Procedure(methodName) {
        @Override
        public Object applyN(Object[] args) throws Throwable {
          for (Method method : object.getClass().getMethods()) {
            // Takes the first public method with this name and count and passes the arguments
            // unconverted, whereas Kawa chooses among overloads by argument type.
            if (method.getName().equals(methodName) && method.getParameterCount() == args.length) {
              try {
                return method.invoke(object, args);
              } catch (InvocationTargetException e) {
                throw e.getCause();
              }
            }
          }
          throw new IllegalArgumentException("no public method " + methodName + " taking " + args.length + " arguments");
        }
      };
    }
  };

  private GetNamedPart() {
  }
}
