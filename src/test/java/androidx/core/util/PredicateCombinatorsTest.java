/*
 * Checks the Predicate combinators against full truth tables over both inputs, checks that and and
 * or short-circuit, and checks how isEqual, and, or and not treat null.
 */
package androidx.core.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** And/or/negate/isEqual/not through the merged lambda classes. */
public class PredicateCombinatorsTest {

    @Test
    public void combinatorsFollowTheirTruthTablesAndNullRules() {
        Predicate<Boolean> id = b -> b;
        Predicate<Boolean> yes = b -> true, no = b -> false;
        // Fails the test if it is ever evaluated, so it proves that the right side was skipped.
        Predicate<Boolean> boom = b -> { throw new AssertionError("not short-circuited"); };
        for (boolean a : new boolean[]{false, true}) {
            for (boolean b : new boolean[]{false, true}) {
                // other ignores its argument and returns b, so each pair (a, b) compares and and
                // or with Java's && and ||.
                Predicate<Boolean> other = b ? yes : no;
                assertEquals(a && b, id.and(other).test(a));
                assertEquals(a || b, id.or(other).test(a));
            }
            assertEquals(!a, id.negate().test(a));
            assertEquals(!a, Predicate.not(id).test(a));
        }
        // false-and-anything and true-or-anything must return without calling the right predicate.
        assertFalse(no.and(boom).test(true));
        assertTrue(yes.or(boom).test(true));

        assertTrue(Predicate.isEqual("x").test("x"));
        assertFalse(Predicate.isEqual("x").test("y"));
        // A non-null target never matches null, and isEqual(null) matches only null.
        assertFalse(Predicate.isEqual("x").test(null));
        assertTrue(Predicate.isEqual(null).test(null));
        assertFalse(Predicate.isEqual(null).test("x"));
        // Null arguments are rejected as soon as the combined predicate is built, before any test
        // call.
        assertThrows(NullPointerException.class, () -> id.and(null));
        assertThrows(NullPointerException.class, () -> id.or(null));
        assertThrows(NullPointerException.class, () -> Predicate.not(null));
    }
}
