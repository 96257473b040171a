// Stand-in for App Inventor's ComponentContainer: where a component puts its view.
package com.google.appinventor.components.runtime;

import android.view.View;

public interface ComponentContainer
{
  Form $form();

  void $add(View view);
}
