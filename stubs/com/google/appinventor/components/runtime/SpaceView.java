package com.google.appinventor.components.runtime;

import android.view.View;

/**
 * Stand-in for the component runtime's SpaceView, written from this project's callers: empty room
 * of a set size.
 */
public class SpaceView extends VisibleComponent {
  public SpaceView(ComponentContainer container) {
    super(container, new View(container.form()));
  }
}
