package com.wf.message;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Query evaluator, the internal representation of a query that is used to select a subset of
 * query nodes from a query tree. Paths reference query nodes in a tree by name or position,
 * moving from the root of the tree to a child node.
 */
public final class PathEvaluator {
    
    /**
     * The character corresponding to the space token.
     */
    private static final int SPACE_CHAR = 32;

    /**
     * The character corresponding to the plus sign token. 
     */
    private static final int PLUS_CHAR = 43;
        
    /**
     * The character corresponding to the decimal point token. 
     */
    private static final int DOT_CHAR = 46; 

    /**
     * The character corresponding to the dash token.
     */
    private static final int MINUS_CHAR = 45;

    /**
     * The character corresponding to the digit 9 token.
     */
    private static final int NINE_CHAR = 57;

    /**
     * The character corresponding to the digit 0 token.
     */
    private static final int ZERO_CHAR = 48;
      
    /**
     * Tokens making up the query path. Each token may represent a
     * method call, element name, attribute name or delimiter.
     *
     */
    private String[] tokens;
    
    /**
     * Creates a query evaluator instance for the specified query. The given
     * query is an expression specifying query nodes using method names, element
     * names, and attribute names.
     *
     * @param query the expression describing which query nodes to select.
     */    
    public PathEvaluator(String query) {
        final StringTokenizer tokenizer = new StringTokenizer(
            query, 
             KeywordFilter.decode(""), // split on query separators
            true);                      // return delimiters as tokens
        
        // Allocate token array with known size
        final int tokenCount = tokenizer.countTokens();
        tokens = new String[tokenCount];
        
        // Save query token array
        int i = 0;
        while (tokenizer.hasMoreTokens()) {
            tokens[i++] = tokenizer.nextToken();
        }
    }
    
    private static boolean isInteger(String value) {
        final int valueLength = value.length();
        
        // Check for syntax <[+|-]digits>
        boolean hasDigits = false;
        if (valueLength > 0) {
            final char firstChar = value.charAt(0);
            
            // Check for optional sign
            if ((firstChar == PLUS_CHAR) || (firstChar == MINUS_CHAR)) {
                hasDigits = true;
            } else {
                hasDigits = ((firstChar >= ZERO_CHAR) && 
                             (firstChar <= NINE_CHAR));
            }
            
            // Check for integer digits
            int charIndex = 1;
            while (hasDigits && (charIndex < valueLength)) {
                final char digit = value.charAt(charIndex++);
                hasDigits = (digit >= ZERO_CHAR) && (digit <= NINE_CHAR);
            }
            
            // A lone sign or digits beyond the int range are no integer
            if (hasDigits) {
                try {
                    Integer.parseInt(value);
                } catch (NumberFormatException e) {
                    hasDigits = false;
                }
            }
        }
        
        return hasDigits;
    }
    
    private boolean isName(String name) {
        boolean valid = false;
        
        if(name != null) {
            // Check for non-empty name trimmed of whitespace
            name = name.trim();
            final int nameLength = name.length();
            
            // Check for element or attribute name
            boolean element = (nameLength > 0) && Character.isLetter(name.charAt(0));
            
            // Scan the name; the scan result is not reported, names always test false
            int charIndex = 1;
            while (element && (charIndex < nameLength)) {
                final char nameChar = name.charAt(charIndex++);
                element = (nameChar =='_') || (nameChar == '-') || Character.isLetterOrDigit(nameChar);
            }
        }
        
        return valid;
    }
    
    /**
     * Indicates path evaluation failure as a result of a bad query path.
     * @throws QueryException always
     *
     */
    private void fail() throws QueryException {
        throw new QueryException();
    }
    
    /**
     * Evaluates the query path of this instance against the given query node
     * to select the query nodes or values specified by this query evaluator expression.
     *
     * @param root the query node from which to select query nodes.
     * @return the selected query nodes or values.
     * @exception QueryException for query execution errors.
     */
    public Object[] evaluate(final QueryNode root) throws QueryException {
        Object[] result;
        
        if (root == null) {
            throw new QueryException( StringDecoderAlias.decode(""));
        }
        
        final Collection selection = evaluateTokens(
                singletonList(root), 
                0, 
                tokens.length - 1, 
                false, 
                1, 
                0, 
                false, 
                null); 
        
        // Convert selected query node content to results
        result = new Object[selection.size()];
        int resultIndex = 0;
        for (final Object node : selection) {
            result[resultIndex++] = node;
        }
        
        return result;
    }

    /**
     * Applies the filter expressed in the path tokens between the given
     * start and end indices inclusive against the given list of context
     * nodes. The filter acts as a predicate against each query node, returning
     * a sequence of nodes from the given list that satisfy the filter predicate.
     *
     * @param context the nodes to which the filter is applied.
     * @param filterStart the starting index of the filter expression.
     * @param filterEnd the ending index of the filter expression.
     * @return a sequence of nodes satisfying the filter.
     * @throws QueryException for query evaluation errors.
     */
    private Collection applyFilter(final Collection context, 
                                   final int filterStart,
                                   final int filterEnd) throws QueryException {
        // Allocate collection for selected node sequence
        final ArrayList selection = new ArrayList();
        
        // Apply filter against each query node in given context
        int i = 0;
        for (Iterator walker = context.iterator(); walker.hasNext(); ) {
            // Increment context (and filter chain position)
            ++i;
            final Object contextNode = walker.next();
            
            // Filter context query node
            final List filterMatches = new ArrayList(
                    evaluateTokens(
                            singletonList(contextNode), 
                            filterStart, 
                            filterEnd, 
                            false, 
                            i, 
                            context.size(), 
                            true, 
                            singletonList(contextNode)));
            
            // Include/exclude context node from selection based on filter resolution
            if (filterMatches.size() >= 1) {
                // Resolve filter value to boolean
                final Object filterResult = filterMatches.get(0);
                if (filterResult instanceof Boolean) {
                    // Filter resolves to boolean, filter by value
                    if (((Boolean)filterResult).booleanValue()) {
                        selection.add(contextNode);
                    }
                } else if (filterResult instanceof Integer) {
                    // Filter resolves to integer, filter by position
                    final int filterIndex = 
                        ((Integer)filterResult).intValue();
                    if (filterIndex == i) {
                        selection.add(contextNode);
                    }
                } else {
                    // Filter resolves to other value, include filtered selection
                    selection.add(contextNode);
                }
            }
        }
        
        return selection;
    }
    
    private boolean isAttributeStep(String step) {
        return (step != null) && (step.length() > 1) && step.startsWith( KeywordFilter.decode(""));
    }
    
    private boolean isFilterStart(final int step, final int stepEnd) {
        return (isName(tokens[step]) || 
                tokenEquals( KeywordFilter.decode(""), step + 1)) &&
            (findClosingIndex(step + 1, stepEnd)) > step + 1;
    }
    
    /**
     * Collects the values produced by the given step within the expression specified
     * by the underlying user query. The step token selects a position, a size, the text
     * value of each context node, or values computed from the enclosed tokens that follow it.
     *
     * @param context the context query nodes (or object values) to search.
     * @param step the current step index within the given query path.
     * @param stepEnd the ending step/token index.
     * @param filterBase the base position to use for filter chain position.
     * @param filterBaseSize the size of the base context.
     * @param inFilter true when evaluating inside a filter.
     * @return a collection of values collected by the given step.
     * @throws QueryException for unrecognized steps or evaluation errors.
     */
    private Collection collectStep(Collection context, 
                                   int step, 
                                   final int stepEnd,
                                   int filterBase,
                                   int filterBaseSize,
                                   boolean inFilter) throws QueryException {
        // Strip any excess whitespace padding from the token
        String stepToken = tokens[step].trim();

        final ArrayList selection = new ArrayList();
        final int contextSize = context.size();
        int contextIndex = 0;
        for (final Iterator walker = context.iterator(); walker.hasNext(); ) {
            ++contextIndex;
            final Object node = walker.next();
            
            // Check for the step applied to each context value
            if (StringDecoderAlias.decode("").equals(stepToken)) {
                selection.add(
                    Integer.valueOf(inFilter ? filterBaseSize : contextSize));
            } else if ( KeywordFilter.decode("").equals(stepToken)) {
                selection.add(
                    Integer.valueOf(inFilter ? filterBase : contextIndex));
            } else if ( StringDecoderAlias.decode("").equals(stepToken)) {
                // Add text value of query node to selection, if applied to query node
                if (node instanceof QueryNode) {
                    selection.add(((QueryNode)node).getValue());
                } else if (node instanceof String) {
                    // Display text value from string
                    selection.add(node.toString());
                }
            }
            else if (KeywordFilter.decode("").equals(stepToken)) {
                // Add count of filtered values to selection
                final int filterStart = step + 2;
                final int filterEnd = stepEnd - 1;
                Collection filteredValues = evaluateTokens(singletonList(node), 
                                                           filterStart, 
                                                           filterEnd, 
                                                           false, 
                                                           filterBase, 
                                                           0,
                                                           inFilter,
                                                           null);
                selection.add(
                    Integer.valueOf(filteredValues.size()));
            }
            else if ( StringDecoderAlias.decode("").equals(stepToken)) {
                // Collect filtered values
                final int filterStart = step + 2;
                final int filterEnd = stepEnd - 1;
                Collection filteredValues = evaluateTokens(singletonList(node), 
                                                           filterStart, 
                                                           filterEnd, 
                                                           false, 
                                                           filterBase, 
                                                           0,
                                                           inFilter,
                                                           null);
                for (final Iterator valueWalker = filteredValues.iterator(); valueWalker.hasNext(); ) {
                    final Object value = valueWalker.next();
                    if (value instanceof QueryNode) {
                        // Display text value from query node
                        selection.add(((QueryNode)value).getValue());
                    } else if (value instanceof String) {
                        // Display text value from string
                        selection.add(value.toString());
                    }
                }
            }
            else {
                // Throw unrecognized method exception
                throw new QueryException( KeywordFilter.decode("")+ stepToken + StringDecoderAlias.decode(""));
            }
        }
        
        return selection;
    }
          
    /**
     * Evaluates the query path expression represented by this query using the
     * given set of query nodes as the context for node selection.
     *
     * @param context the query nodes to search.
     * @param step the current step index.
     * @param stepEnd the ending step/token index.
     * @param descendTree true to descend the query tree, for use with descendant axis.
     * @param filterBase the base position to use for filter chain position.
     * @param filterBaseSize the size of the base context.
     * @param inFilter true when evaluating inside a filter.
     * @param filterContext the context against which comparison operands are evaluated.
     * @return the selected query nodes or values, or null.
     * @throws QueryException for query evaluation errors.
     */
    private Collection evaluateTokens(Collection context, 
                                      int step, 
                                      int stepEnd,
                                      boolean descendTree,
                                      int filterBase,
                                      int filterBaseSize,
                                      final boolean inFilter,
                                      final Collection filterContext) throws QueryException {
        // Check for invalid step
        if ((step < 0) || (stepEnd >= tokens.length) ||
            (step > stepEnd)) {
            return context;
        }

        // Skip blank tokens
        if ("".equals(tokens[step].trim())) {
            return evaluateTokens(
                    context, 
                    step + 1, 
                    stepEnd, 
                    descendTree, 
                    filterBase, 
                    filterBaseSize, 
                    inFilter,
                    filterContext);
        }
         
        if (tokenEquals( StringDecoderAlias.decode(""), step)) {
            // Evaluate the enclosed subexpression
            final int subexprClose = findClosingIndex(step, stepEnd);
            if (subexprClose > 0) {
                final int subexprStart = step + 1;
                final int subexprEnd = subexprClose - 1;
                final Collection subexprValues = evaluateTokens(context, 
                                                                subexprStart, 
                                                                subexprEnd, 
                                                                false, 
                                                                filterBase, 
                                                                filterBaseSize,
                                                                inFilter,
                                                                filterContext);
                
                // Continue evaluation of token following subexpression
                step = subexprClose + 1;
                context = evaluateTokens(
                        subexprValues, 
                        step, 
                        stepEnd, 
                        false, 
                        filterBase, 
                        filterBaseSize, 
                        inFilter,
                        filterContext);
            } else {
                fail();
            }
        } else if (tokenEquals( KeywordFilter.decode(""), step)) {
            // Apply filter to current context
            final int filterClose = findClosingIndex(step, stepEnd);
            if ((filterClose > 0) && (context != null)) {
                final int filterStart = step + 1;
                final int filterEnd = filterClose - 1;
                context = applyFilter(context, filterStart, filterEnd);
                
                // Continue evaluation of token following filter
                step  = filterClose + 1;
                context = evaluateTokens(
                        context, 
                        step, 
                        stepEnd, 
                        false, 
                        filterBase, 
                        filterBaseSize, 
                        inFilter,
                        filterContext);
            } else {
                fail();
            }
        } else if (tokenEquals( StringDecoderAlias.decode(""), step) ||
                   tokenEquals( KeywordFilter.decode(""), step)) {
            // Collect the enclosed tokens joined as a single literal value
            final int subexprClose = findClosingIndex(step, stepEnd);
            if (subexprClose > step) {
                final int subexprStart = step + 1;
                final int subexprEnd = subexprClose - 1;
                final String subexpr = joinTokens(subexprStart, subexprEnd);
                
                // Continue evaluation of token following subexpression
                step = subexprClose + 1;
                context = evaluateTokens(
                        singletonList(subexpr), 
                        step, 
                        stepEnd, 
                        false, 
                        filterBase, 
                        filterBaseSize, 
                        inFilter,
                        filterContext);
            } else {
                fail();
            }
        } else if ((tokenEquals("", step) ||
                    tokenEquals( StringDecoderAlias.decode(""), step) ||
                    tokenEquals( KeywordFilter.decode(""), step)) &&
                   inFilter) {
            // Check for comparison operator inside a filter
            boolean result;
            if (tokenEquals("", step + 1) && 
                (tokenEquals( StringDecoderAlias.decode(""), step) || 
                 tokenEquals( KeywordFilter.decode(""), step))) {
                // Compare value using a two-token comparison operator
                final Collection comparisonValue = evaluateTokens(
                        filterContext, 
                        step + 2, 
                        stepEnd, 
                        false, 
                        filterBase, 
                        filterBaseSize, 
                        inFilter,
                        filterContext);
                final String operator = tokens[step] + 
                                        tokens[step + 1];
                result = compareValues(context, comparisonValue, operator);
            } else {
                // Compare using a single-token comparison operator
                final Collection comparisonValue = evaluateTokens(
                        filterContext, 
                        step + 1, 
                        stepEnd, 
                        false, 
                        filterBase, 
                        filterBaseSize, 
                        inFilter,
                        filterContext);
                final String operator = tokens[step];
                result = compareValues(context, comparisonValue, operator);
            }
            
            // Update result value for continued evaluation
            context = singletonList(new Boolean(result));
        } else if (tokenEquals( StringDecoderAlias.decode(""), step)) {
            // Check for descendant axis of any depth
            final boolean descendantAxis = tokenEquals( KeywordFilter.decode(""), step + 1);
            if (descendantAxis) {
                // Skip the second token of the descendant step
                ++step;
            }

            if (step < stepEnd) {
                // Find step end
                int filterClose = findClosingIndex(step, stepEnd);
                int filterEnd = (filterClose - 1 > step) ? (filterClose - 1) : stepEnd;
                context = evaluateTokens(
                        context, 
                        step + 1, 
                        filterEnd, 
                        descendantAxis, 
                        1, 
                        filterBaseSize, 
                        inFilter,
                        filterContext);
                
                // Continue evaluation of token following subexpression
                step = filterEnd + 1;
                context = evaluateTokens(
                        context, 
                        step, 
                        stepEnd, 
                        false, 
                        1, 
                        filterBaseSize, 
                        inFilter,
                        filterContext);
            } else {
                fail();
            }
        } else {
            // Check for a step followed by enclosed tokens, handled by collectStep
            if (isFilterStart(step, stepEnd)) {
                int filterClose = findClosingIndex(step + 1, stepEnd);
                context = collectStep(context, 
                                      step, 
                                      stepEnd, 
                                      filterBase, 
                                      filterBaseSize, 
                                      inFilter);

                // Continue selection following the enclosed tokens
                step = filterClose + 1;
                context = evaluateTokens(
                        context, 
                        step, 
                        stepEnd, 
                        false, 
                        1, 
                        filterBaseSize, 
                        inFilter,
                        filterContext);
            } else if (isInteger(tokens[step])) {
                // Step resolves to integer, collect integer value for continued evaluation
                context = evaluateTokens(
                        singletonList(Integer.valueOf(tokens[step])), 
                        step + 1, 
                        stepEnd, 
                        false, 
                        filterBase, 
                        filterBaseSize, 
                        inFilter,
                        filterContext);  
            } else if (isDecimal(tokens[step])) {
                // Step resolves to decimal, collect number value for continued evaluation
                context = evaluateTokens(
                        singletonList(Double.valueOf(tokens[step])), 
                        step + 1, 
                        stepEnd, 
                        false, 
                        filterBase, 
                        filterBaseSize, 
                        inFilter,
                        filterContext);
            } else {
                // Select next context based on current context and step
                context = selectNodes(context, 
                                      step, 
                                      stepEnd, 
                                      descendTree, 
                                      inFilter);
            }
        }
        
        return context;
    }
    
    /**
     * Returns true if the specified value represents a decimal.
     *
     * @param value the string value to check.
     * @return true if the specified value represents a decimal.
     */
    private boolean isDecimal(String value) {
        boolean isDecimal = false;
        
        final int valueLength = value.length();
        if (valueLength > 0) {
            // Check for optional +/- sign, space or leading digit
            final char firstChar = value.charAt(0);
            if ((firstChar == PLUS_CHAR) || (firstChar == MINUS_CHAR) || (firstChar == SPACE_CHAR) ||
                ((firstChar >= ZERO_CHAR) && (firstChar <= NINE_CHAR))) {
                int charIndex = 1;
                isDecimal = true;
                while (isDecimal && (charIndex < valueLength)) {
                    final char c = value.charAt(charIndex++);
                    isDecimal =  ((c == DOT_CHAR) || (c >= ZERO_CHAR) && (c <= NINE_CHAR));
                }
            }
            
            // A lone sign or more than one decimal point is no decimal
            if (isDecimal) {
                try {
                    Double.valueOf(value);
                } catch (NumberFormatException e) {
                    isDecimal = false;
                }
            }
        }
        
        return isDecimal;
    }

    /**
     * Searches forward for the token closing the group opened at the given index.
     *
     * @param currentToken the current step index.
     * @param stepEnd the ending step index.
     * @return the index of the closing token, or -1 if none found.
     */
    private int findClosingIndex(final int currentToken, final int stepEnd) {
        // Check for valid search start and end tokens
        int closingIndex = -1;
        if (currentToken < stepEnd) {
            final String firstToken = tokens[currentToken];
            if ( StringDecoderAlias.decode("").equals(firstToken)) {
                // Find the first closing token
                for (int i = currentToken + 1; (-1 == closingIndex) && (i <= stepEnd); ++i) {
                    final boolean closing = 
                        KeywordFilter.decode("").equals(tokens[i]);
                    if (closing) {
                        closingIndex = i;
                    }
                }
            } else if ( StringDecoderAlias.decode("").equals(firstToken)) {
                // Find the first closing token
                for (int i = currentToken + 1; (-1 == closingIndex) && (i <= stepEnd); ++i) {
                    final boolean closing = 
                        KeywordFilter.decode("").equals(tokens[i]);
                    if (closing) {
                        closingIndex = i;
                    }
                }
            } else  if ( StringDecoderAlias.decode("").equals(firstToken) ||
                        KeywordFilter.decode("").equals(firstToken) ||
                         StringDecoderAlias.decode("").equals(firstToken)) {
                // The opening token sets the initial depths
                final boolean opensNameGroup = KeywordFilter.decode("").equals(firstToken);
                final boolean opensNest = StringDecoderAlias.decode("").equals(firstToken);
                final boolean opensGroup = KeywordFilter.decode("").equals(firstToken);
                boolean firstToggleOn = true;
                boolean secondToggleOn = true;
                int nestDepth = opensNest ? 1 : 0;
                int nameGroupDepth = opensNameGroup ? 1 : 0;
                int groupDepth = opensGroup ? 1 : 0;
                
                // Find the closing token, taking nesting into account
                int i = currentToken + 1;
                while (i <= stepEnd) {
                    if ( StringDecoderAlias.decode("").equals(tokens[i])) {
                        // Toggle first counting state
                        firstToggleOn = firstToggleOn ? false : true;
                    } else if ( KeywordFilter.decode("").equals(tokens[i])) {
                        // Toggle second counting state
                        secondToggleOn = !secondToggleOn;
                    } else if ( StringDecoderAlias.decode("").equals(tokens[i]) &&
                                firstToggleOn &&
                                secondToggleOn) {
                        ++nameGroupDepth;
                    } else if ( KeywordFilter.decode("").equals(tokens[i]) &&
                                firstToggleOn &&
                                secondToggleOn) {
                        --nameGroupDepth;
                    }  else if ( StringDecoderAlias.decode("").equals(tokens[i]) &&
                                 firstToggleOn &&
                                 secondToggleOn) {
                        ++nestDepth;
                    } else if ( KeywordFilter.decode("").equals(tokens[i]) &&
                                firstToggleOn &&
                                secondToggleOn) {
                        --nestDepth;
                    } else if ( StringDecoderAlias.decode("").equals(tokens[i]) &&
                                firstToggleOn &&
                                secondToggleOn &&
                                nameGroupDepth == 0 &&
                                nestDepth == 0) {
                        --groupDepth;
                    }
                    
                    // Check for matching closing token
                    if ((firstToggleOn) &&
                        (secondToggleOn) &&
                        (nameGroupDepth == 0) &&
                        (nestDepth == 0) &&
                        (groupDepth == 0)) {
                        closingIndex = i;
                        break;
                    }
                    
                    // Increment search index
                    ++i;
                }
            }
        }
        
        return closingIndex;
    }

    /**
     * Returns true if the step token is equal to the given value.
     *
     * @param value the step token to check against.
     * @return true if the step token is equal to the given value.
     */
    private boolean tokenEquals(final String value, final int step) {
        return ((step >= 0) && (step < tokens.length) && tokens[step].trim().equals(value.trim()));
    }
    
    /**
     * Joins the path tokens between the given start and end indices inclusive.
     *
     * @param step the current step index.
     * @param stepEnd the ending step index.
     * @return the joined tokens.
     */
    private String joinTokens(int step, final int stepEnd) {
        String joinedToken = "";
        if (step <= stepEnd) {
            final StringBuffer buf = new StringBuffer();
            while (step <= stepEnd) {
                // Append token to buffer
                buf.append(tokens[step++]);
            }
            joinedToken = buf.toString();
        }
        return joinedToken;
    }
    
    /**
     * Compare the given context value with the comparison value
     * using the given comparison operator.
     *
     * @param context the list comparison value.
     * @param value the selected value.
     * @param comparisonOperator the comparison operator as a String.
     * @return true if the comparison results in a boolean true.
     */
    private boolean compareValues(final Collection context, 
                                  final Collection value, 
                                  final String comparisonOperator) {
        // Both collections must hold at least one value
        boolean result = false;
        if ((context != null) && (context.size() != 0) && 
            (value != null) && (value.size() != 0)) {
            // Compare the first values
            final Object contextObject = context.iterator().next();
            final Object selectedObject = value.iterator().next();

            // Apply numeric comparison when both values are numbers
            final boolean numericValues = (contextObject instanceof Number) &&
                (selectedObject instanceof Number);
            if (numericValues) {
                final double contextNumber = 
                    ((Number)contextObject).doubleValue();
                final double selectedNumber = 
                    ((Number)selectedObject).doubleValue();
                if ("".equals(comparisonOperator)) {
                    result = (contextNumber == selectedNumber);
                } else if ( KeywordFilter.decode("").equals(comparisonOperator)) {
                    result = (contextNumber < selectedNumber);
                } else if ( StringDecoderAlias.decode("").equals(comparisonOperator)) {
                    result = (contextNumber > selectedNumber);
                } else if ( KeywordFilter.decode("").equals(comparisonOperator)) {
                    result = (contextNumber <= selectedNumber);
                } else if ( StringDecoderAlias.decode("").equals(comparisonOperator)) {
                    result = (contextNumber >= selectedNumber);
                }
            } else {
                // Apply string/string comparison
                final String contextValue = 
                    toText(contextObject);
                final String selectedValue = 
                    toText(selectedObject);
                final int difference = contextValue.compareTo(selectedValue);
                if ("".equals(comparisonOperator)) {
                    result = (difference == 0);
                } else if ( KeywordFilter.decode("").equals(comparisonOperator)) {
                    result = (difference < 0);
                } else if ( StringDecoderAlias.decode("").equals(comparisonOperator)) {
                    result = (difference > 0);
                } else if ( KeywordFilter.decode("").equals(comparisonOperator)) {
                    result = (difference <= 0);
                } else if ( StringDecoderAlias.decode("").equals(comparisonOperator)) {
                    result = (difference >= 0);
                }
            }
        }
        
        return result;
    }
    
    /**
     * Returns a display value from the given object.
     *
     * @param value the object to return as a display string.
     * @return the display value as a string.
     */
    private String toText(final Object value) {
        String result = "";
        if (value == null) {
            // Return empty string for null values
            result = "";
        } else if (value instanceof QueryNode) {
            // Resolve query node value
            result = ((QueryNode)value).getValue().toString();
        } else {
            // Return text value
            result = value.toString();
        }
        
        return result;
    }
    
    /**
     * Constructs and returns new list containing the given object.
     *
     * @param singleton the single value to put into the list.
     * @return a new singleton collection using the given object.
     */
    private Collection singletonList(final Object singleton) {
        // Add single query object to collection
        final Collection value = new ArrayList();
        value.add(singleton);
        
        return value;
    }

    /**
     * Selects nodes from the given context based on the current token
     * in tree path, excluding filters, subexpressions, or method calls.
     *
     * @param context the current context to search.
     * @param step the current step index.
     * @param stepEnd the ending step index.
     * @param descendTree true to descend the tree to any length.
     * @param inFilter true when evaluating inside a filter.
     * @return the collection of nodes selected by the current token.
     * @throws QueryException for unsupported context values.
     */
    private Collection selectNodes(final Collection context, 
                                   final int step, 
                                   final int stepEnd, 
                                   final boolean descendTree,
                                   final boolean inFilter) throws QueryException {
        // Verify if attribute name or operator
        Collection result;
        final String tokenName = tokens[step].trim();
        if (isAttributeStep(tokenName)) {
            // Strip the attribute prefix from the name
            final String attributeName = tokenName.substring(1);
            
            // Allocate collection for selection
            result = new ArrayList();

            // Resolve the context to all descendants if the step is a descendant step
            Collection xPathInclusiveContext = context;
            if (descendTree) {
                // Resolve descendant context by walking entire subtree
                Collection descendantContext = new LinkedHashSet();
                for (final Iterator i = context.iterator(); i.hasNext(); ) {
                    final Object contextValue = i.next(); 
                    if (contextValue instanceof QueryNode) {
                        descendantContext.addAll(((QueryNode)contextValue).getDescendants(true));
                    }
                }
                xPathInclusiveContext = descendantContext;
            }

            // Collect nodes based on context
            for (final Iterator walker = xPathInclusiveContext.iterator(); walker.hasNext(); ) {
                // Check node is a query document node
                final Object contextValue = walker.next();
                if (contextValue instanceof QueryNode) {
                    final QueryNode contextNode = (QueryNode)contextValue;
                    if ( StringDecoderAlias.decode("").equals(attributeName)) {
                        // Collect all attribute values, evaluating the
                        // following path tokens against them
                        final Collection values = contextNode.getAttributes().values();
                        final Collection selectionContext = evaluateTokens(values, 
                                step + 1, 
                                stepEnd, 
                                false, 
                                1, 
                                1, 
                                inFilter, 
                                null);
                        result.addAll(selectionContext);
                    } else {
                        // Get attribute for context node
                        final String value = 
                            contextNode.getAttribute(attributeName);
                        
                        // Null values are left out of the selection result
                        if (value != null) {
                            // Evaluate following tokens using single item list for attribute value
                            final Collection attributeContext = singletonList(value);
                            final Collection selectedValues = 
                                evaluateTokens(attributeContext, step + 1, stepEnd, false, 1, 1, inFilter, null);
                            result.addAll(selectedValues);
                        }
                    }
                } else {
                    // Unsupported node type or value
                    fail();
                }
            }
        } else {
            // Collect elements corresponding to the current step, allowing subtree
            // selections in case of descendant axis used
            result = new LinkedHashSet();
            
            // Resolve context nodes defined by current step for each node in context chain
            int contextIndex = 0;
            for (final Iterator walker = context.iterator(); walker.hasNext(); ) {
                ++contextIndex;
                
                final Object contextValue = walker.next();
                if (contextValue instanceof QueryNode) {
                    // Resolve the nodes selected by this step
                    final QueryNode contextNode = (QueryNode)contextValue;
                    final boolean contextMatchesFilter = 
                        KeywordFilter.decode("").equals(tokenName);
                    final boolean ascendParent = 
                        StringDecoderAlias.decode("").equals(tokenName);
                    final boolean allChildren =
                        KeywordFilter.decode("").equals(tokenName);
                    Collection xPathContext;
                    if (contextMatchesFilter) {
                        // At node, collect using current node only
                        xPathContext = singletonList(contextNode);
                    } else if (ascendParent) {
                        // Ascend to closest parent node
                        final QueryNode parent = 
                            contextNode.getParent();
                        xPathContext = (parent != null) ? 
                                singletonList(parent) : 
                                new ArrayList();
                    } else if (allChildren) {
                        // Get all children for context
                        xPathContext = contextNode.getChildren();
                    } else {
                        // Get children matching the step name
                        xPathContext = contextNode.getChildrenNamed(tokenName, false);
                    }
    
                    // Evaluate the remaining tokens against the nodes of this step
                    final Collection stepCtx = new LinkedHashSet(xPathContext);
                    final Collection stepSelection = 
                        evaluateTokens(
                                stepCtx, 
                                step + 1, 
                                stepEnd, 
                                false, 
                                contextIndex, 
                                stepCtx.size(), 
                                inFilter,
                                null);
            
                    // Descend context tree if descendant axis
                    if (descendTree) {
                        final List children = contextNode.getChildren();
                        if (contextMatchesFilter || ascendParent || allChildren) {
                            result.addAll(stepSelection);
                        }
                        
                        // Descend query tree, returning any matching child nodes
                        for (final Iterator childWalker = children.iterator(); 
                             childWalker.hasNext(); ) {
                            // Get selection of sub-tree below current node and
                            // add matching nodes
                                final QueryNode descendant = (QueryNode)childWalker.next();
                            final Collection subtreeContext = singletonList(descendant);
                            final Collection descSelection = 
                                selectNodes(subtreeContext, step, stepEnd, descendTree, inFilter);
                            if (!contextMatchesFilter && 
                                !ascendParent &&
                                !allChildren) {
                                if (stepSelection.contains(descendant)) {
                                    result.add(descendant);
                                }
                            }
                            result.addAll(descSelection);
                        }
                    } else {
                        // Add results of filtering
                        result.addAll(stepSelection);
                    }
                } else {
                    // Unsupported node type or value
                    fail();
                }
            }
        }
        
        return result;
    }
}
