// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure of a module, called by match, then apply.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod
{
  public final ModuleBody module;
  public final int selector;

  public ModuleMethod(ModuleBody module, int selector)
  {
    this.module = module;
    this.selector = selector;
  }

  public Object applyN(Object... args) throws Throwable
  {
    CallContext context = new CallContext();
    int code = ModuleBody.NO_MATCH;
    // Unlike Kawa's ModuleBody, which also has match3 and matchN, this stub tries neither, so
    // three arguments or more than four leave code at NO_MATCH.
    switch (args.length)
    {
    case 0:
      code = module.match0(this, context);
      break;
    case 1:
      code = module.match1(this, args[0], context);
      break;
    case 2:
      code = module.match2(this, args[0], args[1], context);
      break;
    case 4:
      code = module.match4(this, args[0], args[1], args[2], args[3], context);
      break;
    }
    if (code != 0)
    {
      // The refusal's low 16 bits give the 1-based position of the argument at fault.
      int position = code & 0xffff;
      throw new WrongType(null, "selector " + selector, position, position == 0 ? null : args[position - 1]);
    }
    switch (context.pc)
    {
    case 0:
      return module.apply0(this);
    case 1:
      return module.apply1(this, context.value1);
    case 2:
      return module.apply2(this, context.value1, context.value2);
    default:
      return module.apply4(this, context.value1, context.value2, context.value3, context.value4);
    }
  }
}
