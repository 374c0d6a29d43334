/*
 * Static helpers for message sources and types: concat merges b into a builder made from a and
 * builds it, so build's initialization check applies to the result; the source helpers return or
 * wrap their argument.
 */
package com.wf.message;

public final class Messages {

	private Messages() {
	}

	public static Source unmodifiable(final Source source) {
		return source;
	}

	public static Source wrap(Source source) {
		return new WrappedSource(source);
	}
	
	private static MessageType mergeTypes(MessageType a, MessageType b){
		Builder builder = a.newBuilder();
		return builder.mergeFrom(b).build();
	}
	
	public static MessageType concat(MessageType a, MessageType b){
		return mergeTypes(a, b);
	}
	

	public static Source newLazy(Source source, Class slicerClass, MessageType slicer) {
		return new LazySource(slicerClass, slicer, source);
	}

	// XORs characters from the end, alternating the keys 0x71 and 0x35.
	public static String reverseXor(String s){
		// Walks from the last index down, applying the first key and then, if a character remains,
		// the second; an odd-length string ends with the first key on index 0.
		char[] cp = new char[s.length()];
		for(int i = cp.length - 1; i >= 0; --i){
			cp[i] = (char)(s.charAt(i) ^ 0x71);
			if(--i < 0){
				break;
			}
			cp[i] = (char)(s.charAt(i) ^ 0x35);
		}
		return new String(cp);
	}

	public static String decode(String s) {
		return s;
	}

	public static String get(String s) {
		return s;
	}
}
