/*
 * Builds a small bill metadata in memory (a head "receipt" with "billno", an entry "entries"
 * holding "lotnumber", and a linked pair of item-class properties), then calls several
 * BarcodeMetadataHelper methods on that bill and prints what each returns. The KDBizException from
 * the property check is caught and printed rather than ending the run.
 */
import java.math.BigDecimal;

import kd.bd.barcode.common.BarcodeMetadataHelper;
import kd.bd.barcode.common.BarcodeProp;
import kd.bos.dataentity.entity.DynamicObject;
import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.dynamicobject.DynamicProperty;
import kd.bos.entity.EntryType;
import kd.bos.entity.MainEntityType;
import kd.bos.entity.property.ItemClassProp;
import kd.bos.entity.property.ItemClassTypeProp;
import kd.bos.exception.KDBizException;

public class BarcodeExample {

    private static DynamicProperty prop(String name) {
        DynamicProperty p = new DynamicProperty();
        p.setName(name);
        return p;
    }

    public static void main(String[] args) {
        MainEntityType bill = new MainEntityType("receipt");
        bill.setDisplayName("Purchase receipt");
        bill.addProperty(prop("billno"));
        EntryType entry = new EntryType("entries");
        entry.addProperty(prop("lotnumber"));
        bill.addEntryType(entry);
        ItemClassProp itemClass = new ItemClassProp();
        itemClass.setName("srcobject");
        // The type property name has to equal the name given to the ItemClassTypeProp below, since
        // that name, "srcobjecttype", is what getItemClassTypeProp is expected to print.
        itemClass.setTypePropName("srcobjecttype");
        ItemClassTypeProp itemClassType = new ItemClassTypeProp();
        itemClassType.setName("srcobjecttype");
        bill.addProperty(itemClass);
        bill.addProperty(itemClassType);

        // Types pair with names by index, so the blank middle name drops out together with
        // String.class, and per the tests only id as Long and qty as BigDecimal are printed.
        DynamicObject obj = BarcodeMetadataHelper.createDynamicObject("parsed",
            new String[] { "id", "", "qty" }, new Class<?>[] { Long.class, String.class, BigDecimal.class });
        for (IDataEntityProperty p : obj.getDynamicObjectType().getProperties()) {
            System.out.println("createDynamicObject: " + p.getName() + " : "
                + ((DynamicProperty)p).getPropertyType().getSimpleName());
        }

        BarcodeProp bp = BarcodeMetadataHelper.getPropNameField("SourceLot.lotmaster.number");
        System.out.println("getPropNameField: name=" + bp.getName() + ", field=" + bp.getField());
        System.out.println("getEntryName(lotnumber): " + BarcodeMetadataHelper.getEntryName("lotnumber", bill));
        try {
            // color exists on neither the head nor the entry, so a KDBizException naming the bill
            // and the property is expected here.
            BarcodeMetadataHelper.checkPropValid(bill, "color");
        } catch (KDBizException e) {
            System.out.println("checkPropValid(color): " + e.getMessage());
        }
        System.out.println("getItemClassTypeProp(srcobject): " + BarcodeMetadataHelper.getItemClassTypeProp(bill, itemClass));
    }
}
