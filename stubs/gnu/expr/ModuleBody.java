// Stands in for Kawa's gnu.expr.ModuleBody, written from this project's callers.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;
import gnu.mapping.Procedure;

/**
 * Runs the ModuleMethods of one module, told apart by their selector. A subclass overrides the
 * applyK and matchK for the selectors it has; these defaults know no selector and refuse.
 */
public abstract class ModuleBody extends Procedure {
  /** What matchK returns when it does not accept a call; any negative value refuses. */
  private static final int NO_MATCH = -1;

  public Object apply0(ModuleMethod method) throws Throwable {
    throw refuse(method, 0);
  }

  public Object apply1(ModuleMethod method, Object arg1) {
    throw refuse(method, 1);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
    throw refuse(method, 2);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
    throw refuse(method, 4);
  }

  /** Calls with a count other than 0, 1, 2 or 4 arrive here. */
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    throw refuse(method, args.length);
  }

  public int match0(ModuleMethod method, CallContext context) {
    return NO_MATCH;
  }

  public int match1(ModuleMethod method, Object value1, CallContext context) {
    return NO_MATCH;
  }

  public int match2(ModuleMethod method, Object value1, Object value2, CallContext context) {
    return NO_MATCH;
  }

  public int match4(ModuleMethod method, Object value1, Object value2, Object value3,
      Object value4, CallContext context) {
    return NO_MATCH;
  }

  private IllegalArgumentException refuse(ModuleMethod method, int count) {
    return new IllegalArgumentException("wrong number of arguments (" + count + ") to " + method
        + " (selector " + method.selector + " in " + getClass().getName() + ")");
  }

  /**
   * Ends a module run: puts the saved consumer back into the context, then rethrows the run's
   * throwable, if any, unchanged.
   */
  public static void runCleanup(CallContext context, Throwable thrown, Consumer saved) {
    context.consumer = saved;
    // Kawa's runCleanup first runs the context until done when nothing was thrown, and wraps a
    // checked throwable in WrappedException; this stub does neither.
    if (thrown != null) {
      ModuleBody.<RuntimeException>sneakyThrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> void sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
