/*
 * Creates empty DOM documents, keeping one JAXP DocumentBuilder per thread in a ThreadLocal, since
 * a DocumentBuilder is not safe to share between threads. A parser configuration failure is
 * rethrown as a SettingsException.
 */
package com.wf.message;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;

/**
 * Creates empty {@link org.w3c.dom.Document}s, keeping one {@link DocumentBuilder} per thread.
 *
 */
public final class DocumentFactory extends DocumentFactoryBase {
    private static final ThreadLocal documentBuilder = new ThreadLocal();

    @Override
    public Document newDocument() throws SettingsException {
        DocumentBuilder builder = (DocumentBuilder) documentBuilder.get();
        // On a thread's first call the builder is created and stored; later calls on that thread
        // reuse it.
        if (builder == null) {
            try {
                builder = DocumentBuilderFactory.newInstance()
                        .newDocumentBuilder();
                documentBuilder.set(builder);
            } catch (ParserConfigurationException e) {
                throw new SettingsException(StringDecoder3.decodeText(""), e);
            }
        }
        return builder.newDocument();
    }
}
