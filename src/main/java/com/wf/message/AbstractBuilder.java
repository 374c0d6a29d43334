/*
 * Builder base that routes a merge of a Message to its own overload, which throws unless a
 * subclass overrides it. Other BaseMessage types fall through to BuilderBase. Its extension, item
 * and initialization hooks default to doing nothing or returning true.
 */
package com.wf.message;

public abstract class AbstractBuilder extends BuilderBase implements BaseBuilder {

    protected AbstractBuilder() {
    }

    protected AbstractBuilder(BuilderParent parent) {
        super(parent);
    }

    @Override
    public BuilderBase mergeFrom(BaseMessage other) {
        if (other instanceof Message) {
            return mergeFrom((Message) other);
        }
        return super.mergeFrom(other);
    }

    public AbstractBuilder mergeFrom(Message other) {
        throw new IllegalArgumentException();
    }

    protected void mergeExtensionFields(Object other) {
    }

    protected boolean isItemsInitialized() {
        return true;
    }

    protected boolean isInitializedBase() {
        return true;
    }
}
