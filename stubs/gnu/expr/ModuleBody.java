// Stand-in for Kawa's gnu.expr.ModuleBody: the defaults that a frame's matchN and applyN fall back on.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody
{
  // A refusal code whose low 16 bits, the argument position, are 0: the call as a whole.
  static final int NO_MATCH = -786432;

  public int match0(ModuleMethod method, CallContext context)
  {
    return NO_MATCH;
  }

  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    return NO_MATCH;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    return NO_MATCH;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    return NO_MATCH;
  }

  public Object apply0(ModuleMethod method) throws Throwable
  {
    throw unknown(method);
  }

  public Object apply1(ModuleMethod method, Object arg) throws Throwable
  {
    throw unknown(method);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    throw unknown(method);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    throw unknown(method);
  }

  private static RuntimeException unknown(ModuleMethod method)
  {
    return new UnsupportedOperationException("no procedure for selector " + method.selector);
  }
}
