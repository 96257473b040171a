/*
 * Builds a screen of fifteen horizontal rows holding thirty buttons, each of which opens one news
 * site in the browser through a shared ActivityStarter. Form.onCreate calls $define, which queues
 * components, events and thunks, then creates every component, runs their property thunks,
 * registers the events and runs the after-creation thunks. Form then dispatches Initialize, which
 * sets the starter's action to ACTION_VIEW. Components, handlers and the form itself live in one
 * symbol-keyed environment that dispatchEvent, dispatchGenericEvent and runtime's property setters
 * all read. A handler that throws becomes an alert and an error log.
 */
package com.cynetro.bdindi9.WORLD_NEWS_NOW;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;

import com.google.appinventor.components.runtime.ActivityStarter;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.ComponentContainer;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.youngandroid.runtime;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The World News Now screen: fifteen rows of two buttons, each opening a news site in the browser.
public class Screen6 extends Form
{
  /**
   * Button n shows TEXTS[n - 1] and opens SITES[n - 1], so both arrays must keep thirty entries in
   * the same order; button 16 is "CBS News", and button 24 opens the CBC site.
   */
  static final String[] TEXTS = { "BBC News", "CNN", "Al Jazeera", "Reuters", "AP News", "The Guardian",
    "New York Times", "Washington Post", "France 24", "DW", "Euronews", "NHK World", "Sky News", "NPR",
    "ABC News", "CBS News", "NBC News", "Bloomberg", "CNBC", "Times of India", "SCMP", "Straits Times",
    "ABC Australia", "CBC News", "Le Monde", "El Pais", "Der Spiegel", "Al Arabiya", "The Independent",
    "Google News" };
  static final String[] SITES = { "https://www.bbc.com/news", "https://edition.cnn.com",
    "https://www.aljazeera.com", "https://www.reuters.com", "https://apnews.com", "https://www.theguardian.com",
    "https://www.nytimes.com", "https://www.washingtonpost.com", "https://www.france24.com", "https://www.dw.com",
    "https://www.euronews.com", "https://www3.nhk.or.jp/nhkworld", "https://news.sky.com", "https://www.npr.org",
    "https://abcnews.go.com", "https://www.cbsnews.com", "https://www.nbcnews.com", "https://www.bloomberg.com",
    "https://www.cnbc.com", "https://timesofindia.indiatimes.com", "https://www.scmp.com",
    "https://www.straitstimes.com", "https://www.abc.net.au/news", "https://www.cbc.ca/news",
    "https://www.lemonde.fr", "https://elpais.com", "https://www.spiegel.de", "https://english.alarabiya.net",
    "https://www.independent.co.uk", "https://news.google.com" };

  // A Kawa caller reaches procedure n of the form through methods[n]; 6 has none and refuses calls.
  public final ModuleMethod[] methods = new ModuleMethod[143];
  /**
   * Binds the form itself, every component and every handler by name; an unbound name reads as
   * Boolean.FALSE, and rebinding a name replaces its value, which is how a handler can be swapped
   * after $define.
   */
  private final Map<Symbol, Object> formEnvironment = new HashMap<>();
  /**
   * Public so the bound values can be read directly; addToGlobalVarEnvironment writes here at
   * once, while addToGlobalVars only queues a thunk that $define evaluates.
   */
  public final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  // Queued until $define: {name, event}, {container, type, name, init thunk}, {name, value thunk}.
  private final List<Object[]> events = new ArrayList<>();
  private final List<Object[]> components = new ArrayList<>();
  private final List<Object[]> globalVars = new ArrayList<>();
  /**
   * These thunks run last in $define, after every component has its properties and every event is
   * registered; $define queues methods[20] here.
   */
  private final List<Object> formDoAfterCreation = new ArrayList<>();

  public Screen6()
  {
    Screen6$frame frame = new Screen6$frame();
    frame.$main = this;
    // One frame, pointing back at this screen through $main, backs every ModuleMethod; selectors
    // run from 1 to 142, the last being Button30's Click (23 + 8 × 14 + 7), and slot 0 stays null.
    for (int selector = 1; selector < methods.length; selector++)
      methods[selector] = new ModuleMethod(frame, selector);
  }

  /**
   * An App Inventor Button gives "Button"; dispatchGenericEvent builds its handler name from this.
   */
  public String getSimpleName(Object object)
  {
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message)
  {
    // Logs at INFO under the tag Screen6; String.valueOf turns a null message into the text "null"
    // instead of throwing.
    Log.i("Screen6", String.valueOf(message));
  }

  /**
   * Each binding is logged before it is stored, so the INFO log lists every component and handler
   * that $define binds.
   */
  public void addToFormEnvironment(Symbol name, Object value)
  {
    androidLogForm("Adding " + name + " to the form environment: " + value);
    formEnvironment.put(name, value);
  }

  @Override
  public Object lookupInFormEnvironment(Symbol name)
  {
    // Boolean.FALSE is the value dispatchEvent and dispatchGenericEvent treat as no handler; a
    // name bound to FALSE therefore reads the same as an unbound one, which
    // isBoundInFormEnvironment tells apart.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object value)
  {
    // Binds immediately, bypassing the queue that addToGlobalVars uses.
    globalVarEnvironment.put(name, value);
  }

  public void addToEvents(Object componentName, Object eventName)
  {
    // Each entry becomes one registerEventForDelegation call in $define, in the order added.
    events.add(new Object[] { componentName, eventName });
  }

  public void addToComponents(Object containerName, Object type, Object componentName, Object initThunk)
  {
    // A Boolean.FALSE initThunk means there are no properties to set, as for ActivityStarter1;
    // containerName must be the form or a component queued earlier, because $define looks
    // containers up while creating components in list order.
    components.add(new Object[] { containerName, type, componentName, initThunk });
  }

  public void addToGlobalVars(Object name, Object valueThunk)
  {
    globalVars.add(new Object[] { name, valueThunk });
  }

  public void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  public void sendError(Object message)
  {
    // Logs at ERROR under the Screen6 tag; processException sends each message here after showing
    // its dialog.
    Log.e("Screen6", String.valueOf(message));
  }

  public void processException(Object exception)
  {
    // The cast assumes a Throwable; getMessage() may be null for an exception built without a
    // message.
    String message = ((Throwable) exception).getMessage();
    // The neutral OK button has no listener, so it only dismisses the dialog.
    new AlertDialog.Builder(this).setTitle("Runtime Error").setMessage(message).setNeutralButton("OK", null).show();
    sendError(message);
  }

  // Runs the handler only when the component bound under componentName is this one.
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // Boolean.FALSE comes back when nothing is bound under "componentName$eventName".
    Object handler = lookupHandler(componentName, eventName);
    // EventDispatcher offers an event under every name registered for it, for Click all thirty
    // buttons, so the identity check is what keeps a tap on Button2 from running Button1$Click;
    // returning false lets the next name be tried.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || handler == Boolean.FALSE)
      return false;
    return call(handler, args);
  }

  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    // Generic handlers are bound as any$<simple class name>$<event>, so a Click on any Button
    // looks up any$Button$Click.
    Object handler = lookupHandler("any$" + getSimpleName(component), eventName);
    if (handler == Boolean.FALSE)
      return;
    // The handler gets the component and the flag ahead of the event's own arguments; a Click,
    // which has no arguments, gives a two-element array.
    Object[] handlerArgs = new Object[args.length + 2];
    handlerArgs[0] = component;
    handlerArgs[1] = notAlreadyHandled;
    System.arraycopy(args, 0, handlerArgs, 2, args.length);
    // The boolean result is dropped, so a throwing generic handler still shows its alert but
    // changes nothing for the dispatcher.
    call(handler, handlerArgs);
  }

  public Object lookupHandler(Object componentName, Object eventName)
  {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  // A handler that throws ends in processException, and counts as not run.
  private boolean call(Object procedure, Object... args)
  {
    try
    {
      ((ModuleMethod) procedure).applyN(args);
      return true;
    }
    catch (Throwable e)
    {
      processException(e);
      return false;
    }
  }

  @Override
  public void $define()
  {
    // Bound first so that components whose container is "Screen6" find the form when they are
    // created below.
    addToFormEnvironment(Symbol.valueOf("Screen6"), this);
    addToFormDoAfterCreation(methods[20]);
    // The form's own events are registered under its name "Screen6", matching the handler names
    // Screen6$Initialize and Screen6$BackPressed.
    addToEvents("Screen6", "Initialize");
    addToFormEnvironment(Symbol.valueOf("Screen6$Initialize"), methods[21]);
    addToEvents("Screen6", "BackPressed");
    addToFormEnvironment(Symbol.valueOf("Screen6$BackPressed"), methods[22]);
    // Row r's procedures start at selector 23 + 8(r - 1): arrangement, two buttons and their clicks.
    for (int row = 1, selector = 23; row <= 15; row++, selector += 8)
    {
      // Row 1 uses selector 23, so its arrangement thunk is methods[24], Button1 gets 26 and 27,
      // and Button2 gets 29 and 30; row 15 starts at 135 and ends with Button30's Click at 142.
      String arrangement = "HorizontalArrangement" + row;
      addToComponents("Screen6", "HorizontalArrangement", arrangement, methods[selector + 1]);
      for (int i = 0; i < 2; i++)
      {
        // Row r holds buttons 2r − 1 and 2r; row 15 gives Button29 and Button30.
        String button = "Button" + (2 * row - 1 + i);
        addToComponents(arrangement, "Button", button, methods[selector + 3 + 3 * i]);
        addToEvents(button, "Click");
        addToFormEnvironment(Symbol.valueOf(button + "$Click"), methods[selector + 4 + 3 * i]);
      }
    }
    // It needs no properties at creation; it gets its action only in Screen6$Initialize.
    addToComponents("Screen6", "ActivityStarter", "ActivityStarter1", Boolean.FALSE);

    try
    {
      // Every component exists before any init thunk runs.
      for (Object[] component : components)
      {
        // Looked up by name, so the container must be the form or a component created by an
        // earlier entry.
        Object container = lookupInFormEnvironment(Symbol.valueOf(component[0].toString()));
        // Type names are simple class names resolved in the App Inventor runtime package, and each
        // class needs a constructor taking a ComponentContainer.
        Class<?> type = Class.forName("com.google.appinventor.components.runtime." + component[1]);
        addToFormEnvironment(Symbol.valueOf(component[2].toString()),
            type.getConstructor(ComponentContainer.class).newInstance(container));
      }
      // Property thunks go through runtime.setAndCoerceProperty$Ex, which finds components through
      // Form.activeForm; Form.onCreate sets that field to this screen before calling $define.
      for (Object[] component : components)
        if (component[3] != Boolean.FALSE)
          ((ModuleMethod) component[3]).applyN();
      // Each queued event adds its component name to the form's set for that event name, and
      // EventDispatcher offers an event in this registration order.
      for (Object[] event : events)
        EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      // Each global's thunk runs only now, after all components have their properties.
      for (Object[] globalVar : globalVars)
        addToGlobalVarEnvironment(Symbol.valueOf(globalVar[0].toString()), ((ModuleMethod) globalVar[1]).applyN());
      for (Object thunk : formDoAfterCreation)
        ((ModuleMethod) thunk).applyN();
    }
    catch (Throwable e)
    {
      // Any failure stops the remaining steps: components after a failing one are never created,
      // and no events are registered if a thunk throws first.
      processException(e);
    }
  }

  public Object Screen6$Initialize()
  {
    // Form.onCreate dispatches Initialize after $define, so every Click handler finds the action
    // already set to ACTION_VIEW when it starts an activity.
    activityStarter1().Action(Intent.ACTION_VIEW);
    return Values.empty;
  }

  public Object Screen6$BackPressed()
  {
    // Returning normally makes dispatchEvent report true, so Form.onBackPressed skips the default
    // back action and this finish() closes the screen instead.
    finish();
    return Values.empty;
  }

  static Object lambda2()
  {
    return lambda3();
  }

  static Object lambda3()
  {
    // Static, so the title is set on whichever form Form.activeForm holds, by looking up the name
    // "Screen6" there.
    return runtime.setAndCoerceProperty$Ex(Symbol.valueOf("Screen6"), "Title", "World News Now");
  }

  // The designer properties of row r's arrangement and of button n; each first lambda of a pair
  // returns what the second, the one that $define hands on, does.
  static Object width(int row)
  {
    // HorizontalArrangement.Width turns -2 into MATCH_PARENT, so each row spans the screen width.
    return runtime.setAndCoerceProperty$Ex(Symbol.valueOf("HorizontalArrangement" + row), "Width", -2);
  }

  static Object text(int button)
  {
    // Button n takes TEXTS[n - 1]; a button number above 30 would fall outside the array.
    return runtime.setAndCoerceProperty$Ex(Symbol.valueOf("Button" + button), "Text", TEXTS[button - 1]);
  }

  private ActivityStarter activityStarter1()
  {
    // The cast assumes ActivityStarter1 is bound; before $define, the lookup gives Boolean.FALSE
    // and the cast fails.
    return (ActivityStarter) lookupInFormEnvironment(Symbol.valueOf("ActivityStarter1"));
  }

  // Button n's Click opens its site in the phone's browser.
  Object open(int button)
  {
    ActivityStarter starter = activityStarter1();
    // The starter keeps one data URI, so each Click overwrites the previous Click's URI before
    // starting.
    starter.DataUri(SITES[button - 1]);
    starter.StartActivity();
    return Values.empty;
  }

  /**
   * Each block is one row r: a width pair, then for buttons 2r − 1 and 2r a text pair followed by
   * its Click handler; lambda numbers grow by six per row, so row r's width pair begins at lambda
   * 6r − 2, here 4.
   */
  static Object lambda4() { return lambda5(); }
  static Object lambda5() { return width(1); }
  static Object lambda6() { return lambda7(); }
  static Object lambda7() { return text(1); }
  public Object Button1$Click() { return open(1); }
  static Object lambda8() { return lambda9(); }
  static Object lambda9() { return text(2); }
  public Object Button2$Click() { return open(2); }

  /**
   * Row 2 begins at lambda 10, that is 6 × 2 − 2, and covers buttons 3 and 4.
   */
  static Object lambda10() { return lambda11(); }
  static Object lambda11() { return width(2); }
  static Object lambda12() { return lambda13(); }
  static Object lambda13() { return text(3); }
  public Object Button3$Click() { return open(3); }
  static Object lambda14() { return lambda15(); }
  static Object lambda15() { return text(4); }
  public Object Button4$Click() { return open(4); }

  static Object lambda16() { return lambda17(); }
  static Object lambda17() { return width(3); }
  static Object lambda18() { return lambda19(); }
  static Object lambda19() { return text(5); }
  public Object Button5$Click() { return open(5); }
  static Object lambda20() { return lambda21(); }
  static Object lambda21() { return text(6); }
  public Object Button6$Click() { return open(6); }

  static Object lambda22() { return lambda23(); }
  static Object lambda23() { return width(4); }
  static Object lambda24() { return lambda25(); }
  static Object lambda25() { return text(7); }
  public Object Button7$Click() { return open(7); }
  static Object lambda26() { return lambda27(); }
  static Object lambda27() { return text(8); }
  public Object Button8$Click() { return open(8); }

  static Object lambda28() { return lambda29(); }
  static Object lambda29() { return width(5); }
  static Object lambda30() { return lambda31(); }
  static Object lambda31() { return text(9); }
  public Object Button9$Click() { return open(9); }
  static Object lambda32() { return lambda33(); }
  static Object lambda33() { return text(10); }
  public Object Button10$Click() { return open(10); }

  static Object lambda34() { return lambda35(); }
  static Object lambda35() { return width(6); }
  static Object lambda36() { return lambda37(); }
  static Object lambda37() { return text(11); }
  public Object Button11$Click() { return open(11); }
  static Object lambda38() { return lambda39(); }
  static Object lambda39() { return text(12); }
  public Object Button12$Click() { return open(12); }

  static Object lambda40() { return lambda41(); }
  static Object lambda41() { return width(7); }
  static Object lambda42() { return lambda43(); }
  static Object lambda43() { return text(13); }
  public Object Button13$Click() { return open(13); }
  static Object lambda44() { return lambda45(); }
  static Object lambda45() { return text(14); }
  public Object Button14$Click() { return open(14); }

  static Object lambda46() { return lambda47(); }
  static Object lambda47() { return width(8); }
  static Object lambda48() { return lambda49(); }
  static Object lambda49() { return text(15); }
  public Object Button15$Click() { return open(15); }
  static Object lambda50() { return lambda51(); }
  static Object lambda51() { return text(16); }
  public Object Button16$Click() { return open(16); }

  static Object lambda52() { return lambda53(); }
  static Object lambda53() { return width(9); }
  static Object lambda54() { return lambda55(); }
  static Object lambda55() { return text(17); }
  public Object Button17$Click() { return open(17); }
  static Object lambda56() { return lambda57(); }
  static Object lambda57() { return text(18); }
  public Object Button18$Click() { return open(18); }

  static Object lambda58() { return lambda59(); }
  static Object lambda59() { return width(10); }
  static Object lambda60() { return lambda61(); }
  static Object lambda61() { return text(19); }
  public Object Button19$Click() { return open(19); }
  static Object lambda62() { return lambda63(); }
  static Object lambda63() { return text(20); }
  public Object Button20$Click() { return open(20); }

  static Object lambda64() { return lambda65(); }
  static Object lambda65() { return width(11); }
  static Object lambda66() { return lambda67(); }
  static Object lambda67() { return text(21); }
  public Object Button21$Click() { return open(21); }
  static Object lambda68() { return lambda69(); }
  static Object lambda69() { return text(22); }
  public Object Button22$Click() { return open(22); }

  static Object lambda70() { return lambda71(); }
  static Object lambda71() { return width(12); }
  static Object lambda72() { return lambda73(); }
  static Object lambda73() { return text(23); }
  public Object Button23$Click() { return open(23); }
  static Object lambda74() { return lambda75(); }
  static Object lambda75() { return text(24); }
  public Object Button24$Click() { return open(24); }

  static Object lambda76() { return lambda77(); }
  static Object lambda77() { return width(13); }
  static Object lambda78() { return lambda79(); }
  static Object lambda79() { return text(25); }
  public Object Button25$Click() { return open(25); }
  static Object lambda80() { return lambda81(); }
  static Object lambda81() { return text(26); }
  public Object Button26$Click() { return open(26); }

  static Object lambda82() { return lambda83(); }
  static Object lambda83() { return width(14); }
  static Object lambda84() { return lambda85(); }
  static Object lambda85() { return text(27); }
  public Object Button27$Click() { return open(27); }
  static Object lambda86() { return lambda87(); }
  static Object lambda87() { return text(28); }
  public Object Button28$Click() { return open(28); }

  static Object lambda88() { return lambda89(); }
  /**
   * Row 15, the last, starts at lambda 88 and holds buttons 29 and 30.
   */
  static Object lambda89() { return width(15); }
  static Object lambda90() { return lambda91(); }
  static Object lambda91() { return text(29); }
  public Object Button29$Click() { return open(29); }
  static Object lambda92() { return lambda93(); }
  static Object lambda93() { return text(30); }
  /**
   * Button30 uses index 29, the last entry of both TEXTS and SITES.
   */
  public Object Button30$Click() { return open(30); }
}
