/*
 * Replaces each maximal run of breakable tokens (BREAKABLE, BREAK_BEFORE or BREAK_AFTER) with the
 * entries a subclass writes in appendSegment, and passes every other token through one by one.
 * collect gathers a run into fragments, appendSegment writes text and elements through the single
 * Appender, and commit turns buffered text into label entries. next() first drains the current
 * segment's entries, then returns the next plain token and reads ahead to build the following
 * segment. Callers check hasMore before each next and read currentLabel or atMarker right after
 * it.
 */
package com.wf.message;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public abstract class LineWrapper implements TokenSource {
	
	/**
	 * Subclasses override this method to append the fragments from
	 * elementAt(firstFragmentIndex) up to, but not including, elementAt(endFragmentIndex)
	 * to the specified appender.
	 *
	 * @param appender the appender to which to append the segment.
	 * @param firstFragmentIndex the index of the first fragment to append.
	 * @param endFragmentIndex the index just past the last fragment to append.
	 */
	public abstract void appendSegment(Appender appender, int firstFragmentIndex, int endFragmentIndex);

	/**
	 * Used in place of the list's iterator when the token list is empty.
	 */
	private static final Iterator EMPTY_ITERATOR = new EmptyIterator();
	/**
	 * Element paired with every label entry that commit creates; atMarker tests for it by
	 * identity.
	 */
	private static final Token emptyToken = new Token("");
	
	private final static int INITIAL_FRAGMENTS_SIZE = 8;

	private final Options options;
	private final Iterator iterator;
	private final Marker marker;
	private final boolean lastFragment;
	private final boolean last;
	private final String prefix;
	private final String suffix;
	
	/**
	 * Read-ahead token that has not yet been put in a segment or returned, or null once the
	 * iterator is exhausted.
	 */
	private Element2 nextFragment = null;
	
	/**
	 * Collects the entries of the segment currently being built.
	 */
	public class Appender {
	
		private Appender() 
		{
		}

		public Options getOptions() 
		{
			return options;
		}

		public Marker getMarker() 
		{
			return marker;
		}

		public String getPrefix() 
		{
			return prefix;
		}

		public String getSuffix() 
		{
			return suffix;
		}

		/**
		 * Returns whether more input follows the fragments of this segment.
		 */
		public boolean hasMoreInput() 
		{
			return moreInput;
		}

		public boolean isBreakPending() 
		{
			return breakPending;
		}

		public void setBreakPending(boolean value) 
		{
			breakPending = value;
		}
	
		private void appendPrefix(String text) 
		{
			buffer.append(text);
		}
	
		public void append(CharSequence cs) 
		{
			buffer.append(cs);
		}

		public void add(Element2 element) 
		{
			addEntry(null, element);
		}

		/**
		 * Flushes the buffered text as a labelled marker entry.
		 */
		public void commit() 
		{
			if (buffer.length() > 0)
			{
				// Text entries get emptyToken as their element so that atMarker can recognize
				// them; an empty buffer adds no entry, so size stays unchanged.
				addEntry(buffer.toString(), emptyToken);
				buffer.setLength(0);
			}
		}

		private void addEntry(String label, Element2 element) 
		{
			// Both arrays grow together by doubling and stay the same length; for example, the
			// ninth entry grows them from 8 to 16.
			if (size >= labels.length)
			{
				labels = (String[]) ArrayUtil.expand(labels, labels.length * 2);
				markers = (Element2[]) ArrayUtil.expand(markers, markers.length * 2);
			}
			labels[size] = label;
			markers[size++] = element;
		}
	}
	
	private final Appender appender = new Appender();
	
    public final Element2 elementAt(int index) 
    {
    	return fragments[index];
    }

    /**
     * size counts the entries of the current segment, and fragmentCount counts the tokens of the
     * collected run.
     */
    private int size = 0;
    private int fragmentCount = 0;
    private Element2[] fragments = new Element2[INITIAL_FRAGMENTS_SIZE];

    /**
     * Entry i is a label when labels[i] is set, otherwise the element markers[i].
     */
    private Element2[] markers = new Element2[INITIAL_FRAGMENTS_SIZE];
    private String[] labels = new String[INITIAL_FRAGMENTS_SIZE];
    private final StringBuilder buffer = new StringBuilder();
    /**
     * Value of options.isFlag() when the segment was collected; it is null after reset, so next()
     * never rebuilds prefix-only segments.
     */
    private Boolean lastFlag;
    private boolean breakPending = false;
    private boolean moreInput;
    /**
     * Starts at -1 because next() increments it before reading an entry.
     */
    private int index = -1;
    /**
     * Segment that is built but not yet started; the next call to next() makes it current.
     */
    private Appender pending;

	@Override
	public final boolean isLastFragment() 
	{
		return lastFragment;
	}

	@Override
	public final boolean isLast() 
	{
		return last;
	}
	
    public LineWrapper(List tokens, Options options, boolean useMarker) {
        this.options = options;
        this.iterator = tokens.isEmpty() ? EMPTY_ITERATOR : tokens.iterator();
        this.marker = useMarker ? options.getMarker() : null;
        this.prefix = options.getPrefix();
        this.suffix = options.getTail();
        if (!iterator.hasNext()) {
            // An empty list yields nothing: last and lastFragment are both true and hasMore is
            // false.
            this.last = lastFragment = true;
        } else {
            nextFragment = (Element2) iterator.next();
            if (isBreakable(nextFragment)) {
                // A leading run is collected without the prefix. last is true when the run
                // consumed all input, lastFragment only when it also produced no entries, and in
                // that case nothing is queued.
                pending = collect(true);
                appendSegment(pending, 0, fragmentCount);
                pending.commit();
                this.lastFragment = (nextFragment == null) ? size == 0 : false;
                last = nextFragment == null;
                if (size == 0) {
                    pending = null;
                }
            } else {
            	last = false;
                lastFragment = false;
            }
        }
        hasPending = pending != null || nextFragment != null;
    }

    /**
     * Clears per-segment state before the next segment is built; the fragments array keeps its
     * capacity.
     */
    private void reset() {
        fragmentCount = 0;
        index = -1;
        size = 0;
        breakPending = false;
        moreInput = false;
        lastFlag = null;
        buffer.setLength(0);
    }

    private Appender current;

    private final boolean isBreakable(Element2 fragment) {
        switch (fragment.kind()) {
            case BREAKABLE:
            case BREAK_BEFORE:
            case BREAK_AFTER:
                return true;
        }
        return false;
    }

    private boolean hasPending = true;

    @Override
    public final boolean hasMore() {
        return hasPending;
    }

    @Override
    public final Element2 next() {
        if (!hasPending) {
            throw new NoSuchElementException(ArrayUtil.decode(""));
        }
        // Once the current segment's last entry has been returned, drop the segment so this call
        // falls through to the plain-token path.
        if (current != null && index + 1 >= size) {
            current = null;
            reset();
        }
        if (pending != null) {
            // If the option flag changed since collection, the entries are discarded and
            // appendSegment runs again over the same fragments, so the output matches the flag at
            // emission time.
            if (lastFlag != null) {
                if (options.isFlag() != lastFlag) {
                    size = 0;
                    lastFlag = options.isFlag();
                    appendSegment(pending, 0, fragmentCount);
                    pending.commit();
                }
            }
            current = pending;
            pending = null;
        }
        Element2 tok;
        if (current != null) {
            index++;
            // Label entries return null; the caller reads their text through currentLabel.
            tok = labels[index] == null ? markers[index + 0] : null;
            hasPending = index + 1 < size || nextFragment != null;
        } else {
            // Return the read-ahead token and read the next one; a breakable run that follows is
            // collected now, so its entries come out on the following calls.
            tok = nextFragment;
            nextFragment = iterator.hasNext() ? (Element2) iterator.next() : null;
            if (nextFragment == null) {
                hasPending = false;
            } else if (isBreakable(nextFragment)) {
                pending = collect(false);
                appendSegment(pending, 0, fragmentCount);
                pending.commit();
                // A run that produced no entries is skipped; if more tokens follow and a prefix is
                // set, a segment holding only the prefix is queued instead.
                if (size > 0) {
                    hasPending = true;
                } else {
                    if (nextFragment != null && prefix != null) {
                        reset();
                        pending = appender;
						pending.appendPrefix(prefix);
                        pending.commit();
                        hasPending = true;
                    } else {
                        pending = null;
                        hasPending = nextFragment != null;
                    }
                }
            } else if (prefix != null) {
                reset();
				pending = appender;
				pending.appendPrefix(prefix);
                pending.commit();
                hasPending = true;
            } else {
                hasPending = true;
            }
        }
        return tok;
    }

    /**
     * Moves nextFragment and the breakable tokens after it into fragments, stopping at the first
     * non-breakable token or at end of input, which stays in nextFragment. For example, with B and
     * C breakable followed by D, fragments holds B and C, fragmentCount is 2, nextFragment is D
     * and moreInput is true. Unless onFirst is set, the prefix is buffered first so that it leads
     * the segment's first label.
     */
    private final Appender collect(boolean onFirst) {
    	if (!onFirst)
    	{
	        if (prefix != null) 
	        {
	            buffer.append(prefix);
	        }
    	}
        fragmentCount = 0;
        do {
            if (fragmentCount >= fragments.length) {
                fragments = (Element2[]) ArrayUtil.expand(fragments, fragments.length * 2);
            }
            fragments[fragmentCount++] = nextFragment;
            nextFragment = iterator.hasNext() ? (Element2) iterator.next() : null;
        } while (nextFragment != null && isBreakable(nextFragment));
        moreInput = (nextFragment != null);
        lastFlag = options.isFlag();
        return appender;
    }

    @Override
    public final String currentLabel() {
        return current != null && index < size ? labels[index] : null;
    }

    @Override
    public final boolean atMarker() {
        // True only for label entries created by commit.
        return current != null && index < size && labels[index] != null
                && markers[index] == emptyToken;
    }
}
