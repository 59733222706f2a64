// Stands in for Kawa's gnu.kawa.reflect.SlotGet, written from this project's callers.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

/** Reads fields of objects by name. */
public class SlotGet {
  /** apply2(object, name) gives the value of object's public field of that name. */
  public static final Procedure field = new Procedure("field") {
    @Override
    public Object apply2(Object object, Object name) throws Throwable {
      return object.getClass().getField(SlotSet.fieldName(name)).get(object);
    }
  };

  private SlotGet() {
  }
}
