package androidx.core.util;

/**
 * Predicate built by and() (id 1) or or() (any other id) over two predicates.
 */
public final class Predicate$$ExternalSyntheticLambda0 implements Predicate
{
  public final Predicate f$0;
  public final Predicate f$1;
  public final int classId;

  public Predicate$$ExternalSyntheticLambda0(Predicate self, Predicate other, int classId)
  {
    this.f$0 = self;
    this.f$1 = other;
    this.classId = classId;
  }

  @Override
  public final boolean test(Object t)
  {
    // Any id other than 1 falls through to or(), so an unexpected id acts as or() instead of
    // failing.
    switch(classId)
    {
      case 1:
        return Predicate._lambda$and$0(f$0, f$1, t);
      default:
        return Predicate._lambda$or$2(f$0, f$1, t);
    }
  }
}
