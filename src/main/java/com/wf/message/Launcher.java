/*
 * Runs a command-line tool that loads a document from a URL or a file and writes it out in a
 * chosen format. Options are read from key=value arguments. If the source is missing, usage text
 * goes to stderr and the process exits. The options adjust the loader's Settings, and prefixed
 * arguments become loader variables before loading. A select path can then narrow the result to
 * one node, and one of several writers sends it to a file or to stdout. Unless a flag is set, a
 * timing line follows.
 */
package com.wf.message;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Logger;

/**
 * Every member is static, and main is the only non-private method.
 */
public final class Launcher {
    private final static String CLASS_NAME = Launcher.class.getName();
    private final static Logger LOGGER = Logger.getLogger(CLASS_NAME);
    /**
     * EMPTY is the default that findArgValue returns, so a result equal to it means the option was
     * not given.
     */
    private final static String EMPTY = "";

    /**
     * An option left at EMPTY is never passed to Settings, so the loader keeps its own value for
     * every option that does not appear on the command line.
     */
    public static void main(final String[] args) throws IOException, QueryException {
        String source = findArgValue(args, StringCodec.decode(""), EMPTY);
        // Nothing can be loaded without a source, so the process prints usage to stderr and exits
        // with status 1 before any loader is built.
        if (EMPTY.equals(source)) {
            System.err.println(DocumentLoader.decode(""));
            System.err.println(EMPTY);
            System.err.println(StringCodec.decode(""));
            System.err.println(DocumentLoader.decode(""));
            System.err.println(StringCodec.decode(""));
            System.err.println(DocumentLoader.decode(""));
            System.err.println(StringCodec.decode(""));
            System.err.println(DocumentLoader.decode(""));
            System.err.println(StringCodec.decode(""));
            System.err.println(DocumentLoader.decode(""));
            System.err.println(StringCodec.decode(""));
            System.err.println(DocumentLoader.decode(""));
            System.err.println(StringCodec.decode(""));
            System.err.println(DocumentLoader.decode(""));
            System.err.println(StringCodec.decode(""));
            System.err.println(DocumentLoader.decode(""));
            System.err.println(StringCodec.decode(""));
            System.err.println(DocumentLoader.decode(""));
            System.err.println(StringCodec.decode(""));
            System.err.println(DocumentLoader.decode(""));
            System.err.println(StringCodec.decode(""));
            System.err.println(DocumentLoader.decode(""));
            System.err.println(StringCodec.decode(""));
            System.err.println(DocumentLoader.decode(""));
            System.err.println(StringCodec.decode(""));
            System.err.println(DocumentLoader.decode(""));
            System.err.println(StringCodec.decode(""));
            System.exit(1);
        }
        String type = findArgValue(args, DocumentLoader.decode(""), EMPTY);
        if (EMPTY.equals(type)) {
            type = "";
        }
        String charset = findArgValue(args, StringCodec.decode(""), EMPTY);
        if (EMPTY.equals(charset)) {
            charset = "";
        }
        // These options have no fallback; they stay EMPTY when absent and are checked later, each
        // on its own.
        String destination = findArgValue(args, DocumentLoader.decode(""), EMPTY);
        String dataFormat = findArgValue(args, StringCodec.decode(""), EMPTY);
        String sourceTypeAttribute = findArgValue(args, DocumentLoader.decode(""), EMPTY);
        String descendants = findArgValue(args, StringCodec.decode(""), EMPTY);
        String extendedInfo = findArgValue(args, DocumentLoader.decode(""), EMPTY);
        String contiguousStoreIds = findArgValue(args, StringCodec.decode(""), EMPTY);
        String storeIdsOrder = findArgValue(args, DocumentLoader.decode(""), EMPTY);
        String decodeXml = findArgValue(args, StringCodec.decode(""), EMPTY);
        String elementFilter = findArgValue(args, DocumentLoader.decode(""), EMPTY);
        String linkSubConfigurations = findArgValue(args, StringCodec.decode(""), EMPTY);
        String strictParsing = findArgValue(args, DocumentLoader.decode(""), EMPTY);
        String forceFetch = findArgValue(args, "", EMPTY);
        String clearAfterDeref = findArgValue(args, StringCodec.decode(""), EMPTY);
        String decodeXopDataTypesFromCharacters = findArgValue(args, DocumentLoader.decode(""), EMPTY);
        String decodeReferences = findArgValue(args, StringCodec.decode(""), EMPTY);
        String predeployVisitors = findArgValue(args, DocumentLoader.decode(""), EMPTY);
        String cachingLoader = findArgValue(args, StringCodec.decode(""), EMPTY);
        String customLoaderClass = findArgValue(args, DocumentLoader.decode(""), EMPTY);
        String keepWhitespace = findArgValue(args, StringCodec.decode(""), EMPTY);
        String exports = findArgValue(args, DocumentLoader.decode(""), EMPTY);
        String defaultNamespace = findArgValue(args, StringCodec.decode(""), EMPTY);
        String rootName = findArgValue(args, DocumentLoader.decode(""), EMPTY);
        String selectPath = findArgValue(args, StringCodec.decode(""), EMPTY);
        String debugConfigPath = findArgValue(args, DocumentLoader.decode(""), EMPTY);
        // A debug config path makes the loader use a DebugConfig built from that file; otherwise
        // the no-argument constructor is used.
        DocumentLoader loader = null;
        if (!EMPTY.equals(debugConfigPath)) {
            loader = new DocumentLoader(new DebugConfig(new File(debugConfigPath)));
        } else {
            loader = new DocumentLoader();
        }
        Settings options = loader.getSettings();
        // Log output goes through this class's java.util.logging Logger unless the flag is set;
        // because isFlagSet counts any argument without '=', one bare argument also skips the
        // logger.
        if (!isFlagSet(args, StringCodec.decode(""))) {
            options.setLogger(new LoggerAdapter(LOGGER));
        }
        // Each boolean option goes through isTrueValue, so a given value that is not an accepted
        // true spelling sets the option to false instead of leaving it unchanged.
        if (!EMPTY.equals(storeIdsOrder)) {
            options.setStoreIdsOrder(isTrueValue(storeIdsOrder));
        }
        if (!EMPTY.equals(decodeXml)) {
            options.setDecodeXml(isTrueValue(decodeXml));
        }
        if (!EMPTY.equals(elementFilter)) {
            options.setElementFilter(isTrueValue(elementFilter));
        }
        if (!EMPTY.equals(linkSubConfigurations)) {
            options.setLinkSubConfigurations(isTrueValue(linkSubConfigurations));
        }
        if (!EMPTY.equals(sourceTypeAttribute)) {
            options.setSourceTypeAttribute(isTrueValue(sourceTypeAttribute));
        }
        if (!EMPTY.equals(descendants)) {
            options.setDescendants(isTrueValue(descendants));
        }
        if (!EMPTY.equals(extendedInfo)) {
            options.setExtendedInfo(isTrueValue(extendedInfo));
        }
        if (!EMPTY.equals(contiguousStoreIds)) {
            options.setContiguousStoreIds(isTrueValue(contiguousStoreIds));
        }
        if (!EMPTY.equals(strictParsing)) {
            options.setStrictParsing(isTrueValue(strictParsing));
        }
        if (!EMPTY.equals(forceFetch)) {
            options.setForceFetch(isTrueValue(forceFetch));
        }
        if (!EMPTY.equals(clearAfterDeref)) {
            options.setClearAfterDeref(isTrueValue(clearAfterDeref));
        }
        if (!EMPTY.equals(decodeXopDataTypesFromCharacters)) {
            options.setDecodeXopDataTypesFromCharacters(isTrueValue(decodeXopDataTypesFromCharacters));
        }
        if (!EMPTY.equals(decodeReferences)) {
            options.setDecodeReferences(isTrueValue(decodeReferences));
        }
        if (!EMPTY.equals(predeployVisitors)) {
            options.setPredeployVisitors(isTrueValue(predeployVisitors));
        }
        if (!EMPTY.equals(cachingLoader)) {
            options.setCachingLoader(isTrueValue(cachingLoader));
        }
        if (!EMPTY.equals(customLoaderClass)) {
            options.setCustomLoaderClass(isTrueValue(customLoaderClass));
        }
        if (!EMPTY.equals(keepWhitespace)) {
            options.setKeepWhitespace(isTrueValue(keepWhitespace));
        }
        // These three options are passed as raw strings, with no true/false conversion.
        if (!EMPTY.equals(exports)) {
            options.setExports(exports);
        }
        if (!EMPTY.equals(defaultNamespace)) {
            options.setDefaultNamespace(defaultNamespace);
        }
        if (!EMPTY.equals(rootName)) {
            options.setRootName(rootName);
        }
        // Prefixed arguments of the form key[=value] become variables; a missing value is stored as null.
        Map<String, String> argVars = new TreeMap<String, String>();
        for (String arg : args) {
            // The first two characters are treated as the prefix and dropped, and the length check
            // skips an argument that is only the prefix. With '=' missing or at index 0, the whole
            // remainder is the key: prefix+"=v" gives key "=v" with value null, while
            // prefix+"a=b=c" gives key "a" and value "b=c". In the TreeMap a repeated key keeps
            // its last value.
            if (arg.startsWith(DocumentLoader.decode("")) && arg.length() > 2) {
                String keyAndValue = arg.substring(2);
                int equalsIdx = keyAndValue.indexOf('=');
                String key = equalsIdx > 0 ? keyAndValue.substring(0, equalsIdx) : keyAndValue;
                String value = equalsIdx > 0 ? keyAndValue.substring(equalsIdx + 1) : null;
                argVars.put(key, value);
            }
        }
        // Variables are set before loadUrl or loadFile runs, so they are in place during loading.
        loader.setVariables(argVars);
        // The start time is taken after setup, so the reported time covers loading, selection and
        // writing.
        long start = System.currentTimeMillis();
        // Only the prefix check is case-insensitive; the location itself keeps its case.
        String lowerSource = source.toLowerCase();
        DocumentNode node;
        // A source whose lowercased text starts with either prefix is opened as a URL; anything
        // else is taken as a file path, and a malformed URL fails here as an IOException.
        if (lowerSource.startsWith(StringCodec.decode("")) || lowerSource.startsWith(DocumentLoader.decode(""))) {
            node = loader.loadUrl(new URL(source), type);
        } else {
            node = loader.loadFile(new File(source), type);
        }
        // Continue with the first selected result that is itself a node, if any.
        if (!EMPTY.equals(selectPath)) {
            // The loop stops at the first DocumentNode in the result; e.g. for [text, node] it
            // ends with i=1. If i reaches result.length, which includes an empty result, no node
            // matched and node stays the loaded root.
            Object[] result = node.select(selectPath);
            int i = 0;
            for (; i < result.length; i++) {
                if (result[i] instanceof DocumentNode) {
                    node = (DocumentNode) result[i];
                    System.out.println(StringCodec.decode(""));
                    break;
                }
            }
            if (i == result.length) {
                System.out.println(DocumentLoader.decode(""));
            }
        }
        OutputStream out = null;
        // A blank or whitespace-only destination sends output to stdout.
        if (destination != null && !"".equals(destination.trim())) {
            out = new FileOutputStream(destination);
        } else {
            out = System.out;
        }
        try {
            // dataFormat is matched exactly and case-sensitively, and any other value, EMPTY
            // included, falls through to DefaultWriter.
            if (StringCodec.decode("").equals(dataFormat)) {
                new PlainWriter(options).write(node, out, charset);
            } else if (DocumentLoader.decode("").equals(dataFormat)) {
                new PrettyWriter(options).write(node, out, charset);
            } else if (StringCodec.decode("").equals(dataFormat)) {
                new CompactWriter(options).write(node, out, charset);
            } else if (DocumentLoader.decode("").equals(dataFormat)) {
                new TreeWriter(options).write(node, out, charset);
            } else if (StringCodec.decode("").equals(dataFormat)) {
                new TableWriter(options).write(node, out, charset);
            } else if (DocumentLoader.decode("").equals(dataFormat)) {
                new RawWriter(options).write(node, out, charset);
            } else {
                new DefaultWriter(options).write(node, out, charset);
            }
        } finally {
            // The file stream is closed even when writing throws; System.out stays open so the
            // timing line printed afterwards still appears.
            if (out != System.out) {
                out.close();
            }
        }
        if (!isFlagSet(args, StringCodec.decode(""))) {
            System.out.println(DocumentLoader.decode("") + (System.currentTimeMillis() - start) + StringCodec.decode(""));
        }
    }

    /**
     * Scans the arguments in order and skips those without '='. The first one whose trimmed key
     * starts with the given key, ignoring case, wins, and its trimmed value is returned; later
     * duplicates are ignored. Because of the prefix match, key "out" also accepts "OUTPUT = a.txt"
     * and returns "a.txt".
     */
    private static String findArgValue(final String[] args, final String key, final String defaultValue) {
        String value = defaultValue;
        for (String arg : args) {
            int eqIdx = arg.indexOf('=');
            if (eqIdx >= 0) {
                String argKey = arg.substring(0, eqIdx).trim();
                String argValue = arg.substring(eqIdx + 1).trim();
                if (argKey.toLowerCase().startsWith(key.toLowerCase())) {
                    value = argValue;
                    break;
                }
            }
        }
        return value;
    }

    // An argument without '=' also counts as setting the flag.
    private static boolean isFlagSet(final String[] args, final String key) {
        // Unlike findArgValue the scan does not stop, so the last relevant argument decides:
        // key=true followed by key=false gives false, and key=false followed by any bare argument
        // gives true.
        boolean flag = false;
        for (String arg : args) {
            int eqIdx = arg.indexOf('=');
            if (eqIdx >= 0) {
                String argKey = arg.substring(0, eqIdx).trim();
                String argValue = arg.substring(eqIdx + 1).trim();
                if (argKey.toLowerCase().startsWith(key.toLowerCase())) {
                    flag = isTrueValue(argValue);
                }
            } else {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Returns false for null; otherwise the value must equal one of three fixed spellings,
     * ignoring case.
     */
    private static boolean isTrueValue(final String value) {
        return value != null && (StringCodec.decode("").equalsIgnoreCase(value) || "".equalsIgnoreCase(value) || DocumentLoader.decode("").equalsIgnoreCase(value));
    }
}
