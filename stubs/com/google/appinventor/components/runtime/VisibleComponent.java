package com.google.appinventor.components.runtime;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the component runtime's visible components, written from this project's callers:
 * each wraps an Android view that is added to its container's layout, sized in dp.
 */
public abstract class VisibleComponent implements Component {
  private final Form form;
  private final View view;

  protected VisibleComponent(ComponentContainer container, View view) {
    this.form = container.form();
    this.view = view;
    container.layout().addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  @Override
  public Form form() {
    return form;
  }

  public View getView() {
    return view;
  }

  public void Width(int dp) {
    // Every value is taken as dp here, whereas the runtime reads -1 as automatic, -2 as fill
    // parent and -1000 and below as percentages.
    view.getLayoutParams().width = pixels(dp);
    view.requestLayout();
  }

  public void Height(int dp) {
    view.getLayoutParams().height = pixels(dp);
    view.requestLayout();
  }

  /** Hidden views give up their room. */
  public void Visible(boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private int pixels(int dp) {
    return Math.round(dp * form.getResources().getDisplayMetrics().density);
  }

  /** Decodes the named file from the app's assets. */
  Bitmap asset(String fileName) {
    try (InputStream in = form.getAssets().open(fileName)) {
      return BitmapFactory.decodeStream(in);
    } catch (IOException e) {
      throw new IllegalArgumentException("No picture " + fileName, e);
    }
  }
}
