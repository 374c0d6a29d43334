/*
 * Reads XML from a URL or a file into a new DOM Document, then wraps that document's root element
 * in a DocumentNode tree. Both load methods share one private path. An empty Document comes from
 * the loader's own DocumentFactory, and a JAXP transformer fills it from the source.
 */
package com.wf.message;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Map;

import javax.xml.transform.Source;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.Document;

/** Loads XML documents into DocumentFactory's documents and returns their root as a DocumentNode. */
public class DocumentLoader {

    /**
     * Each loader owns its own Settings and DocumentFactory, created with the loader; getSettings
     * hands out this same Settings instance.
     */
    private final Settings settings = new Settings();
    private final DocumentFactory factory = new DocumentFactory();
    private final DebugConfig debugConfig;
    private Map<String, String> variables;

    public DocumentLoader() {
        this(null);
    }

    public DocumentLoader(DebugConfig config) {
        this.debugConfig = config;
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decode(String s) {
        return s;
    }

    public Settings getSettings() {
        return settings;
    }

    public void setVariables(Map<String, String> vars) {
        this.variables = vars;
    }

    /**
     * The URL's external form is passed to StreamSource as a system ID, so the transformer
     * resolves and opens it itself.
     */
    public DocumentNode loadUrl(URL url, String type) throws IOException {
        return load(new StreamSource(url.toExternalForm()));
    }

    public DocumentNode loadFile(File file, String type) throws IOException {
        return load(new StreamSource(file));
    }

    /**
     * newTransformer() with no stylesheet gives an identity transform, which copies the parsed
     * source into the empty document through DOMResult. SettingsException and TransformerException
     * are wrapped in IOException, so callers handle a single exception type.
     */
    private DocumentNode load(Source source) throws IOException {
        try {
            Document document = factory.newDocument();
            TransformerFactory.newInstance().newTransformer().transform(source, new DOMResult(document));
            return new DocumentNode(document.getDocumentElement());
        } catch (SettingsException | TransformerException e) {
            throw new IOException(e);
        }
    }
}
