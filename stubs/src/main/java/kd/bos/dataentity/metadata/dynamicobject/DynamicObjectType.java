// Stand-in for the platform SDK, which no registry serves: only what this library calls.
package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;

public class DynamicObjectType implements IDataEntityType {

    private final String name;
    private String displayName;
    private final DataEntityPropertyCollection properties = new DataEntityPropertyCollection();

    public DynamicObjectType(String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void addProperty(DynamicProperty property) {
        property.parent = this;
        properties.add(property);
    }

    /**
     * The property of that name declared on this type, or null.
     */
    public DynamicProperty getProperty(String name) {
        for (IDataEntityProperty property : properties) {
            if (property.getName().equals(name)) {
                return (DynamicProperty)property;
            }
        }
        return null;
    }

    public DataEntityPropertyCollection getProperties() {
        return properties;
    }
}
