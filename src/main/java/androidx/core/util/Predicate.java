/*
 * Defines a one-argument boolean test and ways to combine tests. The methods and, or and negate
 * return new predicates built around this one, while the static isEqual and not build predicates
 * from a value or from an existing predicate. The static helper methods hold the logic that those
 * returned predicates run.
 */
package androidx.core.util;

import android.annotation.SuppressLint;

import java.util.Objects;

@SuppressLint({"UnknownNullness"})
public interface Predicate<T> {
    boolean test(T t);

    @SuppressLint({"MissingNullability"})
    default Predicate<T> and(@SuppressLint({"MissingNullability"}) Predicate<? super T> other) {
        // Throws NullPointerException when the predicates are combined rather than later, when
        // test runs.
        Objects.requireNonNull(other);
        return new Predicate$$ExternalSyntheticLambda0(this, other, 1);
    }

    static boolean _lambda$and$0(Predicate _this, Predicate other, Object t) {
        // Short-circuits, so other is not called when this test is false.
        return _this.test(t) && other.test(t);
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> negate() {
        return new Predicate$$ExternalSyntheticLambda2(3, this);
    }

    static boolean _lambda$negate$1(Predicate _this, Object t) {
        return !_this.test(t);
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> or(@SuppressLint({"MissingNullability"}) Predicate<? super T> other) {
        Objects.requireNonNull(other);
        return new Predicate$$ExternalSyntheticLambda0(this, other, 0);
    }

    static boolean _lambda$or$2(Predicate _this, Predicate other, Object t) {
        // Short-circuits, so other is skipped once this test is true.
        return _this.test(t) || other.test(t);
    }

    static Predicate isEqual(Object targetRef) {
        // A null target needs its own path because calling equals on it would throw. That
        // predicate then matches only null values.
        return targetRef == null ? new Predicate$$ExternalSyntheticLambda1(0) : new Predicate$$ExternalSyntheticLambda2(2, targetRef);
    }

    static boolean _lambda$isEqual$3(Object object) {
        return Objects.isNull(object);
    }

    static boolean _lambda$isEqual$4(Object targetRef, Object t) {
        // Uses the target's equals, so a null t is passed in as the argument and is never
        // dereferenced here.
        return targetRef.equals(t);
    }

    static Predicate not(Predicate target) {
        Objects.requireNonNull(target);
        // Relies on the target's own negate, so a target that overrides negate changes what not
        // returns.
        return target.negate();
    }
}
