// Stands in for Kawa's gnu.kawa.reflect.SlotSet, written from this project's callers.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/** Sets fields of objects by name. */
public class SlotSet {
  /** apply3(object, name, value) sets object's public field of that name to value. */
  public static final Procedure set$Mnfield$Ex = new Procedure("set-field!") {
    @Override
    public Object apply3(Object object, Object name, Object value) throws Throwable {
      object.getClass().getField(fieldName(name)).set(object, value);
      return Values.empty;
    }
  };

  private SlotSet() {
  }

  /** A symbol's name, or the text of any other name. */
  static String fieldName(Object name) {
    return name instanceof Symbol ? ((Symbol) name).getName() : name.toString();
  }
}
