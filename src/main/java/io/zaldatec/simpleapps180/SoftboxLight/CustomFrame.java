/*
 * Connects the form's Scheme-level procedures to the Java methods of a custom form. Each
 * ModuleMethod carries a selector. The matchN method for the call's arity checks argument types
 * and stores the arguments in a CallContext, and applyN casts them and calls the owner. Selectors
 * this class does not list fall back to ModuleBody's handling for that arity. Failures, including
 * checked exceptions, leave through rethrow unchanged.
 */
package io.zaldatec.simpleapps180.SoftboxLight;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

/**
 * Routes calls on the form's ModuleMethods to the owner by selector. Case numbers must match the
 * selectors assigned in the custom constructor, which also sets owner.
 */
public class CustomFrame extends ModuleBody {
  /**
   * Receiver of every instance-level call. It stays null until assigned, so any selector except 17
   * and 19 to 35 fails with a NullPointerException before then.
   */
  custom owner;

  /**
   * One-argument calls. Where a Symbol is required and another value arrives, WrongType names the
   * procedure and argument position 1. Calls without a result return Values.empty.
   */
  @Override
  public Object apply1(ModuleMethod moduleMethod, Object obj) {
    // Every Throwable from the owner, including the WrongType built below, passes through rethrow
    // as the same object rather than wrapped.
    try {
      switch (moduleMethod.selector) {
      case 1:
	// match1 does no type check for selector 1, so getSimpleName receives whatever value arrived.
	return this.owner.getSimpleName(obj);
      case 2:
	this.owner.androidLogForm(obj);
	// Values.empty is the no-result value for procedures the owner runs only for their effect.
	return Values.empty;
      case 4:
	{
	  Symbol symbol;
	  try {
	    // match1 has already rejected non-Symbols for this selector, so this cast fails only when
	    // apply1 is reached without a match.
	    symbol = (Symbol) obj;
	    return this.owner.lookupInFormEnvironment(symbol);
	  } catch (ClassCastException e) {
	    // A one-argument call has only position 1 to report, and e keeps the original cast failure
	    // as the cause.
	    throw new WrongType(e, "lookup-in-form-environment", 1, obj);
	  }
	}
      case 6:
	{
	  Symbol symbol;
	  try {
	    symbol = (Symbol) obj;
	    // The primitive result is mapped to the shared Boolean constants, so callers can test it
	    // by identity against Boolean.FALSE, as apply4 does for selector 15.
	    return this.owner.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
	  } catch (ClassCastException e) {
	    throw new WrongType(e, "is-bound-in-form-environment", 1, obj);
	  }
	}
      case 11:
	this.owner.addToFormDoAfterCreation(obj);
	return Values.empty;
      case 12:
	this.owner.sendError(obj);
	return Values.empty;
      case 13:
	// The owner's parameter is Object here, but a checked call reaches it only with a Throwable,
	// because match1 filters selector 13.
	this.owner.processException(obj);
	return Values.empty;
      default:
	return super.apply1(moduleMethod, obj);
      }
    } catch (Throwable exception) {
      // rethrow never returns; the throw keyword only tells the compiler that this path ends.
      throw rethrow(exception);
    }
  }

  /**
   * Accepting a call stores the argument in callContext and returns 0; a negative code rejects it.
   * Selectors 4 and 6 accept only Symbols, and 13 only a Throwable.
   */
  @Override
  public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
    switch (moduleMethod.selector) {
    case 1:
      callContext.value1 = obj;
      callContext.proc = moduleMethod;
      // pc records how many arguments were placed in callContext.
      callContext.pc = 1;
      break;
    case 2:
      callContext.value1 = obj;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      break;
    case 4:
      if (!(obj instanceof Symbol)) {
	// The rejection returns before callContext is written, so nothing from a refused call is
	// stored.
	return -786431;
      }
      callContext.value1 = obj;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      break;
    case 6:
      if (!(obj instanceof Symbol)) {
	return -786431;
      }
      callContext.value1 = obj;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      break;
    case 11:
      callContext.value1 = obj;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      break;
    case 12:
      callContext.value1 = obj;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      break;
    case 13:
      if (!(obj instanceof Throwable)) {
	return -786431;
      }
      callContext.value1 = obj;
      callContext.proc = moduleMethod;
      callContext.pc = 1;
      break;
    default:
      // Unlisted selectors defer to ModuleBody, which decides whether the call matches.
      return super.match1(moduleMethod, obj, callContext);
    }
    // Every accepted case reaches here, and 0 lets the caller go on to apply1 with value1 as
    // stored.
    return 0;
  }

  /**
   * Two-argument calls; selector 4 here is the lookup with an explicit default.
   */
  @Override
  public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) {
    try {
      switch (moduleMethod.selector) {
      // Binds arg2 under the Symbol arg1 in the form's environment. The value may be any object.
      case 3:
	{
	  Symbol nameSymbol;
	  try {
	    nameSymbol = (Symbol) arg1;
	    this.owner.addToFormEnvironment(nameSymbol, arg2);
	    return Values.empty;
	  } catch (ClassCastException e) {
	    throw new WrongType(e, "add-to-form-environment", 1, arg1);
	  }
	}
      // Selector 4 also appears in apply1. The arity of the call decides which
      // lookupInFormEnvironment overload runs, and here arg2 is passed along with the name.
      case 4:
	{
	  Symbol symbol;
	  try {
	    symbol = (Symbol) arg1;
	    return this.owner.lookupInFormEnvironment(symbol, arg2);
	  } catch (ClassCastException e) {
	    throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
	  }
	}
      case 7:
	{
	  Symbol symbol;
	  try {
	    symbol = (Symbol) arg1;
	    this.owner.addToGlobalVarEnvironment(symbol, arg2);
	    return Values.empty;
	  } catch (ClassCastException e) {
	    throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
	  }
	}
      case 8:
	// addToEvents and addToGlobalVars below take both arguments untyped, and match2 checks
	// neither.
	this.owner.addToEvents(arg1, arg2);
	return Values.empty;
      case 10:
	this.owner.addToGlobalVars(arg1, arg2);
	return Values.empty;
      case 16:
	// The owner's handler lookup result is returned as it is, with no boxing or conversion.
	return this.owner.lookupHandler(arg1, arg2);
      default:
	return super.apply2(moduleMethod, arg1, arg2);
      }
    } catch (Throwable exception) {
      throw rethrow(exception);
    }
  }

  /**
   * Only the first argument is type-checked, and only where the owner method takes a Symbol.
   */
  @Override
  public int match2(ModuleMethod moduleMethod, Object value1, Object value2, CallContext callContext) {
    switch (moduleMethod.selector) {
    case 3:
      // The check runs before any field is written, so a rejected name leaves callContext
      // untouched.
      if (!(value1 instanceof Symbol)) {
	return -786431;
      }
      callContext.value1 = value1;
      callContext.value2 = value2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      break;
    case 4:
      if (!(value1 instanceof Symbol)) {
	return -786431;
      }
      callContext.value1 = value1;
      callContext.value2 = value2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      break;
    case 7:
      if (!(value1 instanceof Symbol)) {
	return -786431;
      }
      callContext.value1 = value1;
      callContext.value2 = value2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      break;
    case 8:
      callContext.value1 = value1;
      callContext.value2 = value2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      break;
    case 10:
      callContext.value1 = value1;
      callContext.value2 = value2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      break;
    case 16:
      callContext.value1 = value1;
      callContext.value2 = value2;
      callContext.proc = moduleMethod;
      callContext.pc = 2;
      break;
    default:
      return super.match2(moduleMethod, value1, value2, callContext);
    }
    // All accepted two-argument cases end here with both values, proc and pc 2 stored.
    return 0;
  }

  /**
   * Four-argument calls. The nested try blocks convert arguments in order, so WrongType reports
   * the first one with the wrong type, numbered 1 to 4.
   */
  @Override
  public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) {
    try {
      switch (moduleMethod.selector) {
      case 9:
	// All four arguments go through untyped, matching match4, which stores them without checks for
	// selector 9.
	this.owner.addToComponents(arg1, arg2, arg3, arg4);
	return Values.empty;
      case 14:
	{
	  Component component;
	  try {
	    component = (Component) arg1;
	    String componentName;
	    try {
	      componentName = (String) arg2;
	      String eventName;
	      try {
		eventName = (String) arg3;
		Object[] args;
		try {
		  args = (Object[]) arg4;
		  // The boolean from dispatchEvent is mapped to the shared Boolean constants, as in
		  // apply1.
		  return this.owner.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
		} catch (ClassCastException e) {
		  throw new WrongType(e, "dispatchEvent", 4, arg4);
		}
	      } catch (ClassCastException e) {
		throw new WrongType(e, "dispatchEvent", 3, arg3);
	      }
	    } catch (ClassCastException e) {
	      throw new WrongType(e, "dispatchEvent", 2, arg2);
	    }
	  } catch (ClassCastException e) {
	    throw new WrongType(e, "dispatchEvent", 1, arg1);
	  }
	}
      case 15:
	{
	  Component component;
	  try {
	    component = (Component) arg1;
	    String eventName;
	    try {
	      eventName = (String) arg2;
	      // Scheme truth: any value other than Boolean.FALSE counts as true.
	      boolean notAlreadyHandled = arg3 != Boolean.FALSE;
	      Object[] args;
	      try {
		// arg3 is only compared and never cast, so no WrongType can name position 3, and the
		// handlers report 4, 2 and 1 only.
		args = (Object[]) arg4;
		// With arg3 null or Boolean.TRUE, notAlreadyHandled is true. Only the Boolean.FALSE
		// instance makes it false.
		this.owner.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
		return Values.empty;
	      } catch (ClassCastException e) {
		throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
	      }
	    } catch (ClassCastException e) {
	      throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
	    }
	  } catch (ClassCastException e) {
	    throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
	  }
	}
      default:
	return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
      }
    } catch (Throwable exception) {
      throw rethrow(exception);
    }
  }

  /**
   * Rejection codes differ by argument position, from -786431 for the first argument to -786428
   * for the fourth.
   */
  @Override
  public int match4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4, CallContext callContext) {
    switch (moduleMethod.selector) {
    case 9:
      callContext.value1 = value1;
      callContext.value2 = value2;
      callContext.value3 = value3;
      callContext.value4 = value4;
      callContext.proc = moduleMethod;
      callContext.pc = 4;
      break;
    case 14:
      // Each value is stored right after its check passes, so a rejection at position 3 leaves
      // value1 and value2 already written. Only a full match sets proc and pc.
      if (!(value1 instanceof Component)) {
	return -786431;
      }
      callContext.value1 = value1;
      if (!(value2 instanceof String)) {
	return -786430;
      }
      callContext.value2 = value2;
      if (!(value3 instanceof String)) {
	return -786429;
      }
      callContext.value3 = value3;
      if (!(value4 instanceof Object[])) {
	return -786428;
      }
      callContext.value4 = value4;
      callContext.proc = moduleMethod;
      callContext.pc = 4;
      break;
    case 15:
      if (!(value1 instanceof Component)) {
	return -786431;
      }
      callContext.value1 = value1;
      if (!(value2 instanceof String)) {
	return -786430;
      }
      callContext.value2 = value2;
      // value3 is stored unchecked because apply4 reads it only as a Scheme truth value.
      callContext.value3 = value3;
      if (value4 instanceof Object[]) {
	callContext.value4 = value4;
	callContext.proc = moduleMethod;
	callContext.pc = 4;
	break;
      } else {
	// The fourth argument's rejection code is returned even though the first two checks passed.
	return -786428;
      }
    default:
      // Other four-argument selectors go to ModuleBody.
      return super.match4(moduleMethod, value1, value2, value3, value4, callContext);
    }
    return 0;
  }

  /**
   * Zero-argument calls. 17 yields the null value and 18 builds the form. 19 sets form properties,
   * 20 to 35 are per-component property thunks in REPL and compiled pairs, and 36 is the Done
   * click handler.
   */
  @Override
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    // There is no try block here because apply0 declares Throwable, so failures leave directly
    // without rethrow.
    switch (moduleMethod.selector) {
    case 17:
      // This and the init cases are static, so they work before owner is assigned; 18 and 36 need
      // the owner.
      return custom.nullValue();
    case 18:
      this.owner.$define();
      return Values.empty;
    case 19:
      return custom.initForm();
    case 20:
      return custom.initImage1Repl();
    case 21:
      return custom.initImage1();
    case 22:
      return custom.initRedRepl();
    case 23:
      return custom.initRed();
    case 24:
      return custom.initSpace2Repl();
    case 25:
      return custom.initSpace2();
    case 26:
      return custom.initGreenRepl();
    case 27:
      return custom.initGreen();
    case 28:
      return custom.initSpace3Repl();
    case 29:
      return custom.initSpace3();
    case 30:
      return custom.initBlueRepl();
    case 31:
      return custom.initBlue();
    case 32:
      return custom.initSpace1Repl();
    case 33:
      return custom.initSpace1();
    case 34:
      return custom.initDoneRepl();
    case 35:
      return custom.initDone();
    case 36:
      // The click handler's return value is handed back unchanged.
      return this.owner.done$Click();
    default:
      return super.apply0(moduleMethod);
    }
  }

  /**
   * Every zero-argument selector is accepted unconditionally.
   */
  @Override
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector) {
    case 17:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      break;
    case 18:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      break;
    case 19:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      break;
    case 20:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      break;
    case 21:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      break;
    case 22:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      break;
    case 23:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      break;
    case 24:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      break;
    case 25:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      break;
    case 26:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      break;
    case 27:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      break;
    case 28:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      break;
    case 29:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      break;
    case 30:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      break;
    case 31:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      break;
    case 32:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      break;
    case 33:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      break;
    case 34:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      break;
    case 35:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      break;
    case 36:
      callContext.proc = moduleMethod;
      callContext.pc = 0;
      break;
    default:
      // Zero-argument selectors outside 17 to 36 are left to ModuleBody's match0.
      return super.match0(moduleMethod, callContext);
    }
    return 0;
  }

  /**
   * Throws any Throwable without declaring it; callers write throw rethrow(exception) and no value
   * is ever returned.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable value) throws T {
    // The cast to T is erased at run time, so the same Throwable object is thrown. At the call
    // sites T is inferred as an unchecked type, which is why no throws clause is needed.
    throw (T) value;
  }
}
