// Stand-in for the platform SDK, which no registry serves: only what this library calls.
package kd.bos.entity.property;

import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;

public class ItemClassTypeProp extends DynamicProperty {
}
