// Stands in for Kawa's gnu.expr.ModuleInfo, written from this project's callers.
package gnu.expr;

import java.util.concurrent.ConcurrentHashMap;

/** Records the live instance of each module class. */
public class ModuleInfo {
  private static final ConcurrentHashMap<String, Object> INSTANCES = new ConcurrentHashMap<>();

  private ModuleInfo() {
  }

  /** Records instance as the current one of its class, replacing any earlier one. */
  public static void register(Object instance) {
    INSTANCES.put(instance.getClass().getName(), instance);
  }
}
