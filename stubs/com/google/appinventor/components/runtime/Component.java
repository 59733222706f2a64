package com.google.appinventor.components.runtime;

/**
 * Stand-in for the component runtime's Component, written from this project's callers: anything
 * that raises events. Its form is the screen whose dispatchGenericEvent sees those events.
 */
public interface Component {
  Form form();
}
