// Stands in for Kawa's gnu.expr.Language, written from this project's callers.
package gnu.expr;

/** A language the runtime evaluates in; one is the default. */
public abstract class Language {
  private static volatile Language defaultLanguage;

  protected Language() {
  }

  /** Makes language the default one. */
  public static void setDefaults(Language language) {
    // Only records it, whereas Kawa's also makes it the current language and sets its environment.
    defaultLanguage = language;
  }
}
