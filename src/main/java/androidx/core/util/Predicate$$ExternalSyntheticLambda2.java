package androidx.core.util;

/**
 * Predicate over one captured value: id 2 is isEqual(target), id 3 is negate(); unlisted ids match
 * nothing.
 */
public final class Predicate$$ExternalSyntheticLambda2 implements Predicate
{
  public final int classId;
  public final Object f$0;

  public Predicate$$ExternalSyntheticLambda2(int classId, Object f$0)
  {
    this.classId = classId;
    this.f$0 = f$0;
  }

  @Override
  public final boolean test(Object t)
  {
    switch(classId)
    {
      case 2:
        return Predicate._lambda$isEqual$4(f$0, t);
      case 3:
        // For id 3, f$0 must hold a Predicate, or this cast throws ClassCastException.
        return Predicate._lambda$negate$1((Predicate)f$0, t);
      default:
        return false;
    }
  }
}
