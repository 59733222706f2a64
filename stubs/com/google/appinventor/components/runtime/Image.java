package com.google.appinventor.components.runtime;

import android.widget.ImageView;

/**
 * Stand-in for the component runtime's Image, written from this project's callers: an ImageView
 * showing a picture from the app's assets.
 */
public class Image extends VisibleComponent {
  private String picture = "";

  public Image(ComponentContainer container) {
    super(container, new ImageView(container.form()));
  }

  public void Picture(String fileName) {
    picture = fileName;
    ((ImageView) getView()).setImageBitmap(asset(fileName));
  }

  public String Picture() {
    return picture;
  }
}
