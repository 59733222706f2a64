// Stands in for Kawa's kawa.lib.strings, written from this project's callers.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;
import gnu.mapping.WrongType;

/** Scheme's string procedures; a module whose one method, selector 1, is string-append. */
public class strings extends ModuleBody {
  private static final strings $instance = new strings();
  private static final int STRING_APPEND = 1;

  /** string-append as a procedure of any number of arguments. */
  public static final ModuleMethod string$Mnappend =
      new ModuleMethod($instance, STRING_APPEND, "string-append", -4096);

  private strings() {
  }

  /** The strings joined, in order, into a new string. */
  public static FString stringAppend(Object... args) {
    StringBuilder out = new StringBuilder();
    for (int i = 0; i < args.length; i++) {
      try {
        out.append((CharSequence) args[i]);
      } catch (ClassCastException e) {
        throw new WrongType(e, "string-append", i + 1, args[i]);
      }
    }
    return new FString(out);
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable {
    return method.selector == STRING_APPEND ? stringAppend() : super.apply0(method);
  }

  @Override
  public Object apply1(ModuleMethod method, Object arg1) {
    return method.selector == STRING_APPEND ? stringAppend(arg1) : super.apply1(method, arg1);
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
    return method.selector == STRING_APPEND
        ? stringAppend(arg1, arg2) : super.apply2(method, arg1, arg2);
  }

  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) {
    return method.selector == STRING_APPEND
        ? stringAppend(arg1, arg2, arg3, arg4) : super.apply4(method, arg1, arg2, arg3, arg4);
  }

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
    return method.selector == STRING_APPEND ? stringAppend(args) : super.applyN(method, args);
  }
}
