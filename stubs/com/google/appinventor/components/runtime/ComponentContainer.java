package com.google.appinventor.components.runtime;

import android.view.ViewGroup;

/**
 * Stand-in for the component runtime's containers, written from this project's callers: the form
 * and the arrangements, whose layout takes the views of the components made inside them.
 */
public interface ComponentContainer extends Component {
  ViewGroup layout();
}
