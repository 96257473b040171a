// Stand-in for App Inventor's EventDispatcher: hands a component's event to its form's handlers.
package com.google.appinventor.components.runtime;

import java.util.LinkedHashSet;
import java.util.Set;

public class EventDispatcher
{
  public static void registerEventForDelegation(Form form, String componentName, String eventName)
  {
    form.events.computeIfAbsent(eventName, name -> new LinkedHashSet<>()).add(componentName);
  }

  // Says whether a handler of the component's own ran; generic handlers get the event either way.
  public static boolean dispatchEvent(Component component, String eventName, Object... args)
  {
    Form form = component.getDispatchDelegate();
    boolean handled = false;
    for (String componentName : form.events.getOrDefault(eventName, Set.of()))
      if (form.dispatchEvent(component, componentName, eventName, args))
      {
        handled = true;
        break;
      }
    form.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
