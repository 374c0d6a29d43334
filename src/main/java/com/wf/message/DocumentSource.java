/*
 * Supplies DOM documents, either a ready one or one parsed from a given input.
 */
package com.wf.message;

import org.w3c.dom.Document;

public interface DocumentSource {
 Document getDocument() throws SettingsException;
 Document parseDocument(DocumentInput input) throws SettingsException;
}
