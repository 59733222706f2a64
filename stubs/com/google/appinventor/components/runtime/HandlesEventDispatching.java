/*
 * Lacks the runtime's canDispatchEvent, so no form here can refuse an event.
 */
package com.google.appinventor.components.runtime;

/**
 * Stand-in for the component runtime's HandlesEventDispatching, written from this project's
 * callers: a screen that EventDispatcher offers events to.
 */
public interface HandlesEventDispatching {
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
