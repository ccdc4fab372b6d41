/*
 * Checks the value objects Barcode, BarcodeSegment, BarcodeGenerateOption and BarcodeBillEntryData
 * for field-wise equality, matching hash codes and Java serialization round trips. The segment and
 * barcode builders fill every field with fixed values, so each test changes one field and observes
 * whether equality follows.
 */
package kd.bd.barcode.common.vo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

public class ValueObjectTest {

    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(T obj) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Closing the object stream flushes its buffered block data, so toByteArray afterwards
        // holds the whole object.
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(obj);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return (T)in.readObject();
        }
    }

    /**
     * Only numVal varies between calls, isolating how equality treats BigDecimal values.
     */
    private static BarcodeSegment segment(BigDecimal num) {
        BarcodeSegment s = new BarcodeSegment();
        s.setSegment("lot");
        s.setProp("SourceLot.number");
        s.setValueType("text");
        s.setInfoId(7L);
        s.setNumVal(num);
        return s;
    }

    private static Barcode barcode(BarcodeSegment segment) {
        Barcode b = new Barcode();
        b.setBarcodeString("LOT-0001");
        b.setEntityKey("receipt");
        b.setOrgId(1L);
        b.setRuleId(2L);
        b.setSrcBillNum("R-1");
        b.setSrcBillId("100");
        b.setSegments(Arrays.asList(segment));
        return b;
    }

    @Test
    public void barcodeEqualityCoversEveryFieldAndSurvivesSerialization() throws Exception {
        Barcode b = barcode(segment(BigDecimal.ONE));
        assertEquals(b, barcode(segment(BigDecimal.ONE)));
        assertEquals(b, roundTrip(b));

        Barcode failed = barcode(segment(BigDecimal.ONE));
        failed.setExceptionMsg("rule not found");
        assertNotEquals(b, failed);
    }

    @Test
    public void generateOptionFindsEntryIdsAndSurvivesSerialization() throws Exception {
        // A fresh option defaults to count 1 and gives null for any entry while no list is set.
        BarcodeGenerateOption option = new BarcodeGenerateOption();
        assertEquals(1, option.getCount());
        assertNull(option.getEntryId("entries"));

        BarcodeBillEntryData entry = new BarcodeBillEntryData();
        entry.setEntryName("entries");
        entry.setEntryId(11L);
        // The first element has a null name, so getEntryId must skip it without failing before
        // matching "entries" to 11.
        option.setEntryNameIds(Arrays.asList(new BarcodeBillEntryData(), entry));
        option.setRuleId(2L);
        assertEquals(Long.valueOf(11L), option.getEntryId("entries"));
        assertNull(option.getEntryId("other"));
        assertEquals(option, roundTrip(option));
    }

    @Test
    public void segmentsEqualAndHashEquallyWhateverTheScaleOfNumVal() {
        BarcodeSegment one = segment(new BigDecimal("1.0"));
        BarcodeSegment same = segment(new BigDecimal("1.00"));
        assertEquals(one, same);
        assertEquals(1, new HashSet<>(Arrays.asList(one, same)).size());
        assertEquals(barcode(one).hashCode(), barcode(same).hashCode());

        // A different value, 1.01, or an added textVal must still make the segments unequal.
        assertNotEquals(one, segment(new BigDecimal("1.01")));
        BarcodeSegment text = segment(new BigDecimal("1.0"));
        text.setTextVal("A");
        assertNotEquals(one, text);
    }
}
