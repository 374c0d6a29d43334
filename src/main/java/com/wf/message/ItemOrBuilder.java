/*
 * Empty interface that ItemMessage implements as its read view type.
 */
package com.wf.message;

public interface ItemOrBuilder {
}
