// Stand-in for App Inventor's YAIL runtime: sets a component's property by its setter's name.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;

import gnu.mapping.Symbol;

import java.lang.reflect.Method;

public class runtime
{
  // Finds the component bound under the name in the active form and calls its one-argument setter.
  public static Object setAndCoerceProperty$Ex(Symbol component, Object property, Object value)
  {
    Object target = Form.activeForm.lookupInFormEnvironment(component);
    try
    {
      for (Method setter : target.getClass().getMethods())
        if (setter.getName().equals(property.toString()) && setter.getParameterCount() == 1)
          return setter.invoke(target, value);
    }
    catch (ReflectiveOperationException e)
    {
      throw new RuntimeException(e);
    }
    throw new IllegalArgumentException(component + " has no property " + property);
  }
}
