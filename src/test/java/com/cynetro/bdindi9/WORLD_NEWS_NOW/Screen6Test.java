/*
 * Launches Screen6 under Robolectric from the app's launcher intent and checks it both from the
 * UI, by tapping buttons and pressing back, and as a Kawa caller would, by calling procedures
 * through screen.methods by selector. The selectors used stand for these methods: 1 getSimpleName,
 * 2 onCreate, 3 androidLogForm, 4 and 5 bind and look up in the form environment, 7 tests a
 * binding, 8 and 11 add globals, 14 processException, 15 dispatchEvent, 16 dispatchGenericEvent
 * and 17 lookupHandler. Caller supplies extra procedures that the screen binds as handlers or
 * thunks and then calls.
 */
package com.cynetro.bdindi9.WORLD_NEWS_NOW;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Screen6Test
{
  // A Kawa caller's procedures: with no argument selector 1 throws and others give "value"; two
  // arguments are kept.
  static class Caller extends ModuleBody
  {
    /**
     * Filled by apply2, so a test can read what a generic handler was given.
     */
    Object[] args;

    @Override
    public int match0(ModuleMethod method, CallContext context)
    {
      // Accepting with pc 0 lets applyN go on to apply0 for every no-argument call, whatever the
      // selector.
      context.pc = 0;
      return 0;
    }

    @Override
    public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
    {
      // The two arguments are kept in the context so that the call reaches apply2 with them.
      context.value1 = arg1;
      context.value2 = arg2;
      context.pc = 2;
      return 0;
    }

    @Override
    public Object apply0(ModuleMethod method)
    {
      // Selector 1 is the failing handler the error test binds as Button1$Click; selector 0 serves
      // as a global variable's value thunk.
      if (method.selector == 1)
        throw new IllegalStateException("handler failed");
      return "value";
    }

    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    {
      // Bound as any$Button$Click, so arg1 is the component and arg2 the notAlreadyHandled flag.
      args = new Object[] { arg1, arg2 };
      return null;
    }
  }

  static Intent launcherIntent()
  {
    Context context = RuntimeEnvironment.getApplication();
    // The first test checks that this resolves to Screen6, so Screen6 must be the app's launcher
    // activity.
    return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
  }

  static ActivityController<Screen6> launch()
  {
    // Only builds the controller; tests that need $define to have run call setup(), which reaches
    // onCreate.
    return Robolectric.buildActivity(Screen6.class, launcherIntent());
  }

  static Object call(Screen6 screen, int selector, Object... args) throws Throwable
  {
    // Going through applyN lets the frame check argument types, which is why a wrong type surfaces
    // as WrongType.
    return screen.methods[selector].applyN(args);
  }

  static TextView button(Screen6 screen, int n)
  {
    // Walks from the content frame to the ScrollView that Form.onCreate set, then to its vertical
    // LinearLayout of rows.
    ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    // Button n sits in row (n - 1) / 2 at position (n - 1) % 2; button 24 is row index 11,
    // position 1.
    return (TextView) ((ViewGroup) rows.getChildAt((n - 1) / 2)).getChildAt((n - 1) % 2);
  }

  static Object component(Screen6 screen, String name)
  {
    return screen.lookupInFormEnvironment(Symbol.valueOf(name));
  }

  @Test
  public void startsFromTheLauncherIntentAsScreen6()
  {
    assertEquals(Screen6.class.getName(), launcherIntent().getComponent().getClassName());
    assertEquals("World News Now", launch().setup().get().getTitle().toString());
  }

  @Test
  public void wrongTypedArgumentsAreRefusedForTheirPosition() throws Throwable
  {
    Screen6 screen = launch().setup().get();
    try
    {
      // Selector 5 needs a Symbol, so a String in position 1 is refused.
      call(screen, 5, "Button1");
      fail();
    }
    catch (WrongType e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("argument 1 (Button1)"));
    }
    try
    {
      // Selector 15's second argument is the component name and must be a String.
      call(screen, 15, component(screen, "Button1"), 42, "Click", new Object[0]);
      fail();
    }
    catch (WrongType e)
    {
      assertTrue(e.getMessage(), e.getMessage().startsWith("argument 2 (42)"));
    }
  }

  @Test
  public void formEnvironmentBindsAndLooksUp() throws Throwable
  {
    Screen6 screen = launch().setup().get();
    Symbol bound = Symbol.valueOf("bound"), unbound = Symbol.valueOf("unbound");
    call(screen, 4, bound, 7);
    assertEquals(7, call(screen, 5, bound));
    // Unbound names read as Boolean.FALSE unless a default is passed as a second argument.
    assertSame(Boolean.FALSE, call(screen, 5, unbound));
    assertEquals("default", call(screen, 5, unbound, "default"));
    assertSame(Boolean.TRUE, call(screen, 7, bound));
    assertSame(Boolean.FALSE, call(screen, 7, unbound));
  }

  @Test
  public void globalVariablesAreBoundAtOnceOrWhenDefineRuns() throws Throwable
  {
    ActivityController<Screen6> controller = launch();
    // get() without setup() has not run onCreate, so the global queued next is not evaluated yet.
    Screen6 screen = controller.get();
    call(screen, 11, "later", new ModuleMethod(new Caller(), 0));
    // Selector 8 binds at once, while selector 11 waits for $define.
    call(screen, 8, Symbol.valueOf("now"), 1);
    assertEquals(1, screen.globalVarEnvironment.get(Symbol.valueOf("now")));
    // onCreate, called by a Kawa caller with a Bundle, runs $define.
    call(screen, 2, new Bundle());
    // $define evaluated the queued thunk, Caller's selector 0, which returns "value".
    assertEquals("value", screen.globalVarEnvironment.get(Symbol.valueOf("later")));
  }

  @Test
  public void eventsRunTheirHandlers() throws Throwable
  {
    Screen6 screen = launch().setup().get();
    // Button1$Click is methods[27]: row 1 starts at selector 23 and a button's Click sits at +4.
    assertSame(screen.methods[27], call(screen, 17, "Button1", "Click"));
    Object button1 = component(screen, "Button1");
    assertSame(Boolean.TRUE, call(screen, 15, button1, "Button1", "Click", new Object[0]));
    assertEquals("https://www.bbc.com/news", shadowOf(screen).getNextStartedActivity().getDataString());
    // Button2 offered under the name Button1 fails the identity check, so no handler runs and
    // nothing is started.
    assertSame(Boolean.FALSE, call(screen, 15, component(screen, "Button2"), "Button1", "Click", new Object[0]));
    assertEquals(null, shadowOf(screen).getNextStartedActivity());

    Caller caller = new Caller();
    // Bound after setup, so it is found only because dispatchGenericEvent looks the name up on
    // each event.
    call(screen, 4, Symbol.valueOf("any$Button$Click"), new ModuleMethod(caller, 2));
    // A tap reaches it after Button2's own handler; a Kawa caller's call, with its own flag.
    button(screen, 2).performClick();
    assertSame(component(screen, "Button2"), caller.args[0]);
    // Button2's own handler ran, so notAlreadyHandled arrives as false.
    assertSame(Boolean.FALSE, caller.args[1]);
    call(screen, 16, button1, "Click", Boolean.TRUE, new Object[0]);
    assertSame(button1, caller.args[0]);
    assertSame(Boolean.TRUE, caller.args[1]);
  }

  @Test
  public void errorsShowAnAlertAndGoToTheErrorLog() throws Throwable
  {
    Screen6 screen = launch().setup().get();
    // Selector 14 is processException, which shows an alert titled Runtime Error and writes an
    // ERROR log.
    call(screen, 14, new RuntimeException("bad value"));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    assertEquals("bad value", shadowOf(alert).getMessage().toString());
    assertTrue(logged(Log.ERROR, "bad value"));

    // Rebinding replaces the real handler, so the next tap throws inside call and shows that
    // exception's message.
    call(screen, 4, Symbol.valueOf("Button1$Click"), new ModuleMethod(new Caller(), 1));
    button(screen, 1).performClick();
    assertEquals("handler failed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

    call(screen, 3, "a note");
    assertTrue(logged(Log.INFO, "a note"));
    // The simple class name, the part that builds any$Button handler names.
    assertEquals("Button", call(screen, 1, component(screen, "Button1")));
  }

  static boolean logged(int type, String message)
  {
    // Both the log level and the exact text must match.
    return ShadowLog.getLogsForTag("Screen6").stream().anyMatch(item -> item.type == type && item.msg.equals(message));
  }

  @Test
  public void opensWithTheTitleAndFifteenRowsOfNewsButtons()
  {
    Screen6 screen = launch().setup().get();
    assertEquals("World News Now", screen.getTitle().toString());
    List<String> texts = new ArrayList<>();
    for (int n = 1; n <= 30; n++)
      texts.add(button(screen, n).getText().toString());
    assertEquals(List.of(Screen6.TEXTS), texts);
    assertEquals("BBC News", texts.get(0));
    // Index 15 is Button16, the first button of row 8.
    assertEquals("CBS News", texts.get(15));
    assertEquals("Google News", texts.get(29));
    ViewGroup row = (ViewGroup) button(screen, 30).getParent();
    // The row's width thunk passed -2, which became MATCH_PARENT.
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, row.getLayoutParams().width);
    // The vertical layout holds just the fifteen rows, since ActivityStarter1 adds no view.
    assertEquals(15, ((ViewGroup) row.getParent()).getChildCount());
  }

  @Test
  public void tappingAButtonOpensItsSite()
  {
    Screen6 screen = launch().setup().get();
    // Initialize already set ACTION_VIEW, so the intent carries that action and button 2's site.
    button(screen, 2).performClick();
    Intent opened = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals("https://edition.cnn.com", opened.getDataString());
    button(screen, 24).performClick();
    assertEquals("https://www.cbc.ca/news", shadowOf(screen).getNextStartedActivity().getDataString());
  }

  @Test
  public void backClosesTheScreen()
  {
    Screen6 screen = launch().setup().get();
    // Screen6$BackPressed handles the event and calls finish(), so the default back action is
    // skipped.
    screen.onBackPressed();
    assertTrue(screen.isFinishing());
  }
}
