// Stands in for Kawa's gnu.mapping.CallContext, written from this project's callers.
package gnu.mapping;

import gnu.lists.Consumer;
import gnu.lists.VoidConsumer;

/** Per-thread call state: where results go, and the arguments of a matched call. */
public class CallContext {
  private static final ThreadLocal<CallContext> INSTANCE = ThreadLocal.withInitial(CallContext::new);

  public Consumer consumer = VoidConsumer.instance;
  /**
   * Only stored here; nothing runs or matches calls with them as Kawa's CallContext does.
   */
  public Object value1;
  public Object value2;
  public Object value3;
  public Object value4;
  public Procedure proc;
  public int pc;

  /** The context of the current thread, made on first use. */
  public static CallContext getInstance() {
    return INSTANCE.get();
  }
}
