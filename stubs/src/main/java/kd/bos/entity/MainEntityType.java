// Stand-in for the platform SDK, which no registry serves: only what this library calls.
package kd.bos.entity;

import java.util.ArrayList;
import java.util.List;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;

public class MainEntityType extends DynamicObjectType {

    private final List<EntryType> entryTypes = new ArrayList<>();

    public MainEntityType(String name) {
        super(name);
    }

    public void addEntryType(EntryType entryType) {
        entryTypes.add(entryType);
    }

    /**
     * The property of that name on the head, else on its entry types, else null.
     */
    public IDataEntityProperty findProperty(String name) {
        IDataEntityProperty property = getProperty(name);
        for (int i = 0; null == property && i < entryTypes.size(); i++) {
            property = entryTypes.get(i).getProperty(name);
        }
        return property;
    }
}
