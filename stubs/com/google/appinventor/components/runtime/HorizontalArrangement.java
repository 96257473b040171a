// Stand-in for App Inventor's HorizontalArrangement: a horizontal LinearLayout in its container.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class HorizontalArrangement implements Component, ComponentContainer
{
  private final Form form;
  private final LinearLayout layout;

  public HorizontalArrangement(ComponentContainer container)
  {
    form = container.$form();
    layout = new LinearLayout(form);
    container.$add(layout);
  }

  // -2 is App Inventor's fill-parent; other widths are pixels.
  public void Width(int width)
  {
    ViewGroup.LayoutParams params = layout.getLayoutParams();
    params.width = width == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
    layout.setLayoutParams(params);
  }

  @Override
  public Form $form()
  {
    return form;
  }

  @Override
  public void $add(View view)
  {
    layout.addView(view);
  }

  @Override
  public Form getDispatchDelegate()
  {
    return form;
  }
}
