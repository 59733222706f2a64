package com.google.appinventor.components.runtime;

import android.widget.EditText;

/**
 * Stand-in for the component runtime's TextBox, written from this project's callers: an EditText
 * whose Text is what was typed into it.
 */
public class TextBox extends VisibleComponent {
  private int inputType;

  public TextBox(ComponentContainer container) {
    super(container, new EditText(container.form()));
  }

  private EditText box() {
    return (EditText) getView();
  }

  public String Text() {
    return box().getText().toString();
  }

  public void BackgroundColor(int argb) {
    box().setBackgroundColor(argb);
  }

  public void Hint(String hint) {
    box().setHint(hint);
  }

  public void HintColor(int argb) {
    box().setHintTextColor(argb);
  }

  /** Kept as given: the callers give this number no meaning. */
  public void InputType(int type) {
    inputType = type;
  }
}
