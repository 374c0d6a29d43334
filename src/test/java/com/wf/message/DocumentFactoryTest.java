/*
 * Tests that DocumentFactory returns a fresh empty document on each call. It must also keep one
 * builder per thread in a static ThreadLocal named documentBuilder, which the test reads by
 * reflection.
 */
package com.wf.message;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;

import org.junit.Test;
import org.w3c.dom.Document;

public class DocumentFactoryTest {

    private static Object threadBuilder() throws Exception {
        Field field = DocumentFactory.class.getDeclaredField("documentBuilder");
        field.setAccessible(true);
        // Returns the calling thread's value of that ThreadLocal, so the result depends on which
        // thread calls it.
        return ((ThreadLocal<?>) field.get(null)).get();
    }

    @Test
    public void makesNewEmptyDocumentsWithOneBuilderPerThread() throws Exception {
        DocumentFactory factory = new DocumentFactory();
        Document first = factory.newDocument();
        assertNull(first.getDocumentElement());
        Object builder = threadBuilder();
        assertNotSame(first, factory.newDocument());
        assertSame(builder, threadBuilder());
        Object[] other = new Object[1];
        Thread thread = new Thread(() -> {
            try {
                new DocumentFactory().newDocument();
                // This read happens inside the other thread, because from here the ThreadLocal
                // would give the test thread's builder.
                other[0] = threadBuilder();
            } catch (Exception e) {
                // An error thrown in the other thread does not fail the test by itself. It leaves
                // other[0] null, and assertNotNull then catches that.
                throw new AssertionError(e);
            }
        });
        thread.start();
        thread.join();
        assertNotNull(other[0]);
        assertNotSame(builder, other[0]);
    }
}
