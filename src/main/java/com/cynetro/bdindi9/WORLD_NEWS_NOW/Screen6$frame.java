/*
 * Routes the Kawa runtime's calls to Screen6 procedures, keyed by each ModuleMethod's selector
 * number. For a call with N arguments, the runtime first calls matchN. If the selector belongs to
 * this frame and the argument types fit, matchN stores the arguments in the CallContext and
 * returns 0. Later, applyN casts each argument to its declared type and invokes the matching
 * Screen6 method or static lambda. A selector this frame does not handle falls through to the
 * ModuleBody implementation at every arity. Instance targets are reached through the shared $main
 * reference.
 */
package com.cynetro.bdindi9.WORLD_NEWS_NOW;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

// Routes Kawa procedure calls to the Screen6 form by the method's selector.
public class Screen6$frame extends ModuleBody
{
  /**
   * The Screen6 instance that receives every non-static call below; cases that call
   * Screen6.lambdaN statically don't use it, but every this.$main call throws NullPointerException
   * until it is assigned.
   */
  Screen6 $main;
  
  /**
   * Zero-argument match: there are no argument types to check, so a selector is accepted only by
   * its number.
   */
  @Override
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    // Selectors outside 18..142 are left to ModuleBody, which reports a non-match for procedures
    // it doesn't know.
    default: 
      return super.match0(method, context);
    // All 125 selectors from 18 through 142 share one accepting branch; each has a matching case
    // in apply0, so a selector added there must also be added here.
    case 18: 
    case 19: 
    case 20: 
    case 21: 
    case 22: 
    case 23: 
    case 24: 
    case 25: 
    case 26: 
    case 27: 
    case 28: 
    case 29: 
    case 30: 
    case 31: 
    case 32: 
    case 33: 
    case 34: 
    case 35: 
    case 36: 
    case 37: 
    case 38: 
    case 39: 
    case 40: 
    case 41: 
    case 42: 
    case 43: 
    case 44: 
    case 45: 
    case 46: 
    case 47: 
    case 48: 
    case 49: 
    case 50: 
    case 51: 
    case 52: 
    case 53: 
    case 54: 
    case 55: 
    case 56: 
    case 57: 
    case 58: 
    case 59: 
    case 60: 
    case 61: 
    case 62: 
    case 63: 
    case 64: 
    case 65: 
    case 66: 
    case 67: 
    case 68: 
    case 69: 
    case 70: 
    case 71: 
    case 72: 
    case 73: 
    case 74: 
    case 75: 
    case 76: 
    case 77: 
    case 78: 
    case 79: 
    case 80: 
    case 81: 
    case 82: 
    case 83: 
    case 84: 
    case 85: 
    case 86: 
    case 87: 
    case 88: 
    case 89: 
    case 90: 
    case 91: 
    case 92: 
    case 93: 
    case 94: 
    case 95: 
    case 96: 
    case 97: 
    case 98: 
    case 99: 
    case 100: 
    case 101: 
    case 102: 
    case 103: 
    case 104: 
    case 105: 
    case 106: 
    case 107: 
    case 108: 
    case 109: 
    case 110: 
    case 111: 
    case 112: 
    case 113: 
    case 114: 
    case 115: 
    case 116: 
    case 117: 
    case 118: 
    case 119: 
    case 120: 
    case 121: 
    case 122: 
    case 123: 
    case 124: 
    case 125: 
    case 126: 
    case 127: 
    case 128: 
    case 129: 
    case 130: 
    case 131: 
    case 132: 
    case 133: 
    case 134: 
    case 135: 
    case 136: 
    case 137: 
    case 138: 
    case 139: 
    case 140: 
    case 141: 
    case 142: 
      // Recording the method in proc and the argument count in pc lets the runtime later pick
      // apply0 for this call.
      context.proc = method;
      context.pc = 0;
      // Zero signals a successful match; the negative codes returned elsewhere in this class mean
      // a rejected argument.
      return 0;
    }
  }
  
  /**
   * Runs a matched zero-argument call, returning the target's result unchanged so it reaches
   * Scheme as the procedure's value.
   */
  @Override
  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply0(method);
    case 18: 
      return Screen6.lambda2();
    case 19: 
      // The result of $define is not passed back; the caller always receives Values.empty, the
      // empty multiple-values object.
      this.$main.$define();
      return Values.empty;
    case 20: 
      return Screen6.lambda3();
    case 21: 
      return this.$main.Screen6$Initialize();
    case 22: 
      return this.$main.Screen6$BackPressed();
    case 23: 
      return Screen6.lambda4();
    case 24: 
      return Screen6.lambda5();
    case 25: 
      return Screen6.lambda6();
    case 26: 
      return Screen6.lambda7();
    // Selectors follow a repeating pattern: each ButtonN$Click instance handler is preceded by two
    // or four static lambdas, as with 27 for Button1, then 28 and 29 before Button2 at 30, then 31
    // through 34 before Button3 at 35.
    case 27: 
      return this.$main.Button1$Click();
    case 28: 
      return Screen6.lambda8();
    case 29: 
      return Screen6.lambda9();
    case 30: 
      return this.$main.Button2$Click();
    case 31: 
      return Screen6.lambda10();
    case 32: 
      return Screen6.lambda11();
    case 33: 
      return Screen6.lambda12();
    case 34: 
      return Screen6.lambda13();
    case 35: 
      return this.$main.Button3$Click();
    case 36: 
      return Screen6.lambda14();
    case 37: 
      return Screen6.lambda15();
    case 38: 
      return this.$main.Button4$Click();
    case 39: 
      return Screen6.lambda16();
    case 40: 
      return Screen6.lambda17();
    case 41: 
      return Screen6.lambda18();
    case 42: 
      return Screen6.lambda19();
    case 43: 
      return this.$main.Button5$Click();
    case 44: 
      return Screen6.lambda20();
    case 45: 
      return Screen6.lambda21();
    case 46: 
      return this.$main.Button6$Click();
    case 47: 
      return Screen6.lambda22();
    case 48: 
      return Screen6.lambda23();
    case 49: 
      return Screen6.lambda24();
    case 50: 
      return Screen6.lambda25();
    case 51: 
      return this.$main.Button7$Click();
    case 52: 
      return Screen6.lambda26();
    case 53: 
      return Screen6.lambda27();
    case 54: 
      return this.$main.Button8$Click();
    case 55: 
      return Screen6.lambda28();
    case 56: 
      return Screen6.lambda29();
    case 57: 
      return Screen6.lambda30();
    case 58: 
      return Screen6.lambda31();
    case 59: 
      return this.$main.Button9$Click();
    case 60: 
      return Screen6.lambda32();
    case 61: 
      return Screen6.lambda33();
    case 62: 
      return this.$main.Button10$Click();
    case 63: 
      return Screen6.lambda34();
    case 64: 
      return Screen6.lambda35();
    case 65: 
      return Screen6.lambda36();
    case 66: 
      return Screen6.lambda37();
    case 67: 
      return this.$main.Button11$Click();
    case 68: 
      return Screen6.lambda38();
    case 69: 
      return Screen6.lambda39();
    case 70: 
      return this.$main.Button12$Click();
    case 71: 
      return Screen6.lambda40();
    case 72: 
      return Screen6.lambda41();
    case 73: 
      return Screen6.lambda42();
    case 74: 
      return Screen6.lambda43();
    case 75: 
      return this.$main.Button13$Click();
    case 76: 
      return Screen6.lambda44();
    case 77: 
      return Screen6.lambda45();
    case 78: 
      return this.$main.Button14$Click();
    case 79: 
      return Screen6.lambda46();
    case 80: 
      return Screen6.lambda47();
    case 81: 
      return Screen6.lambda48();
    case 82: 
      return Screen6.lambda49();
    case 83: 
      return this.$main.Button15$Click();
    case 84: 
      return Screen6.lambda50();
    case 85: 
      return Screen6.lambda51();
    case 86: 
      return this.$main.Button16$Click();
    case 87: 
      return Screen6.lambda52();
    case 88: 
      return Screen6.lambda53();
    case 89: 
      return Screen6.lambda54();
    case 90: 
      return Screen6.lambda55();
    case 91: 
      return this.$main.Button17$Click();
    case 92: 
      return Screen6.lambda56();
    case 93: 
      return Screen6.lambda57();
    case 94: 
      return this.$main.Button18$Click();
    case 95: 
      return Screen6.lambda58();
    case 96: 
      return Screen6.lambda59();
    case 97: 
      return Screen6.lambda60();
    case 98: 
      return Screen6.lambda61();
    case 99: 
      return this.$main.Button19$Click();
    case 100: 
      return Screen6.lambda62();
    case 101: 
      return Screen6.lambda63();
    case 102: 
      return this.$main.Button20$Click();
    case 103: 
      return Screen6.lambda64();
    case 104: 
      return Screen6.lambda65();
    case 105: 
      return Screen6.lambda66();
    case 106: 
      return Screen6.lambda67();
    case 107: 
      return this.$main.Button21$Click();
    case 108: 
      return Screen6.lambda68();
    case 109: 
      return Screen6.lambda69();
    case 110: 
      return this.$main.Button22$Click();
    case 111: 
      return Screen6.lambda70();
    case 112: 
      return Screen6.lambda71();
    case 113: 
      return Screen6.lambda72();
    case 114: 
      return Screen6.lambda73();
    case 115: 
      return this.$main.Button23$Click();
    case 116: 
      return Screen6.lambda74();
    case 117: 
      return Screen6.lambda75();
    case 118: 
      return this.$main.Button24$Click();
    case 119: 
      return Screen6.lambda76();
    case 120: 
      return Screen6.lambda77();
    case 121: 
      return Screen6.lambda78();
    case 122: 
      return Screen6.lambda79();
    case 123: 
      return this.$main.Button25$Click();
    case 124: 
      return Screen6.lambda80();
    case 125: 
      return Screen6.lambda81();
    case 126: 
      return this.$main.Button26$Click();
    case 127: 
      return Screen6.lambda82();
    case 128: 
      return Screen6.lambda83();
    case 129: 
      return Screen6.lambda84();
    case 130: 
      return Screen6.lambda85();
    case 131: 
      return this.$main.Button27$Click();
    case 132: 
      return Screen6.lambda86();
    case 133: 
      return Screen6.lambda87();
    case 134: 
      return this.$main.Button28$Click();
    case 135: 
      return Screen6.lambda88();
    case 136: 
      return Screen6.lambda89();
    case 137: 
      return Screen6.lambda90();
    case 138: 
      return Screen6.lambda91();
    case 139: 
      return this.$main.Button29$Click();
    case 140: 
      return Screen6.lambda92();
    case 141: 
      return Screen6.lambda93();
    case 142: 
      // Selector 142 is the last zero-argument selector and the upper bound of the range accepted
      // in match0.
      return this.$main.Button30$Click();
    }
  }
  
  /**
   * One-argument match: only selectors 1, 2, 3, 5, 7, 12, 13 and 14 are handled; 2, 5 and 7 check
   * the argument's type before accepting it.
   */
  @Override
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match1(method, arg, context);
    // Selector 2 feeds onCreate, so the argument must be an android.os.Bundle; a null argument
    // fails instanceof and is rejected.
    case 2: 
      if (arg instanceof Bundle)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      // A rejection for argument position 1, in the same code scheme that match4 uses for
      // positions 1 to 4.
      return -786431;
    case 3: 
      // Selectors 3, 12, 13, 14 and 1 accept any argument, because their targets take a plain Object.
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    // Selector 5 also appears in match2; the runtime picks the one-argument or two-argument
    // lookupInFormEnvironment form by how many arguments the call has.
    case 5: 
      if (arg instanceof Symbol)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 12: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 13: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 14: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    // Selector 7 is the is-bound check and needs a Symbol, like selector 5.
    case 7: 
      if (arg instanceof Symbol)
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 1: 
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
  }
  
  /**
   * Performs a matched one-argument call; calls whose targets return nothing answer with
   * Values.empty.
   */
  @Override
  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply1(method, arg);
    case 2: 
    {
      Bundle bundle;
      try
      {
        // This cast repeats match1's Bundle check, so a call that reaches here with a wrong type
        // still fails with a WrongType naming onCreate and argument 1 instead of a bare
        // ClassCastException.
        bundle = (Bundle)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "onCreate", 1, arg);
      }
      this.$main.onCreate(bundle);
      return Values.empty;
    }
    case 3: 
      // The argument is passed through with no conversion, because androidLogForm takes a plain
      // Object.
      this.$main.androidLogForm(arg);
      return Values.empty;
    case 5: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      // The lookup's result is returned as the procedure's value.
      return this.$main.lookupInFormEnvironment(symbol);
    }
    case 12: 
      this.$main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 13: 
      this.$main.sendError(arg);
      return Values.empty;
    case 14: 
      this.$main.processException(arg);
      return Values.empty;
    case 7: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      // The Java boolean is turned into the canonical Boolean.TRUE or Boolean.FALSE object, so the
      // Scheme side receives a boolean value.
      return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 1: 
      // Returns whatever getSimpleName produces for the given object; no type check is done at
      // this layer.
      return this.$main.getSimpleName(arg);
    }
  }
  
  /**
   * Two-argument match: selectors 4, 5 and 8 require a Symbol first argument and leave the second
   * unchecked, while 9, 11 and 17 accept any pair.
   */
  @Override
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match2(method, arg1, arg2, context);
    // Selector 9 (addToEvents) takes two plain Objects, so both are stored without checks.
    case 9: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    // A non-Symbol first argument is rejected with the position-1 code; the second argument is
    // never inspected.
    case 4: 
      if (arg1 instanceof Symbol)
      {
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      }
      return -786431;
    case 5: 
      if (arg1 instanceof Symbol)
      {
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      }
      return -786431;
    case 8: 
      if (arg1 instanceof Symbol)
      {
        context.value1 = arg1;
        context.value2 = arg2;
        context.proc = method;
        context.pc = 2;
        return 0;
      }
      return -786431;
    case 11: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 17: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    }
  }
  
  /**
   * Performs a matched two-argument call; only selectors 5 and 17 return a computed value, and the
   * others answer Values.empty.
   */
  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply2(method, arg1, arg2);
    case 4: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        // The WrongType carries the Scheme-style procedure name and the 1-based position of the
        // rejected argument, so the error names the failing procedure and argument.
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      this.$main.addToFormEnvironment(symbol, arg2);
      return Values.empty;
    }
    case 11: 
      this.$main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 17: 
      // The found handler is returned as-is; the two arguments are passed through unconverted to
      // lookupHandler.
      return this.$main.lookupHandler(arg1, arg2);
    case 9: 
      this.$main.addToEvents(arg1, arg2);
      return Values.empty;
    case 5: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      // Two-argument form of the selector-5 lookup; its second argument goes to
      // lookupInFormEnvironment unconverted.
      return this.$main.lookupInFormEnvironment(symbol, arg2);
    }
    case 8: 
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      // Binds the symbol to arg2 through addToGlobalVarEnvironment, separate from the form
      // environment used by selector 4.
      this.$main.addToGlobalVarEnvironment(symbol, arg2);
      return Values.empty;
    }
    }
  }
  
  /**
   * Four-argument match for the event dispatchers (15 and 16) and for addToComponents (10).
   */
  @Override
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    default: 
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    case 16: 
      // Each failed check returns a code one higher per argument position: -786431 for the first
      // argument, -786430 for the second, -786429 for the third, -786428 for the fourth. The
      // caller learns which argument had the wrong type. Checks run left to right, so only the
      // first failing argument is reported. The third argument is the flag: any value will do.
      if (!(arg1 instanceof Component)) {
        return -786431;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof String)) {
        return -786430;
      }
      // The fourth argument is stored without a check here; apply4 casts it to Object[] and
      // reports a failure as argument 4.
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    // Selector 10 feeds addToComponents, whose parameters are plain Objects, so all four arguments
    // are accepted as given.
    case 10: 
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    // Selector 15 checks all four arguments in order. For example, a call with a Component, a
    // String, a non-String and an array stops at the third check and returns -786429, leaving
    // value4 unset.
    case 15: 
      if (!(arg1 instanceof Component)) {
        return -786431;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof String)) {
        return -786430;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      context.value3 = arg3;
      if (!(arg4 instanceof Object[])) {
        return -786428;
      }
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    }
  }
  
  /**
   * Performs a matched four-argument call; only dispatchEvent (selector 15) yields a value, and
   * the other two answer Values.empty.
   */
  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    switch (method.selector)
    {
    default: 
      return super.apply4(method, arg1, arg2, arg3, arg4);
    case 10: 
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    case 16: 
    {
      Component component;
      try
      {
        // The argument numbers given to WrongType here are 1, 2 and 4, matching the argument
        // positions; position 3 has no cast because it is only compared against Boolean.FALSE.
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
      }
      String eventName;
      try
      {
        eventName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
      }
      // Anything other than the Boolean.FALSE instance counts as true
      boolean notAlreadyHandled = arg3 != Boolean.FALSE;
      Object[] args;
      try
      {
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
      }
      // The converted component, event name, flag and argument array go to dispatchGenericEvent in
      // the same order they arrived.
      this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
      return Values.empty;
    }
    case 15: 
    {
      Component component;
      try
      {
        component = (Component)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 1, arg1);
      }
      String componentName;
      try
      {
        componentName = (String)arg2;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 2, arg2);
      }
      String eventName;
      try
      {
        eventName = (String)arg3;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 3, arg3);
      }
      Object[] args;
      try
      {
        // The event arguments must arrive as a Java Object array; match4 already checked this, so
        // the cast fails here only for calls that skipped that check.
        args = (Object[])arg4;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "dispatchEvent", 4, arg4);
      }
      // The dispatch outcome is wrapped as Boolean.TRUE or Boolean.FALSE so the Scheme caller can
      // test it.
      return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
    }
    }
  }
}
