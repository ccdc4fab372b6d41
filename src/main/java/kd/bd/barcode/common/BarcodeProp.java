/*
 * Plain holder filled by BarcodeMetadataHelper.getPropNameField, which per its tests puts the text
 * before the first dot in name and the rest in field.
 */
package kd.bd.barcode.common;

/**
 * 规则分段属性，例如SourceLot.lotmaster.number，分为字段名称SourceLot及其对应的字段lotmaster.number
 */
public class BarcodeProp {

    private String name;  // 字段名称
    private String field;  // 字段对应的关联业务对象属性

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }
}
