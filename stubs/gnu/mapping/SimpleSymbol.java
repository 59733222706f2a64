// Stands in for Kawa's gnu.mapping.SimpleSymbol, written from this project's callers.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/** A symbol whose readResolve() gives the one interned instance for its name. */
public class SimpleSymbol extends Symbol {
  private static final ConcurrentHashMap<String, SimpleSymbol> TABLE = new ConcurrentHashMap<>();

  public SimpleSymbol(String name) {
    super(name);
  }

  /** The first symbol resolved under a name becomes the shared one for that name. */
  public Object readResolve() {
    SimpleSymbol shared = TABLE.putIfAbsent(getName(), this);
    return shared == null ? this : shared;
  }
}
