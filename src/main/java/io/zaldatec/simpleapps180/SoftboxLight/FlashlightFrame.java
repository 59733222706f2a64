/*
 * Routes calls on the form's Scheme-visible procedures to the owning flashlight instance by
 * selector number. Each ModuleMethod that flashlight's constructor builds carries a selector, and
 * the applyN methods switch on it to call the matching owner method. Along the way they cast typed
 * arguments and raise WrongType, naming the procedure and argument position, when a cast fails.
 * The matchN methods run first on the same selector: they test argument types, record the
 * arguments, procedure and argument count in the CallContext, and return 0, or a nonzero code on a
 * mismatch. Selectors not listed here go to ModuleBody, so every case number must agree with the
 * number used in flashlight's constructor.
 */
package io.zaldatec.simpleapps180.SoftboxLight;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class FlashlightFrame extends ModuleBody {
  /**
   * The form that every case calls into. flashlight's constructor sets it right after creating
   * this frame, and it must be set before any apply method runs.
   */
  flashlight owner;

  @Override
  public Object apply1(ModuleMethod method, Object arg1) {
    try {
      Object result;
      switch (method.selector) {
        case 1:
          result = owner.getSimpleName(arg1);
          break;
        case 2:
          owner.androidLogForm(arg1);
          result = Values.empty;
          break;
        // Selector 4 also appears in apply2. With one argument, the owner falls back to
        // Boolean.FALSE when the name is unbound.
        case 4:
          {
            Symbol symbol;
            try {
              // A failed cast is reported as a WrongType that names the Scheme procedure and
              // argument 1, not as a bare ClassCastException.
              symbol = (Symbol) arg1;
            } catch (ClassCastException e) {
              throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
            }
            result = owner.lookupInFormEnvironment(symbol);
            break;
          }
        case 6:
          {
            Symbol symbol;
            try {
              symbol = (Symbol) arg1;
            } catch (ClassCastException e) {
              throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
            }
            // Converts the Java boolean into the Boolean constants that Scheme code and the
            // dispatch code compare against.
            result = owner.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            break;
          }
        case 11:
          // The thunk is queued unchanged. $define later forces it with misc.force, so a Promise
          // is what the form itself passes here.
          owner.addToFormDoAfterCreation(arg1);
          result = Values.empty;
          break;
        case 12:
          owner.sendError(arg1);
          result = Values.empty;
          break;
        case 13:
          owner.processException(arg1);
          result = Values.empty;
          break;
        // Selectors this method does not handle go to ModuleBody's default behaviour.
        default:
          result = super.apply1(method, arg1);
          break;
      }
      return result;
    } catch (Throwable exception) {
      throw rethrow(exception);
    }
  }

  @Override
  public int match1(ModuleMethod proc, Object value1, CallContext context) {
    int i;
    switch (proc.selector) {
      case 1:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        i = 0;
        break;
      case 2:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        i = 0;
        break;
      case 4:
        // Mirrors the Symbol cast in apply1, so a wrong argument is rejected at match time before
        // any cast is attempted.
        if (!(value1 instanceof Symbol)) {
          i = -786431;
          break;
        }
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        i = 0;
        break;
      case 6:
        if (!(value1 instanceof Symbol)) {
          i = -786431;
          break;
        }
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        i = 0;
        break;
      case 11:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        i = 0;
        break;
      case 12:
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        i = 0;
        break;
      case 13:
        // This is the one selector in match1 that demands a Throwable; apply1 itself hands the
        // object on uncast.
        if (!(value1 instanceof Throwable)) {
          i = -786431;
          break;
        }
        context.value1 = value1;
        context.proc = proc;
        context.pc = 1;
        i = 0;
        break;
      default:
        i = super.match1(proc, value1, context);
        break;
    }
    return i;
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
    try {
      Object result;
      switch (method.selector) {
        case 3:
          {
            Symbol symbol;
            try {
              symbol = (Symbol) arg1;
            } catch (ClassCastException e) {
              throw new WrongType(e, "add-to-form-environment", 1, arg1);
            }
            owner.addToFormEnvironment(symbol, arg2);
            result = Values.empty;
            break;
          }
        case 4:
          {
            Symbol symbol;
            try {
              symbol = (Symbol) arg1;
            } catch (ClassCastException e) {
              throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
            }
            // Here the second argument is the value returned when the symbol is unbound, instead
            // of Boolean.FALSE.
            result = owner.lookupInFormEnvironment(symbol, arg2);
            break;
          }
        case 7:
          {
            Symbol symbol;
            try {
              symbol = (Symbol) arg1;
            } catch (ClassCastException e) {
              throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
            }
            owner.addToGlobalVarEnvironment(symbol, arg2);
            result = Values.empty;
            break;
          }
        case 8:
          // Both values are queued as a pair without any type check; $define converts them to
          // strings when it registers the event.
          owner.addToEvents(arg1, arg2);
          result = Values.empty;
          break;
        case 10:
          owner.addToGlobalVars(arg1, arg2);
          result = Values.empty;
          break;
        case 16:
          result = owner.lookupHandler(arg1, arg2);
          break;
        default:
          result = super.apply2(method, arg1, arg2);
          break;
      }
      return result;
    } catch (Throwable exception) {
      throw rethrow(exception);
    }
  }

  @Override
  public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
    int i;
    switch (proc.selector) {
      case 3:
        // Only the name must be a Symbol; the second value may be anything, including null.
        if (!(value1 instanceof Symbol)) {
          i = -786431;
          break;
        }
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        i = 0;
        break;
      case 4:
        if (!(value1 instanceof Symbol)) {
          i = -786431;
          break;
        }
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        i = 0;
        break;
      case 7:
        if (!(value1 instanceof Symbol)) {
          i = -786431;
          break;
        }
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        i = 0;
        break;
      case 8:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        i = 0;
        break;
      case 10:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        i = 0;
        break;
      case 16:
        context.value1 = value1;
        context.value2 = value2;
        context.proc = proc;
        context.pc = 2;
        i = 0;
        break;
      default:
        i = super.match2(proc, value1, value2, context);
        break;
    }
    return i;
  }

  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
    try {
      Object result;
      switch (method.selector) {
        case 9:
          owner.addToComponents(arg1, arg2, arg3, arg4);
          result = Values.empty;
          break;
        case 14:
          {
            Component component;
            try {
              component = (Component) arg1;
            } catch (ClassCastException e) {
              throw new WrongType(e, "dispatchEvent", 1, arg1);
            }
            String componentName;
            try {
              componentName = (String) arg2;
            } catch (ClassCastException e) {
              throw new WrongType(e, "dispatchEvent", 2, arg2);
            }
            String eventName;
            try {
              eventName = (String) arg3;
            } catch (ClassCastException e) {
              throw new WrongType(e, "dispatchEvent", 3, arg3);
            }
            Object[] args;
            try {
              args = (Object[]) arg4;
            } catch (ClassCastException e) {
              throw new WrongType(e, "dispatchEvent", 4, arg4);
            }
            result = owner.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            break;
          }
        case 15:
          {
            Component component;
            try {
              component = (Component) arg1;
            } catch (ClassCastException e) {
              throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
            }
            String eventName;
            try {
              eventName = (String) arg2;
            } catch (ClassCastException e) {
              throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
            }
            // Any value other than Boolean.FALSE counts as true. For example, Boolean.TRUE, null
            // or the number 0 in the third slot all become notAlreadyHandled = true.
            boolean notAlreadyHandled = arg3 != Boolean.FALSE;
            Object[] args;
            try {
              args = (Object[]) arg4;
            } catch (ClassCastException e) {
              throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
            }
            owner.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
            result = Values.empty;
            break;
          }
        default:
          result = super.apply4(method, arg1, arg2, arg3, arg4);
          break;
      }
      return result;
    } catch (Throwable exception) {
      throw rethrow(exception);
    }
  }

  @Override
  public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4,
      CallContext context) {
    int i;
    switch (proc.selector) {
      case 9:
        context.value1 = value1;
        context.value2 = value2;
        context.value3 = value3;
        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        i = 0;
        break;
      case 14:
        if (!(value1 instanceof Component)) {
          i = -786431;
          break;
        }
        context.value1 = value1;
        if (!(value2 instanceof String)) {
          i = -786430;
          break;
        }
        context.value2 = value2;
        if (!(value3 instanceof String)) {
          i = -786429;
          break;
        }
        context.value3 = value3;
        if (!(value4 instanceof Object[])) {
          i = -786428;
          break;
        }
        context.value4 = value4;
        context.proc = proc;
        context.pc = 4;
        i = 0;
        break;
      case 15:
        if (!(value1 instanceof Component)) {
          i = -786431;
          break;
        }
        context.value1 = value1;
        if (!(value2 instanceof String)) {
          i = -786430;
          break;
        }
        context.value2 = value2;
        // The third value is stored without a check, because apply4 turns any value into a
        // boolean.
        context.value3 = value3;
        if (value4 instanceof Object[]) {
          context.value4 = value4;
          context.proc = proc;
          context.pc = 4;
          i = 0;
          break;
        }
        i = -786428;
        break;
      default:
        i = super.match4(proc, value1, value2, value3, value4, context);
        break;
    }
    return i;
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    Object result;
    switch (method.selector) {
      case 17:
        // Produces the value stored for *the-null-value* when $define creates global variables.
        result = flashlight.nullValue();
        break;
      case 18:
        owner.$define();
        result = Values.empty;
        break;
      case 19:
        result = flashlight.setFormProperties();
        break;
      case 20:
        result = flashlight.setHorizontalArrangementPropsRepl();
        break;
      case 21:
        result = flashlight.setHorizontalArrangementProps();
        break;
      case 22:
        result = flashlight.setButtonPropsRepl();
        break;
      case 23:
        result = flashlight.setButtonProps();
        break;
      case 24:
        result = owner.on$Click();
        break;
      default:
        result = super.apply0(method);
        break;
    }
    return result;
  }

  @Override
  public int match0(ModuleMethod proc, CallContext context) {
    int i;
    switch (proc.selector) {
      case 17:
        context.proc = proc;
        context.pc = 0;
        i = 0;
        break;
      case 18:
        context.proc = proc;
        context.pc = 0;
        i = 0;
        break;
      case 19:
        context.proc = proc;
        context.pc = 0;
        i = 0;
        break;
      case 20:
        context.proc = proc;
        context.pc = 0;
        i = 0;
        break;
      case 21:
        context.proc = proc;
        context.pc = 0;
        i = 0;
        break;
      case 22:
        context.proc = proc;
        context.pc = 0;
        i = 0;
        break;
      case 23:
        context.proc = proc;
        context.pc = 0;
        i = 0;
        break;
      case 24:
        context.proc = proc;
        context.pc = 0;
        i = 0;
        break;
      default:
        i = super.match0(proc, context);
        break;
    }
    return i;
  }

  /**
   * Throws its argument unchanged; the unchecked generic cast hides checked types from the
   * compiler. It never returns normally, and the return type lets callers write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
