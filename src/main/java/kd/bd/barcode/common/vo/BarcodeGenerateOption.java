/*
 * Serializable options for one barcode generation request: the rule, the organization, a count
 * defaulting to 1, a per-entry-row flag, an optional entry quantity field name, the bill id and a
 * list of entry name and id pairs. getEntryId looks up an entry id in that list by name. equals
 * and hashCode cover all seven fields, and a null field is equal only to null.
 */
package kd.bd.barcode.common.vo;

import java.io.Serializable;
import java.util.List;

import kd.sdk.annotation.SdkDeprecated;

/**
 * 条码生成选项信息
 */
public class BarcodeGenerateOption implements Serializable {
    
    /**
     * The explicit serialVersionUID stays fixed as fields change, so any compatibility of
     * serialized forms has to be managed by hand.
     */
    private static final long serialVersionUID = -8819203241630111066L;

    private Long ruleId;  // 条码规则Id
    private Long orgId;  // 条码生成组织
    /**
     * Starts at 1, so options built without calling setCount ask for one barcode; setCount does no
     * range check, so zero or a negative count is stored as given.
     */
    private int count = 1;  // 生成的数量
    private boolean barcodePerItem; // 每条分录行都生成条码
    /**
     * Null until setQuantityProp is called.
     */
    private String quantityProp = null;  // 条码生成数量字段，单据分录某数量字段作为条码生成的参考
    private Long billId; // 条码对应的单据Id
    /**
     * Null until set; getEntryId treats a null list the same as a list with no match.
     */
    private List<BarcodeBillEntryData> entryNameIds = null;  // 单据分录名与分录Id
    
    @SdkDeprecated
    public Long getRuleId() {
        return ruleId;
    }

    @SdkDeprecated
    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    @SdkDeprecated
    public Long getOrgId() {
        return orgId;
    }

    @SdkDeprecated
    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public boolean isBarcodePerItem() {
        return barcodePerItem;
    }

    public void setBarcodePerItem(boolean fBarcodePerItem) {
        this.barcodePerItem = fBarcodePerItem;
    }

    @SdkDeprecated
    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @SdkDeprecated
    public Long getBillId() {
        return billId;
    }

    public void setBillId(Long billId) {
        this.billId = billId;
    }

    @SdkDeprecated
    public List<BarcodeBillEntryData> getEntryNameIds() {
        return entryNameIds;
    }

    @SdkDeprecated
    public void setEntryNameIds(List<BarcodeBillEntryData> entryNameIds) {
        this.entryNameIds = entryNameIds;
    }

    @SdkDeprecated
    public String getQuantityProp() {
        return quantityProp;
    }

    /**
     * @param quantityProp
     *            由单据分录的数量字段指定生成多少条条码记录
     */
    @SdkDeprecated
    public void setQuantityProp(String quantityProp) {
        this.quantityProp = quantityProp;
    }

    /**
     * 获取指定分录名对应的分录Id
     * @param entryName
     * @return 分录Id，未找到时为null
     */
    public Long getEntryId(String entryName) {
        // Scans the list in order and returns the id of the first pair whose entry name equals
        // entryName, so later duplicates are ignored; for example [("e",10), ("e",20)] gives 10
        // for "e". A null name or a null list returns null without scanning, and a matching pair
        // with a null id also returns null, just like no match.
        Long id = null;
        if (null == entryName || null == getEntryNameIds()) {
            return id;
        }
        for (BarcodeBillEntryData nameId : getEntryNameIds()) {
            if (entryName.equals(nameId.getEntryName())) {
                id = nameId.getEntryId();
                break;
            }
        }
        return id;
    }

    @Override
    public String toString() {
        // count and barcodePerItem are printed in a different order from the fields' declarations.
        return "BarcodeGenerateOption [ruleId=" + ruleId + ", orgId=" + orgId
            + ", count=" + count + ", quantityProp=" + quantityProp
            + ", barcodePerItem=" + barcodePerItem + ", billId=" + billId
            + ", entryNameIds=" + entryNameIds + "]";
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields as equals, with count added directly and barcodePerItem as
        // 1231 or 1237.
        final int prime = 31;
        int result = 1;
        result = prime * result + (barcodePerItem ? 1231 : 1237);
        result = prime * result + ((billId == null) ? 0 : billId.hashCode());
        result = prime * result + count;
        result = prime * result + ((quantityProp == null) ? 0 : quantityProp.hashCode());
        result = prime * result + ((entryNameIds == null) ? 0 : entryNameIds.hashCode());
        result = prime * result + ((orgId == null) ? 0 : orgId.hashCode());
        result = prime * result + ((ruleId == null) ? 0 : ruleId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        BarcodeGenerateOption other = (BarcodeGenerateOption)obj;
        if (barcodePerItem != other.barcodePerItem)
            return false;
        if (billId == null) {
            if (other.billId != null)
                return false;
        } else if (!billId.equals(other.billId))
            return false;
        if (quantityProp == null) {
            if (other.quantityProp != null)
                return false;
        } else if (!quantityProp.equals(other.quantityProp))
            return false;
        // count is compared as a plain int, so 0 and 1 differ even though an unset option has
        // count 1.
        if (count != other.count)
            return false;
        // List.equals depends on order, so the same pairs in a different order make two options
        // unequal.
        if (entryNameIds == null) {
            if (other.entryNameIds != null)
                return false;
        } else if (!entryNameIds.equals(other.entryNameIds))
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
        return true;
    }
}
