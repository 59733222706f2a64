// Stands in for Kawa's gnu.mapping.Symbol, written from this project's callers.
package gnu.mapping;

/** A named symbol; two symbols are the same only when they are the same object. */
public class Symbol {
  /**
   * Name only; Kawa's Symbol also has a namespace.
   */
  private final String name;

  protected Symbol(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  @Override
  public String toString() {
    return name;
  }
}
