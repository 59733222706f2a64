package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;

/**
 * Stand-in for the component runtime's Button, written from this project's callers: an Android
 * button whose tap raises Click.
 */
public class Button extends VisibleComponent {
  private String image = "";
  private int fontTypeface;

  public Button(ComponentContainer container) {
    super(container, new android.widget.Button(container.form()));
    getView().setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  private android.widget.Button button() {
    return (android.widget.Button) getView();
  }

  /** The picture: the named asset, shown as the button's background. */
  public void Image(String fileName) {
    image = fileName;
    button().setBackground(new BitmapDrawable(form().getResources(), asset(fileName)));
  }

  public String Image() {
    return image;
  }

  public void Text(String text) {
    button().setText(text);
  }

  public void BackgroundColor(int argb) {
    button().setBackgroundColor(argb);
  }

  public void FontBold(boolean bold) {
    button().setTypeface(Typeface.create(button().getTypeface(), bold ? Typeface.BOLD : Typeface.NORMAL));
  }

  public void FontSize(float size) {
    button().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
  }

  /** Kept as given: the callers give this number no meaning. */
  public void FontTypeface(int typeface) {
    // Only stored here; the runtime's Button applies the typeface to its text.
    fontTypeface = typeface;
  }
}
