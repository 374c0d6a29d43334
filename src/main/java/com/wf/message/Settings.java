/*
 * Holds a mutable set of parsing and loading options: seventeen boolean flags, three strings and a
 * logger adapter. Each setter overwrites its field, so the last call wins, and no combination of
 * flags is checked against another. There is no constructor that sets defaults, so every boolean
 * starts false and every reference starts null until its setter runs. Only setters are present, so
 * these values are written here and read through the fields themselves.
 */
package com.wf.message;

public class Settings {

    /**
     * Stored as given; a null adapter is kept as null rather than replaced with a default.
     */
    private LoggerAdapter logger;
    /**
     * The booleans are independent switches; turning one on never changes another.
     */
    private boolean storeIdsOrder;
    private boolean decodeXml;
    private boolean elementFilter;
    private boolean linkSubConfigurations;
    private boolean sourceTypeAttribute;
    private boolean descendants;
    private boolean extendedInfo;
    private boolean contiguousStoreIds;
    private boolean strictParsing;
    private boolean forceFetch;
    private boolean clearAfterDeref;
    private boolean decodeXopDataTypesFromCharacters;
    private boolean decodeReferences;
    private boolean predeployVisitors;
    private boolean cachingLoader;
    private boolean customLoaderClass;
    private boolean keepWhitespace;
    /**
     * These three strings are stored as given, with no format check, so empty and null values are
     * kept exactly as passed.
     */
    private String exports;
    private String defaultNamespace;
    private String rootName;

    /**
     * Replaces any adapter set earlier; the previous one is not kept anywhere.
     */
    public void setLogger(LoggerAdapter logger) {
        this.logger = logger;
    }

    public void setStoreIdsOrder(boolean storeIdsOrder) {
        this.storeIdsOrder = storeIdsOrder;
    }

    public void setDecodeXml(boolean decodeXml) {
        this.decodeXml = decodeXml;
    }

    public void setElementFilter(boolean elementFilter) {
        this.elementFilter = elementFilter;
    }

    public void setLinkSubConfigurations(boolean linkSubConfigurations) {
        this.linkSubConfigurations = linkSubConfigurations;
    }

    public void setSourceTypeAttribute(boolean sourceTypeAttribute) {
        this.sourceTypeAttribute = sourceTypeAttribute;
    }

    public void setDescendants(boolean descendants) {
        this.descendants = descendants;
    }

    public void setExtendedInfo(boolean extendedInfo) {
        this.extendedInfo = extendedInfo;
    }

    public void setContiguousStoreIds(boolean contiguousStoreIds) {
        this.contiguousStoreIds = contiguousStoreIds;
    }

    public void setStrictParsing(boolean strictParsing) {
        this.strictParsing = strictParsing;
    }

    public void setForceFetch(boolean forceFetch) {
        this.forceFetch = forceFetch;
    }

    public void setClearAfterDeref(boolean clearAfterDeref) {
        this.clearAfterDeref = clearAfterDeref;
    }

    public void setDecodeXopDataTypesFromCharacters(boolean decodeXopDataTypesFromCharacters) {
        this.decodeXopDataTypesFromCharacters = decodeXopDataTypesFromCharacters;
    }

    public void setDecodeReferences(boolean decodeReferences) {
        this.decodeReferences = decodeReferences;
    }

    public void setPredeployVisitors(boolean predeployVisitors) {
        this.predeployVisitors = predeployVisitors;
    }

    public void setCachingLoader(boolean cachingLoader) {
        this.cachingLoader = cachingLoader;
    }

    public void setCustomLoaderClass(boolean customLoaderClass) {
        this.customLoaderClass = customLoaderClass;
    }

    public void setKeepWhitespace(boolean keepWhitespace) {
        this.keepWhitespace = keepWhitespace;
    }

    /**
     * Stores the string unchanged, with no parsing or splitting at this point.
     */
    public void setExports(String exports) {
        this.exports = exports;
    }

    /**
     * Overwrites the namespace; passing null returns this field to its initial state.
     */
    public void setDefaultNamespace(String defaultNamespace) {
        this.defaultNamespace = defaultNamespace;
    }

    public void setRootName(String rootName) {
        this.rootName = rootName;
    }
}
