// Stands in for Kawa's kawa.standard.Scheme, written from this project's callers.
package kawa.standard;

import gnu.expr.Language;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
import java.util.ArrayList;
import java.util.Arrays;

/** The Scheme language, with its procedures for applying procedures. */
public class Scheme extends Language {
  private static final Scheme INSTANCE = new Scheme();

  /** Applied to (proc arg...), calls proc with the args; apply1(proc) calls it with none. */
  public static final Procedure applyToArgs = new Procedure("apply-to-args") {
    @Override
    public Object applyN(Object[] args) throws Throwable {
      if (args.length == 0) {
        throw new IllegalArgumentException("apply-to-args needs a procedure to apply");
      }
      // Only a Procedure can be applied here; Kawa's apply-to-args also accepts other values, such
      // as a sequence to index.
      return procedure(args[0], "apply-to-args")
          .applyN(Arrays.copyOfRange(args, 1, args.length));
    }
  };

  /** apply2(proc, list) calls proc with the elements of list as its arguments. */
  public static final Procedure apply = new Procedure("apply") {
    @Override
    public Object apply2(Object proc, Object list) throws Throwable {
      Procedure procedure = procedure(proc, "apply");
      ArrayList<Object> args = new ArrayList<>();
      Object rest = list;
      while (rest != LList.Empty) {
        Pair pair;
        try {
          pair = (Pair) rest;
        } catch (ClassCastException e) {
          throw new WrongType(e, "apply", 2, list);
        }
        args.add(pair.getCar());
        rest = pair.getCdr();
      }
      return procedure.applyN(args.toArray());
    }
  };

  private Scheme() {
  }

  public static Scheme getInstance() {
    return INSTANCE;
  }

  private static Procedure procedure(Object proc, String caller) {
    try {
      return (Procedure) proc;
    } catch (ClassCastException e) {
      throw new WrongType(e, caller, 1, proc);
    }
  }
}
