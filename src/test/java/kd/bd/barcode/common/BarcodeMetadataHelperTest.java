/*
 * Pins down BarcodeMetadataHelper's behaviour on hand-built metadata: building typed dynamic
 * objects, setting a property's type by reflection, finding properties and their entries,
 * splitting dotted property paths, and the error raised for an unknown property. bill() supplies a
 * fresh head-and-entry model per test, so no state is shared between tests. Failure paths are
 * checked through assertInvalid and assertBiz, which run a lambda and insist on one exception
 * class.
 */
package kd.bd.barcode.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicObjectType;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.ItemClassProp;
import kd.bos.entity.property.ItemClassTypeProp;
import kd.bos.exception.KDBizException;

public class BarcodeMetadataHelperTest {

    /**
     * Returning the caller's own subtype lets an ItemClassProp keep its setTypePropName after
     * being named.
     */
    private static <T extends DynamicProperty> T prop(T p, String name) {
        p.setName(name);
        return p;
    }

    /** A bill "receipt" with "billno" on its head and "lotnumber" on its entry "entries". */
    private static MainEntityType bill() {
        MainEntityType bill = new MainEntityType("receipt");
        bill.setDisplayName("Receipt");
        bill.addProperty(prop(new DynamicProperty(), "billno"));
        EntryType entry = new EntryType("entries");
        entry.addProperty(prop(new DynamicProperty(), "lotnumber"));
        bill.addEntryType(entry);
        return bill;
    }

    /**
     * fail throws an AssertionError, which this catch does not take, so a call that throws nothing
     * still fails the test; other exceptions also propagate.
     */
    private static void assertInvalid(Runnable call) {
        try {
            call.run();
            fail("InvalidParameterException expected");
        } catch (InvalidParameterException expected) {
        }
    }

    /**
     * Returns the exception so a test can inspect its message; reaching the throw means the call
     * finished without one.
     */
    private static KDBizException assertBiz(Runnable call) {
        try {
            call.run();
        } catch (KDBizException e) {
            return e;
        }
        throw new AssertionError("KDBizException expected");
    }

    /**
     * Keeps the declaration order, so the expected lists also check that order.
     */
    private static List<String> names(DynamicObjectType type) {
        List<String> names = new ArrayList<>();
        for (IDataEntityProperty p : type.getProperties()) {
            names.add(p.getName());
        }
        return names;
    }

    /**
     * Expects null and "" names to be skipped, the given name to become the type name, no property
     * type without a type array, and InvalidParameterException when no usable name is left.
     */
    @Test
    public void createDynamicObjectSkipsBlankNamesAndRejectsNoNames() {
        DynamicObjectType type = BarcodeMetadataHelper
            .createDynamicObject("obj", new String[] { "a", null, "", "b" }).getDynamicObjectType();
        assertEquals("obj", type.getName());
        assertEquals(Arrays.asList("a", "b"), names(type));
        assertNull(type.getProperty("a").getPropertyType());

        assertInvalid(() -> BarcodeMetadataHelper.createDynamicObject("obj", null));
        assertInvalid(() -> BarcodeMetadataHelper.createDynamicObject("obj", new String[0]));
        assertInvalid(() -> BarcodeMetadataHelper.createDynamicObject("obj", new String[] { null, "" }));
    }

    /**
     * The blank name at index 1 consumes String.class, so b gets Date.class from index 2; a
     * missing or empty type array, or a single blank name, is rejected.
     */
    @Test
    public void createDynamicObjectTypesEachPropertyByItsIndex() {
        DynamicObjectType type = BarcodeMetadataHelper.createDynamicObject("obj", new String[] { "a", "", "b" },
            new Class<?>[] { Long.class, String.class, Date.class }).getDynamicObjectType();
        assertEquals(Arrays.asList("a", "b"), names(type));
        assertSame(Long.class, type.getProperty("a").getPropertyType());
        assertSame(Date.class, type.getProperty("b").getPropertyType());

        String[] props = { "a" };
        assertInvalid(() -> BarcodeMetadataHelper.createDynamicObject("obj", props, null));
        assertInvalid(() -> BarcodeMetadataHelper.createDynamicObject("obj", props, new Class<?>[0]));
        assertInvalid(() -> BarcodeMetadataHelper.createDynamicObject("obj", new String[] { "" },
            new Class<?>[] { Long.class }));
    }

    /**
     * The second call must not overwrite Long.class, so the setter only fills a type that is still
     * null.
     */
    @Test
    public void setPropertyTypeSetsAnUnsetTypeOnly() {
        Field field = BarcodeMetadataHelper.getPropertyTypeField();
        DynamicProperty p = new DynamicProperty();
        BarcodeMetadataHelper.setDynamicPropertyPropertyType(field, p, Long.class);
        assertSame(Long.class, p.getPropertyType());
        BarcodeMetadataHelper.setDynamicPropertyPropertyType(field, p, String.class);
        assertSame(Long.class, p.getPropertyType());
    }

    /**
     * On a MainEntityType the search reaches entry properties and reports the entry as parent; a
     * plain DynamicObjectType only sees its own properties.
     */
    @Test
    public void getPropertyMetaLooksIntoEntriesOfMainEntityOnly() {
        MainEntityType bill = bill();
        assertEquals("billno", BarcodeMetadataHelper.getPropertyMeta("billno", bill).getName());
        assertEquals("entries",
            BarcodeMetadataHelper.getPropertyMeta("lotnumber", bill).getParent().getName());
        assertNull(BarcodeMetadataHelper.getPropertyMeta("color", bill));

        DynamicObjectType plain = new DynamicObjectType("plain");
        plain.addProperty(prop(new DynamicProperty(), "billno"));
        assertEquals("billno", BarcodeMetadataHelper.getPropertyMeta("billno", plain).getName());
        assertNull(BarcodeMetadataHelper.getPropertyMeta("lotnumber", plain));
    }

    /**
     * A head property and an unknown one both give null, so a non-null result always names an
     * entry.
     */
    @Test
    public void getEntryNameNamesTheEntryOnly() {
        MainEntityType bill = bill();
        assertEquals("entries", BarcodeMetadataHelper.getEntryName("lotnumber", bill));
        assertNull(BarcodeMetadataHelper.getEntryName("billno", bill));
        assertNull(BarcodeMetadataHelper.getEntryName("color", bill));
    }

    /**
     * ".x" comes back whole, so a dot at the very start is not treated as a cut, just like a name
     * with no dot; null maps to null.
     */
    @Test
    public void getPropNameCutsAtTheFirstDot() {
        assertEquals("SourceLot", BarcodeMetadataHelper.getPropName("SourceLot.lotmaster.number"));
        assertEquals("lot", BarcodeMetadataHelper.getPropName("lot"));
        assertEquals(".x", BarcodeMetadataHelper.getPropName(".x"));
        assertNull(BarcodeMetadataHelper.getPropName(null));
    }

    /**
     * A path without a dot has no field part and must raise a KDBizException whose message quotes
     * the path.
     */
    @Test
    public void getPropNameFieldSplitsAtTheFirstDot() {
        BarcodeProp bp = BarcodeMetadataHelper.getPropNameField("SourceLot.lotmaster.number");
        assertEquals("SourceLot", bp.getName());
        assertEquals("lotmaster.number", bp.getField());

        assertTrue(assertBiz(() -> BarcodeMetadataHelper.getPropNameField("SourceLot")).getMessage()
            .contains("SourceLot"));
    }

    /**
     * Both head and entry properties pass; the failure message must carry the display name, the
     * key in full-width parentheses and end with the property name.
     */
    @Test
    public void checkPropValidNamesEntityAndPropertyOfAMiss() {
        MainEntityType bill = bill();
        BarcodeMetadataHelper.checkPropValid(bill, "billno");
        BarcodeMetadataHelper.checkPropValid(bill, "lotnumber");

        String msg = assertBiz(() -> BarcodeMetadataHelper.checkPropValid(bill, "color")).getMessage();
        // Passing msg as the assertion message shows the real text when the check fails.
        assertTrue(msg, msg.contains("Receipt") && msg.contains("（receipt）") && msg.endsWith("color"));
    }

    /**
     * A plain DynamicProperty under the type-property name yields null, so the helper checks the
     * property's class and not only its name.
     */
    @Test
    public void getItemClassTypePropNeedsAnItemClassTypeProp() {
        ItemClassProp itemClass = prop(new ItemClassProp(), "srcobject");
        itemClass.setTypePropName("srcobjecttype");
        DynamicObjectType type = new DynamicObjectType("obj");
        type.addProperty(itemClass);
        type.addProperty(prop(new DynamicProperty(), "srcobjecttype"));
        assertNull(BarcodeMetadataHelper.getItemClassTypeProp(type, itemClass));

        // The plain property added first stays in the list and getProperty returns the first name
        // match, so this expectation holds only if the helper looks past that match.
        type.addProperty(prop(new ItemClassTypeProp(), "srcobjecttype"));
        assertEquals("srcobjecttype", BarcodeMetadataHelper.getItemClassTypeProp(type, itemClass));
    }
}
