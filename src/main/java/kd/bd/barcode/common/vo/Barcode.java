/*
 * Serializable value object for one barcode: its string, entity key, organization and rule ids,
 * source bill number and id, a package flag, an exception message and its parsed segments. equals
 * and hashCode cover all nine fields, and a null field is equal only to null. Segments are
 * compared through List.equals, which applies BarcodeSegment.equals element by element in order.
 * Every field can be changed through a setter, so an instance changed while held in a hash-based
 * collection can no longer be found under its old hash.
 */
package kd.bd.barcode.common.vo;

import java.io.Serializable;
import java.util.List;

import kd.sdk.annotation.SdkDeprecated;

/**
 * 条码信息，包括条码字符串、来源单据信息以及分段信息
 */
public class Barcode implements Serializable{

    /**
     * An explicit serialVersionUID means Java serialization does not derive one from the class
     * shape, so adding or changing fields does not by itself change it.
     */
    private static final long serialVersionUID = 4381274331889792373L;
    
    private String barcodeString;
    private String entityKey;
    private Long orgId;
    private Long ruleId;  //生成此条码所用的规则Id
    private String srcBillNum;
    private String srcBillId;
    /**
     * The getter and setter pair are isPackageBarcode and setPackageBarcode; an unset flag is
     * false.
     */
    private boolean isPackageBarcode;
    /**
     * This field is part of equality, so two barcodes that differ only in their message are
     * unequal.
     */
    private String exceptionMsg;
    /**
     * The list is held by reference: setSegments keeps the caller's list and getSegments hands it
     * back, so changing that list changes this barcode's equality and hash.
     */
    private List<BarcodeSegment> segments;
    
    @SdkDeprecated
    public String getBarcodeString() {
        return barcodeString;
    }

    @SdkDeprecated
    public void setBarcodeString(String barcodeString) {
        this.barcodeString = barcodeString;
    }

    @SdkDeprecated
    public Long getOrgId() {
        return orgId;
    }

    @SdkDeprecated
    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    @SdkDeprecated
    public Long getRuleId() {
        return ruleId;
    }

    @SdkDeprecated
    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }


    @SdkDeprecated
    public boolean isPackageBarcode() {
        return isPackageBarcode;
    }

    @SdkDeprecated
    public void setPackageBarcode(boolean isPackageBarcode) {
        this.isPackageBarcode = isPackageBarcode;
    }

    @SdkDeprecated
    public String getSrcBillNum() {
        return srcBillNum;
    }

    @SdkDeprecated
    public void setSrcBillNum(String srcBillNum) {
        this.srcBillNum = srcBillNum;
    }

    @SdkDeprecated
    public String getSrcBillId() {
        return srcBillId;
    }

    @SdkDeprecated
    public void setSrcBillId(String srcBillId) {
        this.srcBillId = srcBillId;
    }

    @SdkDeprecated
    public String getExceptionMsg() {
        return exceptionMsg;
    }

    @SdkDeprecated
    public void setExceptionMsg(String exceptionMsg) {
        this.exceptionMsg = exceptionMsg;
    }

    @SdkDeprecated
    public List<BarcodeSegment> getSegments() {
        return segments;
    }

    @SdkDeprecated
    public void setSegments(List<BarcodeSegment> segments) {
        this.segments = segments;
    }

    @SdkDeprecated
    public String getEntityKey() {
        return entityKey;
    }

    @SdkDeprecated
    public void setEntityKey(String entityKey) {
        this.entityKey = entityKey;
    }

    @Override
    public String toString() {
        // The barcode string is labelled "barcode" here, and segments print through List.toString,
        // which uses BarcodeSegment.toString.
        return "Barcode [barcode=" + barcodeString + ", entityKey=" + entityKey + ", orgId=" + orgId
            + ", ruleId=" + ruleId + ", srcBillNum=" + srcBillNum + ", srcBillId=" + srcBillId
            + ", isPackageBarcode=" + isPackageBarcode + ", exceptionMsg=" + exceptionMsg + ", segments=" + segments
            + "]";
    }

    @Override
    public int hashCode() {
        // A 31-multiplier hash over the same fields as equals, where null adds 0 and the flag adds
        // 1231 or 1237 (the values Boolean.hashCode uses). Segments hash through List.hashCode, so
        // equal barcodes hash alike.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((barcodeString == null) ? 0 : barcodeString.hashCode());
        result = prime * result + ((entityKey == null) ? 0 : entityKey.hashCode());
        result = prime * result + ((exceptionMsg == null) ? 0 : exceptionMsg.hashCode());
        result = prime * result + (isPackageBarcode ? 1231 : 1237);
        result = prime * result + ((orgId == null) ? 0 : orgId.hashCode());
        result = prime * result + ((ruleId == null) ? 0 : ruleId.hashCode());
        result = prime * result + ((segments == null) ? 0 : segments.hashCode());
        result = prime * result + ((srcBillId == null) ? 0 : srcBillId.hashCode());
        result = prime * result + ((srcBillNum == null) ? 0 : srcBillNum.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // getClass is compared instead of using instanceof, so an instance of a subclass never
        // equals a plain Barcode.
        if (getClass() != obj.getClass())
            return false;
        Barcode other = (Barcode)obj;
        if (barcodeString == null) {
            if (other.barcodeString != null)
                return false;
        } else if (!barcodeString.equals(other.barcodeString))
            return false;
        if (entityKey == null) {
            if (other.entityKey != null)
                return false;
        } else if (!entityKey.equals(other.entityKey))
            return false;
        if (exceptionMsg == null) {
            if (other.exceptionMsg != null)
                return false;
        } else if (!exceptionMsg.equals(other.exceptionMsg))
            return false;
        if (isPackageBarcode != other.isPackageBarcode)
            return false;
        if (orgId == null) {
            if (other.orgId != null)
                return false;
        } else if (!orgId.equals(other.orgId))
            return false;
        if (ruleId == null) {
            if (other.ruleId != null)
                return false;
        } else if (!ruleId.equals(other.ruleId))
            return false;
        // The comparison depends on order: the same segments listed in a different order make two
        // barcodes unequal.
        if (segments == null) {
            if (other.segments != null)
                return false;
        } else if (!segments.equals(other.segments))
            return false;
        if (srcBillId == null) {
            if (other.srcBillId != null)
                return false;
        } else if (!srcBillId.equals(other.srcBillId))
            return false;
        if (srcBillNum == null) {
            if (other.srcBillNum != null)
                return false;
        } else if (!srcBillNum.equals(other.srcBillNum))
            return false;
        return true;
    }
}
