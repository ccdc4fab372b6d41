/*
 * Serializable value pairing an entry name with an entry id, compared field by field and
 * null-safely so lists of it can be searched by content and round-tripped through Java
 * serialization unchanged.
 */
package kd.bd.barcode.common.vo;

import java.io.Serializable;

/**
 * 单据分录名与分录Id
 */
public class BarcodeBillEntryData implements Serializable {

    /**
     * A fixed version keeps streams written by one build readable by another as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String entryName;  // 分录名
    private Long entryId;  // 分录Id

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public Long getEntryId() {
        return entryId;
    }

    public void setEntryId(Long entryId) {
        this.entryId = entryId;
    }

    @Override
    public String toString() {
        return "BarcodeBillEntryData [entryName=" + entryName + ", entryId=" + entryId + "]";
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null field adds 0; with entryId 11 and no name the result is 31*1+11 = 42, then
        // 31*42+0 = 1302.
        result = prime * result + ((entryId == null) ? 0 : entryId.hashCode());
        result = prime * result + ((entryName == null) ? 0 : entryName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Comparing exact classes means a subclass instance never equals this class, which keeps
        // equals symmetric.
        if (getClass() != obj.getClass())
            return false;
        BarcodeBillEntryData other = (BarcodeBillEntryData)obj;
        // Two null ids count as equal, while a null against a set id does not.
        if (entryId == null) {
            if (other.entryId != null)
                return false;
        } else if (!entryId.equals(other.entryId))
            return false;
        if (entryName == null) {
            if (other.entryName != null)
                return false;
        } else if (!entryName.equals(other.entryName))
            return false;
        return true;
    }
}
