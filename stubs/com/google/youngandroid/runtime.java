package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import kawa.lib.misc;
import kawa.standard.Scheme;

/**
 * Stand-in for the blocks runtime, written from this project's callers: the procedures that the
 * screens' blocks call, acting on the form in *this-form*. Its state is kept in static fields.
 */
public class runtime implements Runnable {
  public static final runtime $instance = new runtime();
  /** *this-is-the-repl*: false in an app; the live preview's REPL is not part of this build. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  /** *this-form*: the form that the blocks act on. */
  public static Object $Stthis$Mnform$St;

  /** Nothing to define: the runtime's state lives in static fields. */
  @Override
  public void run() {
  }

  public static void initRuntime() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  /** Sets the property of the component bound to that name, the value coerced to the type. */
  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) {
    Object coerced = coerce(value, type);
    if (coerced == null) {
      throw new YailRuntimeError("Property setter " + property + " was expecting a " + type + ", got " + value,
          "Property Setter Error");
    }
    call(lookup(component), property.toString(), coerced);
    return Values.empty;
  }

  /** (component symbol, property symbol): that property's value. */
  public static final Procedure get$Mnproperty = new Procedure() {
    @Override
    public Object apply2(Object component, Object property) {
      return call(lookup(component), property.toString());
    }
  };

  /** Applies the procedure to the arguments, each coerced to its type first. */
  public static Object callYailPrimitive(Object procedure, Object arguments, Object types, String blockName) throws Throwable {
    List<Object> coerced = new ArrayList<>();
    for (Object args = arguments, kinds = types; args != LList.Empty; args = ((Pair) args).getCdr(), kinds = ((Pair) kinds).getCdr()) {
      Object value = coerce(((Pair) args).getCar(), ((Pair) kinds).getCar());
      if (value == null) {
        throw new YailRuntimeError("The operation " + blockName + " cannot accept the arguments: " + arguments,
            "Bad arguments to " + blockName);
      }
      coerced.add(value);
    }
    return ((Procedure) procedure).applyN(coerced.toArray());
  }

  public static final Procedure open$Mnanother$Mnscreen = new Procedure() {
    @Override
    public Object apply1(Object screenName) {
      ((Form) $Stthis$Mnform$St).openScreen(screenName.toString());
      return Values.empty;
    }
  };

  public static final Procedure make$Mnyail$Mnlist = new Procedure() {
    @Override
    public Object applyN(Object[] args) {
      // Gives a plain list of the arguments, whereas the runtime's make-yail-list builds a
      // YailList headed by the *list* symbol.
      return LList.makeList(args, 0);
    }
  };

  /** (red green blue [alpha]), numbers or numeric text: the colour, alpha 255 when left out. */
  public static final Procedure make$Mncolor = new Procedure() {
    @Override
    public Object apply1(Object rgba) {
      long[] parts = { 0, 0, 0, 255 };
      int count = 0;
      for (Object rest = rgba; rest instanceof Pair && count < 4; rest = ((Pair) rest).getCdr()) {
        Object part = coerce(((Pair) rest).getCar(), "number");
        if (part == null) {
          count = -1;
          break;
        }
        parts[count++] = ((Number) part).longValue() & 0xFF;
      }
      if (count < 3) {
        throw new YailRuntimeError("make-color needs numbers for red, green and blue, got " + rgba, "Argument Error");
      }
      return (parts[3] << 24) | (parts[0] << 16) | (parts[1] << 8) | parts[2];
    }
  };

  /** The live preview's path: makes the component now, in its container, and runs its init thunk. */
  public static Object addComponentWithinRepl(Object container, Object type, Object component, Object initThunk) {
    try {
      Object made = Invoke.make.apply2(type, lookup(container));
      SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, component, made);
      addToCurrentFormEnvironment(component, made);
      if (initThunk != Boolean.FALSE) {
        Scheme.applyToArgs.apply1(initThunk);
      }
      return made;
    } catch (Throwable thrown) {
      throw sneaky(thrown);
    }
  }

  public static void addToCurrentFormEnvironment(Object name, Object value) {
    call($Stthis$Mnform$St, "addToFormEnvironment", name, value);
  }

  /** The object bound to that name in this form's environment. */
  private static Object lookup(Object name) {
    return call($Stthis$Mnform$St, "lookupInFormEnvironment", (Symbol) name);
  }

  /** The value as the type number, text, boolean, list or any; null when it is not one. */
  static Object coerce(Object value, Object type) {
    switch (type.toString()) {
      case "number":
        if (value instanceof Number) {
          return value;
        }
        try {
          String text = value.toString().trim();
          return text.matches("-?\\d+") ? (Object) Long.valueOf(text) : (Object) Double.valueOf(text);
        } catch (NumberFormatException e) {
          return null;
        }
      case "text":
        // Booleans and lists are refused as text here, whereas the runtime's coercion turns them
        // into strings.
        return value instanceof CharSequence || value instanceof Number ? value.toString() : null;
      case "boolean":
        return value instanceof Boolean ? value : null;
      case "list":
        return value instanceof LList ? value : null;
      default:
        return value;
    }
  }

  /** Calls the target's public method of that name that takes as many arguments, converting each. */
  static Object call(Object target, String name, Object... args) {
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == args.length) {
        Class<?>[] params = method.getParameterTypes();
        Object[] converted = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
          converted[i] = convert(args[i], params[i]);
        }
        try {
          return method.invoke(target, converted);
        } catch (InvocationTargetException e) {
          throw sneaky(e.getCause());
        } catch (IllegalAccessException e) {
          throw new IllegalStateException(e);
        }
      }
    }
    throw new YailRuntimeError("No " + name + " in " + target, "Runtime Error");
  }

  private static Object convert(Object value, Class<?> type) {
    if (value instanceof Number) {
      Number number = (Number) value;
      if (type == int.class) {
        return number.intValue();
      } else if (type == float.class) {
        return number.floatValue();
      }
    }
    return type == String.class && value != null ? value.toString() : value;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneaky(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
