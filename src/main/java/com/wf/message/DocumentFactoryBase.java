/*
 * Abstract factory for new, empty DOM Documents; creation failures surface as SettingsException.
 */
package com.wf.message;

import org.w3c.dom.Document;

public abstract class DocumentFactoryBase {

    public abstract Document newDocument() throws SettingsException;
}
