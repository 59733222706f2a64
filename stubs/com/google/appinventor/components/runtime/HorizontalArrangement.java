package com.google.appinventor.components.runtime;

import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for the component runtime's HorizontalArrangement, written from this project's callers:
 * a horizontal layout that holds the components made inside it.
 */
public class HorizontalArrangement extends VisibleComponent implements ComponentContainer {
  private int alignHorizontal = 1;
  private int alignVertical = 1;

  public HorizontalArrangement(ComponentContainer container) {
    super(container, new LinearLayout(container.form()));
  }

  @Override
  public ViewGroup layout() {
    return (ViewGroup) getView();
  }

  public void AlignHorizontal(int alignment) {
    // Bad values throw here through Form.gravity, where the runtime's arrangement raises
    // ErrorOccurred.
    alignHorizontal = alignment;
    ((LinearLayout) getView()).setGravity(Form.gravity(alignHorizontal, alignVertical));
  }

  public void AlignVertical(int alignment) {
    alignVertical = alignment;
    ((LinearLayout) getView()).setGravity(Form.gravity(alignHorizontal, alignVertical));
  }

  public void BackgroundColor(int argb) {
    getView().setBackgroundColor(argb);
  }
}
