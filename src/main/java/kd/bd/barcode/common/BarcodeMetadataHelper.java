/*
 * Static helpers for the platform's entity metadata, used by the barcode code. They build ad hoc
 * DynamicObjects from lists of property names, optionally typing each property by reflection. They
 * also look up property metadata, find the entry entity that owns a property, split "name.field"
 * segment properties, check that properties exist, and find the matching item-class type property.
 * For typed creation, getPropertyTypeField supplies a reflective handle, and
 * setDynamicPropertyPropertyType writes a type into each new property through it. Bad input raises
 * InvalidParameterException or a localized KDBizException, while reflection failures are only
 * logged.
 */
package kd.bd.barcode.common;

import java.lang.reflect.Field;
import java.security.InvalidParameterException;

import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.dataentity.metadata.IEntryType;
import kd.bos.dataentity.metadata.clr.DataEntityPropertyCollection;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.dataentity.resource.ResManager;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.ItemClassProp;
import kd.bos.entity.property.ItemClassTypeProp;
import kd.bos.exception.KDBizException;
import kd.bos.logging.Log;
import kd.bos.logging.LogFactory;
import kd.bos.util.StringUtils;
import kd.sdk.annotation.SdkDeprecated;

/**
 * 条码服务的一些公用工具类，主要是与业务元数据相关的处理方法
 */
public class BarcodeMetadataHelper {

    /**
     * Resource module name passed to ResManager when loading the localized error messages below.
     */
    private static final String MODULE = "bd-barcode-common";
    private static final Log LOGGER = LogFactory.getLog(BarcodeMetadataHelper.class);

    /**
     * Builds a new DynamicObjectType called name with one untyped DynamicProperty for each
     * non-empty entry, and returns an empty DynamicObject of that type; for example {"id", "",
     * null} gives a type holding only "id". An array whose entries are all empty is rejected.
     */
    public static DynamicObject createDynamicObject(String name, String[] propsArr) {
        if (null == propsArr || 0 == propsArr.length) {
            throw new InvalidParameterException("propsArr is null");
        }
        DynamicObjectType dt = new DynamicObjectType(name);
        // Stays true until a non-empty name has been added, which is what drives the all-empty
        // rejection after the loop.
        boolean fPropNull = true;
        DynamicProperty dp;
        for (int i = 0; i < propsArr.length; i++) {
            if (!StringUtils.isEmpty(propsArr[i])) {
                dp = new DynamicProperty();
                dp.setName(propsArr[i]);
                dt.addProperty(dp);
                fPropNull = false;
            }
        }
        if (fPropNull) {
            LOGGER.error("param: propsArr is null");
            throw new InvalidParameterException("propsArr elements are null!");
        }
        return new DynamicObject(dt);
    }

    /**
     * typesArr is read in parallel with propsArr, so each non-empty propsArr[i] reads typesArr[i].
     * For example propsArr {"id","qty"} with typesArr {Long.class} throws
     * ArrayIndexOutOfBoundsException at "qty". If no field handle can be obtained, the properties
     * are still added, just untyped.
     */
    public static DynamicObject createDynamicObject(String name, String[] propsArr, Class<?>[] typesArr) {
        if (null == propsArr || 0 == propsArr.length) {
            throw new InvalidParameterException("propsArr is null");
        }
        if (null == typesArr || 0 == typesArr.length) {
            throw new InvalidParameterException("typesArr is null");
        }
        // The reflective lookup is done once, before the loop, and the handle is reused for every
        // property.
        Field pTypeField = getPropertyTypeField();
        DynamicObjectType dt = new DynamicObjectType(name);
        boolean fPropNull = true;
        DynamicProperty dp;
        for (int i = 0; i < propsArr.length; i++) {
            if (!StringUtils.isEmpty(propsArr[i])) {
                dp = new DynamicProperty();
                dp.setName(propsArr[i]);
                setDynamicPropertyPropertyType(pTypeField, dp, typesArr[i]);
                dt.addProperty(dp);
                fPropNull = false;
            }
        }
        if (fPropNull) {
            throw new InvalidParameterException("propsArr elements are null!");
        }
        return new DynamicObject(dt);
    }

    /**
     * 通过反射设置动态属性的字段类型，仅在尚未设置类型时生效
     */
    public static void setDynamicPropertyPropertyType(Field pTypeField, DynamicProperty dp, Class<?> cls) {
        // A null handle or a property that already has a type leaves dp unchanged; if the
        // assignment fails, that is only logged and the caller sees no error.
        if (null != pTypeField && null == dp.getPropertyType()) {
            try {
                pTypeField.set(dp, cls);
            } catch (IllegalArgumentException | IllegalAccessException e) {
                LOGGER.error("barcode parsed, cannot set id propertyType");
            }
        }
    }

    /**
     * Returns DynamicProperty's private "_propertyType" field made accessible, or null when it is
     * missing or access is refused, so callers must accept null.
     */
    public static Field getPropertyTypeField() {
        Field pTypeField = null;
        try {
            pTypeField = DynamicProperty.class.getDeclaredField("_propertyType");
            pTypeField.setAccessible(true);
        } catch (NoSuchFieldException | SecurityException e) {
            LOGGER.error("barcode parse,  cannot get _propertyType field");
        }
        return pTypeField;
    }

    /**
     * 获取某属性的元数据
     */
    public static DynamicProperty getPropertyMeta(String pname, DynamicObjectType objType) {
        // Only a MainEntityType gets a second lookup through findProperty; for any other type, a
        // miss on the direct lookup returns null.
        DynamicProperty propMeta = objType.getProperty(pname);
        if (null == propMeta && objType instanceof MainEntityType) {
            propMeta = (DynamicProperty)((MainEntityType)objType).findProperty(pname);
        }
        return propMeta;
    }

    /**
     * 获取某属性所在的分录实体名
     * @param pname
     *            实体属性，不是分段属性
     * @param objType
     *            主实体类型
     */
    @SdkDeprecated
    public static String getEntryName(String pname, DynamicObjectType objType) {
        // Null comes back both when the property is unknown and when it sits on the main entity,
        // so a null result does not tell these two cases apart.
        DynamicProperty propMeta = getPropertyMeta(pname, objType);
        if (null == propMeta) {
            return null;
        }
        IDataEntityType parentType = propMeta.getParent();
        if (parentType instanceof IEntryType) {
            return parentType.getName();
        } else { // 属性在主实体上时返回null
            return null;
        }
    }

    /**
     * 获取属性名中第一个点号之前的部分，与 getPropNameField 功能重复
     */
    @SdkDeprecated
    public static String getPropName(String prop) {
        // The input comes back unchanged when it is null, has no dot, or starts with a dot; for
        // example "SourceLot.lotmaster.number" gives "SourceLot" and ".number" stays ".number".
        String pName = prop;
        if (null != prop) {
            int indexDot = prop.indexOf('.');
            if (indexDot > 0) {
                pName = prop.substring(0, indexDot);
            }
        }
        return pName;
    }

    /**
     * 获取规则分段属性，例如SourceLot.lotmaster.number
     * 它包括一个字段的名称，以及它对应的字段
     */
    public static BarcodeProp getPropNameField(String prop) {
        BarcodeProp barcodeProp = new BarcodeProp();
        // Splits at the first dot only, so "SourceLot.lotmaster.number" gives name "SourceLot" and
        // field "lotmaster.number", while "lot." gives an empty field. No dot, or a dot at index
        // 0, raises KDBizException, and a null prop throws NullPointerException.
        int indexDot = prop.indexOf('.');
        if (indexDot > 0) {
            String pName = prop.substring(0, indexDot);
            String pField = prop.substring(indexDot + 1);
            barcodeProp.setName(pName);
            barcodeProp.setField(pField);
        } else {
            LOGGER.error("NO field is specified in object prop, cannot get the obj segment, " + prop);
            String msg = ResManager.loadResFormat("分段属性（%1）中未指定关联业务对象属性", "PROP_NO_FIELD", MODULE, prop);
            throw new KDBizException(msg);
        }
        return barcodeProp;
    }

    public static void checkPropValid(DynamicObjectType objType, String pname) throws KDBizException {
        // Uses the getPropertyMeta lookup, including its main-entity fallback; a miss is logged
        // and raised with the entity's display name, key and the property.
        DynamicProperty propMeta = BarcodeMetadataHelper.getPropertyMeta(pname, objType);
        if (propMeta == null) {
            LOGGER.error(
                "barcode rule entry objprop is not valid (Entity, key): (" + objType.getName() + ", " + pname + ")");
            String msg = ResManager.loadResFormat("%1（%2）没有指定的属性%3", "ENTRY_PROP_INVALID", MODULE,
                objType.getDisplayName(), objType.getName(), pname);
            throw new KDBizException(msg);
        }
    }
    
    /**
     * 获取基础资料类别属性对应的类型属性名
     */
    public static String getItemClassTypeProp(DynamicObjectType objType, ItemClassProp pMeta) {
        // Scans only the direct properties of objType and returns the name of the first
        // ItemClassTypeProp named like pMeta's type property, or null if none matches.
        String typePropName = pMeta.getTypePropName();
        String propName = null;
        DataEntityPropertyCollection props = objType.getProperties();
        for (IDataEntityProperty prop : props) {
            if (prop instanceof ItemClassTypeProp && typePropName.equals(prop.getName())) {
                propName = prop.getName();
                break;
            }
        }
        if (LOGGER.isInfoEnabled()) {
            LOGGER.info("itemClassProp: " + pMeta.getName() + ", itemClassTypeProp: " + propName);
        }
        return propName;
    }
}
