// Stand-in for the platform SDK, which no registry serves: only what this library calls.
package kd.bos.dataentity.metadata.dynamicobject;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;

public class DynamicProperty implements IDataEntityProperty {

    private String name;
    // Found by this name and written through reflection by BarcodeMetadataHelper.
    private Class<?> _propertyType;
    IDataEntityType parent;  // set by DynamicObjectType.addProperty

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Class<?> getPropertyType() {
        return _propertyType;
    }

    public IDataEntityType getParent() {
        return parent;
    }
}
