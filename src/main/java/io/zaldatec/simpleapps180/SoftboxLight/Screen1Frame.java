/*
 * Routes calls on Screen1's ModuleMethod objects back to the owning screen by selector number. For
 * each argument count, a matchN method checks argument types and, on success, stores the
 * arguments, the procedure and the argument count in the CallContext and returns 0. The matching
 * applyN casts the arguments and calls the Screen1 method. Void methods return Values.empty,
 * boolean results come back as Boolean.TRUE or FALSE, and unlisted selectors fall through to
 * ModuleBody.
 */
package io.zaldatec.simpleapps180.SoftboxLight;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Screen1Frame extends ModuleBody {
   /**
    * The screen that the instance selectors call into; the Screen1 constructor sets it before
    * creating any method object. Static selectors do not use it.
    */
   Screen1 owner;

   /**
    * One-argument selectors. Those that take a Symbol cast it first, so a wrong type fails before
    * the screen is touched. Every Throwable, including WrongType, leaves through rethrow.
    */
   @Override
   public Object apply1(ModuleMethod method, Object arg) {
      try {
         Object result;
         switch (method.selector) {
            case 1:
               result = this.owner.getSimpleName(arg);
               break;
            case 2:
               this.owner.androidLogForm(arg);
               result = Values.empty;
               break;
            case 4: {
               Symbol symbol;
               try {
                  symbol = (Symbol)arg;
               } catch (ClassCastException e) {
                  // A non-symbol argument raises WrongType naming lookup-in-form-environment and
                  // argument 1.
                  throw new WrongType(e, "lookup-in-form-environment", 1, arg);
               }
               result = this.owner.lookupInFormEnvironment(symbol);
               break;
            }
            case 6: {
               Symbol symbol;
               try {
                  symbol = (Symbol)arg;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
               }
               // The Java boolean is mapped to the Boolean constants, since Scheme callers test
               // against Boolean.FALSE by identity.
               result = this.owner.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
               break;
            }
            case 11:
               this.owner.addToFormDoAfterCreation(arg);
               result = Values.empty;
               break;
            case 12:
               this.owner.sendError(arg);
               result = Values.empty;
               break;
            case 13:
               this.owner.processException(arg);
               result = Values.empty;
               break;
            default:
               result = super.apply1(method, arg);
         }

         return result;
      } catch (Throwable exception) {
         throw rethrow(exception);
      }
   }

   /**
    * Selectors 4 and 6 need a Symbol and 13 a Throwable; a mismatch returns a negative code before
    * the context is changed. pc 1 records that one argument was stored.
    */
   @Override
   public int match1(ModuleMethod proc, Object value1, CallContext context) {
      switch (proc.selector) {
         case 1:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 2:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 4:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 6:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 11:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 12:
            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         case 13:
            // apply1 passes any object to processException, but matching accepts only a Throwable
            // for this selector.
            if (!(value1 instanceof Throwable)) {
               return -786431;
            }

            context.value1 = value1;
            context.proc = proc;
            context.pc = 1;
            return 0;
         default:
            return super.match1(proc, value1, context);
      }
   }

   /**
    * Two-argument selectors: 3 and 7 bind a value, 4 looks up with a caller-given default, 8 and
    * 10 queue entries, and 16 looks up a handler. Only the binding and lookup selectors cast their
    * first argument to Symbol.
    */
   @Override
   public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
      try {
         Object result;
         switch (method.selector) {
            case 3: {
               Symbol symbol;
               try {
                  symbol = (Symbol)arg1;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-form-environment", 1, arg1);
               }
               this.owner.addToFormEnvironment(symbol, arg2);
               result = Values.empty;
               break;
            }
            case 4: {
               Symbol symbol;
               try {
                  symbol = (Symbol)arg1;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
               }
               result = this.owner.lookupInFormEnvironment(symbol, arg2);
               break;
            }
            case 7: {
               Symbol symbol;
               try {
                  symbol = (Symbol)arg1;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
               }
               this.owner.addToGlobalVarEnvironment(symbol, arg2);
               result = Values.empty;
               break;
            }
            case 8:
               this.owner.addToEvents(arg1, arg2);
               result = Values.empty;
               break;
            case 10:
               this.owner.addToGlobalVars(arg1, arg2);
               result = Values.empty;
               break;
            case 16:
               result = this.owner.lookupHandler(arg1, arg2);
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

   /**
    * Only the first argument is type-checked, and only for the three selectors that cast it to
    * Symbol. pc 2 marks two stored values.
    */
   @Override
   public int match2(ModuleMethod proc, Object value1, Object value2, CallContext context) {
      switch (proc.selector) {
         case 3:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 4:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 7:
            if (!(value1 instanceof Symbol)) {
               return -786431;
            }

            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 8:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 10:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         case 16:
            context.value1 = value1;
            context.value2 = value2;
            context.proc = proc;
            context.pc = 2;
            return 0;
         default:
            return super.match2(proc, value1, value2, context);
      }
   }

   /**
    * Selector 9 queues a component without checks; 14 and 15 cast each argument in order and
    * report the first one of the wrong type with its position.
    */
   @Override
   public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
      try {
         Object result;
         switch (method.selector) {
            case 9:
               this.owner.addToComponents(arg1, arg2, arg3, arg4);
               result = Values.empty;
               break;
            case 14: {
               Component component;
               try {
                  component = (Component)arg1;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 1, arg1);
               }
               String registeredComponentName;
               try {
                  registeredComponentName = (String)arg2;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 2, arg2);
               }
               String eventName;
               try {
                  eventName = (String)arg3;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 3, arg3);
               }
               Object[] args;
               try {
                  args = (Object[])arg4;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchEvent", 4, arg4);
               }
               // dispatchEvent's result becomes a Scheme boolean for the caller.
               result = this.owner.dispatchEvent(component, registeredComponentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
               break;
            }
            case 15: {
               Component component;
               try {
                  component = (Component)arg1;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
               }
               String eventName;
               try {
                  eventName = (String)arg2;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
               }
               // Any value other than Boolean.FALSE counts as true, so null or 0 gives
               // notAlreadyHandled true.
               boolean notAlreadyHandled = arg3 != Boolean.FALSE;
               Object[] args;
               try {
                  args = (Object[])arg4;
               } catch (ClassCastException e) {
                  throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
               }
               this.owner.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
               result = Values.empty;
               break;
            }
            default:
               result = super.apply4(method, arg1, arg2, arg3, arg4);
         }

         return result;
      } catch (Throwable exception) {
         throw rethrow(exception);
      }
   }

   /**
    * Checks the arguments left to right and returns at the first one of the wrong type; the
    * context keeps only the values checked so far.
    */
   @Override
   public int match4(ModuleMethod proc, Object value1, Object value2, Object value3, Object value4, CallContext context) {
      switch (proc.selector) {
         case 9:
            context.value1 = value1;
            context.value2 = value2;
            context.value3 = value3;
            context.value4 = value4;
            context.proc = proc;
            context.pc = 4;
            return 0;
         case 14:
            if (!(value1 instanceof Component)) {
               return -786431;
            } else {
               context.value1 = value1;
               if (!(value2 instanceof String)) {
                  return -786430;
               } else {
                  context.value2 = value2;
                  if (!(value3 instanceof String)) {
                     return -786429;
                  } else {
                     context.value3 = value3;
                     if (!(value4 instanceof Object[])) {
                        return -786428;
                     } else {
                        context.value4 = value4;
                        context.proc = proc;
                        context.pc = 4;
                        return 0;
                     }
                  }
               }
            }
         // The third argument is stored unchecked, because apply4 only compares it with
         // Boolean.FALSE.
         case 15:
            if (!(value1 instanceof Component)) {
               return -786431;
            } else {
               context.value1 = value1;
               if (!(value2 instanceof String)) {
                  return -786430;
               } else {
                  context.value2 = value2;
                  context.value3 = value3;
                  if (value4 instanceof Object[]) {
                     context.value4 = value4;
                     context.proc = proc;
                     context.pc = 4;
                     return 0;
                  } else {
                     return -786428;
                  }
               }
            }
         default:
            return super.match4(proc, value1, value2, value3, value4, context);
      }
   }

   /**
    * Zero-argument selectors. 18 runs $define, and the Click handlers at 24, 29, 34, 39 and 44
    * call into owner; the other cases call static Screen1 thunks. Exceptions are declared here
    * instead of rethrown.
    */
   @Override
   public Object apply0(ModuleMethod method) throws Throwable {
      switch (method.selector) {
         case 17:
            return Screen1.returnNull();
         case 18:
            this.owner.$define();
            return Values.empty;
         case 19:
            return Screen1.setScreenProperties();
         case 20:
            return Screen1.initHorizontalArrangement1Repl();
         case 21:
            return Screen1.initHorizontalArrangement1();
         case 22:
            return Screen1.initSoftboxbuttonRepl();
         case 23:
            return Screen1.initSoftboxbutton();
         case 24:
            return this.owner.softboxbutton$Click();
         case 25:
            return Screen1.initSpace1Repl();
         case 26:
            return Screen1.initSpace1();
         case 27:
            return Screen1.initFlashlightbuttonRepl();
         case 28:
            return Screen1.initFlashlightbutton();
         case 29:
            return this.owner.flashlightbutton$Click();
         case 30:
            return Screen1.initHorizontalArrangement1CopyRepl();
         case 31:
            return Screen1.initHorizontalArrangement1Copy();
         case 32:
            return Screen1.initTemperatureRepl();
         case 33:
            return Screen1.initTemperature();
         case 34:
            return this.owner.temperature$Click();
         case 35:
            return Screen1.initSpace1CopyRepl();
         case 36:
            return Screen1.initSpace1Copy();
         case 37:
            return Screen1.initCustomRepl();
         case 38:
            return Screen1.initCustom();
         case 39:
            return this.owner.custom$Click();
         case 40:
            return Screen1.initSpace2Repl();
         case 41:
            return Screen1.initSpace2();
         case 42:
            return Screen1.initTutorielRepl();
         case 43:
            return Screen1.initTutoriel();
         case 44:
            return this.owner.tutoriel$Click();
         default:
            return super.apply0(method);
      }
   }

   /**
    * Every zero-argument selector matches without checks, since there is no argument to test; only
    * the procedure and pc 0 are stored.
    */
   @Override
   public int match0(ModuleMethod proc, CallContext context) {
      switch (proc.selector) {
         case 17:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 18:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 19:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 20:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 21:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 22:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 23:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 24:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 25:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 26:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 27:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 28:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 29:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 30:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 31:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 32:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 33:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 34:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 35:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 36:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 37:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 38:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 39:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 40:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 41:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 42:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 43:
            context.proc = proc;
            context.pc = 0;
            return 0;
         case 44:
            context.proc = proc;
            context.pc = 0;
            return 0;
         default:
            return super.match0(proc, context);
      }
   }

   /**
    * Same unchecked rethrow as in Screen1; it lets the apply methods throw any Throwable through
    * signatures that declare none.
    */
   private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
      throw (T)exception;
   }
}
