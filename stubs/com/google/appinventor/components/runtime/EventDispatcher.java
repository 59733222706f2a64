package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Stand-in for the component runtime's EventDispatcher, written from this project's callers. Forms
 * register (component name, event name) pairs; an event a component raises is offered to every
 * form registered for that event name, and each form's dispatchEvent decides by name and identity.
 */
public final class EventDispatcher {
  private static final List<Object[]> registrations = new ArrayList<>();

  private EventDispatcher() {
  }

  public static synchronized void registerEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
    unregisterEventForDelegation(form, componentName, eventName);
    registrations.add(new Object[] { form, componentName, eventName });
  }

  public static synchronized void unregisterEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
    registrations.removeIf(r -> r[0] == form && Objects.equals(r[1], componentName) && Objects.equals(r[2], eventName));
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /**
   * Called by a component when the event happens. The component's form then gets the generic
   * event, told whether no registered handler took it.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    List<Object[]> offers;
    synchronized (EventDispatcher.class) {
      offers = new ArrayList<>(registrations);
    }
    boolean handled = false;
    // Unlike the runtime's dispatcher, which offers an event only to the raising component's own
    // form and only after that form's canDispatchEvent agrees, this stub offers it to every form
    // registered for the event name.
    for (Object[] r : offers) {
      if (eventName.equals(r[2])) {
        handled |= ((HandlesEventDispatching) r[0]).dispatchEvent(component, (String) r[1], eventName, args);
      }
    }
    component.form().dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
