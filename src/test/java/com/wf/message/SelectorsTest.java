/*
 * Checks the small value selectors: FilterWrapper and UnorderedPair filter values through
 * predicates, and ClassConverter keeps values of one class. The Types factories give handlers that
 * return a value they accept and null otherwise. Also covers Timer2's fields and where Utf8Filter
 * draws the ASCII boundary.
 */
package com.wf.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.util.AbstractMap;
import org.junit.Test;

public class SelectorsTest {

    /**
     * These are reused as the same instances across constructors, so the equality checks below
     * compare wrappers around identical predicate objects.
     */
    private final Predicate isPath = o -> o instanceof SourcePath;
    private final Predicate isNull = o -> o == null;

    @Test
    public void filterWrapperDropsWhatItsPredicateMatches() {
        SourcePath path = new SourcePath();
        FilterWrapper wrapper = new FilterWrapper(isPath);
        // A match is dropped (null) while a non-match passes through unchanged, the reverse of a
        // plain filter.
        assertNull(wrapper.filter(path));
        assertEquals("x", wrapper.filter("x"));
        assertEquals(wrapper, new FilterWrapper(isPath));
        assertEquals(wrapper.hashCode(), new FilterWrapper(isPath).hashCode());
        assertNotEquals(wrapper, new FilterWrapper(isNull));
    }

    @Test
    public void unorderedPairKeepsWhatEitherPredicateMatches() {
        SourcePath path = new SourcePath();
        UnorderedPair pair = new UnorderedPair(isPath, isNull);
        assertSame(path, pair.filter(path));
        // Null matches isNull, yet the result is null either way, since a kept value is returned
        // as it is.
        assertNull(pair.filter(null));
        // Neither predicate matches the path, so it is dropped.
        assertNull(new UnorderedPair(isNull, isNull).filter(path));
    }

    @Test
    public void unorderedPairIgnoresOrderAndRefusesNull() {
        UnorderedPair pair = new UnorderedPair(isPath, isNull);
        // Equality and hash code ignore which predicate came first. A different second predicate
        // makes the pairs unequal.
        assertEquals(pair, new UnorderedPair(isNull, isPath));
        assertEquals(pair.hashCode(), new UnorderedPair(isNull, isPath).hashCode());
        assertNotEquals(pair, new UnorderedPair(isPath, isPath));
        assertThrows(IllegalArgumentException.class, () -> new UnorderedPair(isPath, null));
        assertThrows(IllegalArgumentException.class, () -> new UnorderedPair(null, isPath));
    }

    @Test
    public void classConverterKeepsInstancesOfItsClass() {
        ClassConverter converter = new ClassConverter(String.class);
        assertEquals("x", converter.convert("x"));
        // An Integer is not a String, so conversion yields null rather than throwing.
        assertNull(converter.convert(1));
        assertEquals(converter, new ClassConverter(String.class));
        assertNotEquals(converter, new ClassConverter(Integer.class));
    }

    @Test
    public void typeHandlersSelectTheirKindOfValue() {
        Timer2 timer = new Timer2("t");
        assertSame(timer, Types.getFieldHandler().transform(timer));
        // A plain string is not what the field handler selects, so it yields null.
        assertNull(Types.getFieldHandler().transform("t"));
        assertEquals("s", Types.getStringHandler().transform("s"));
        assertNull(Types.getStringHandler().transform(true));
        assertEquals(true, Types.getBooleanHandler().transform(true));
        assertSame(timer, Types.classHandler(Timed.class).transform(timer));
        assertSame(timer, Types.getObjectHandler().transform(timer));
        // The null handler returns null even for a value the other handlers accept.
        assertNull(Types.getNullHandler().transform(timer));
    }

    @Test
    public void namedAndArgHandlersSelectByKey() {
        Registry named = new Registry() {
            public String getName() { return "k"; }
            public Location getLocation() { return null; }
        };
        assertSame(named, Types.namedHandler("k").transform(named));
        assertSame(named, Types.namedHandler(ValueType.DEFAULT).transform(named));
        // Adding the name "j" makes the handler reject a registry named "k", so both conditions
        // must match.
        assertNull(Types.namedHandler("j", ValueType.DEFAULT).transform(named));
        // The string "k" itself is refused, because the key is matched against a registry's name,
        // not against a bare value.
        assertNull(Types.namedHandler("k").transform("k"));
        Object arg = new AbstractMap.SimpleEntry<>("k", 1);
        // A map entry with key "k" is selected by the arg handler for that key.
        assertSame(arg, Types.argHandler("k").transform(arg));
        assertSame(arg, Types.getArgHandler().transform(arg));
        assertNull(Types.argHandler("j", ValueType.DEFAULT).transform(arg));
        // A registry is not an argument, so the arg handler refuses it even with no name given.
        assertNull(Types.argHandler(ValueType.DEFAULT).transform(named));
    }

    @Test
    public void timer2KeepsNameStartAndEnd() {
        Timer2 timer = new Timer2("step");
        timer.setStart(3);
        timer.setEnd(7);
        assertEquals("step", timer.getName());
        assertEquals(3, timer.getStart());
        assertEquals(7, timer.getEnd());
    }

    @Test
    public void utf8FilterTellsAsciiFromTheRest() {
        Utf8Filter filter = new Utf8Filter(null);
        // U+007F is the last ASCII character and U+0080 the first that is not, so the boundary
        // lies between them.
        assertEquals(false, filter.isNonAscii('\u007f'));
        assertEquals(true, filter.isNonAscii('\u0080'));
        assertEquals(true, filter.isNonAscii('\u20ac'));
    }
}
