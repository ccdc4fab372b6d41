// Stand-in for the platform SDK, which no registry serves: only what this library calls.
package kd.bos.entity;

import kd.bos.dataentity.metadata.IEntryType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class EntryType extends DynamicObjectType implements IEntryType {

    public EntryType(String name) {
        super(name);
    }
}
