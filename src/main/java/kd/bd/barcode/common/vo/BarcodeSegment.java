/*
 * Serializable value for one barcode segment: the segment, its property and value type, plus value
 * slots for a reference id, a date, a time, a number and text. Nothing here checks that only one
 * slot is filled or that the filled slot matches valueType. equals and hashCode cover all eight
 * fields, and the number is compared by numeric value rather than by scale, so 1.5 and 1.50 are
 * equal and hash alike.
 */
package kd.bd.barcode.common.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import kd.sdk.annotation.SdkDeprecated;

/**
 * 条码分段数据，对应于条码规则分段以及该分段解析所得到的值
 */
public class BarcodeSegment implements Serializable{

    /**
     * An explicit serialVersionUID, so serialization does not derive one from the field layout.
     */
    private static final long serialVersionUID = 5345916311809540791L;

    private String segment;
    private String prop;
    private String valueType;
    /**
     * Typed as Object and compared with its own equals, so for example Long 5 and Integer 5 make
     * two segments unequal.
     */
    private Object infoId;
    private Date dateVal;
    private Integer timeVal;
    /**
     * Compared by value regardless of scale; see hashCode and equals below.
     */
    private BigDecimal numVal;
    private String textVal;

    @SdkDeprecated
    public String getSegment() {
        return segment;
    }

    @SdkDeprecated
    public void setSegment(String segment) {
        this.segment = segment;
    }

    @SdkDeprecated
    public String getProp() {
        return prop;
    }

    @SdkDeprecated
    public void setProp(String prop) {
        this.prop = prop;
    }

    @SdkDeprecated
    public String getValueType() {
        return valueType;
    }

    @SdkDeprecated
    public void setValueType(String valueType) {
        this.valueType = valueType;
    }

    @SdkDeprecated
    public Object getInfoId() {
        return infoId;
    }

    @SdkDeprecated
    public void setInfoId(Object infoId) {
        this.infoId = infoId;
    }

    @SdkDeprecated
    public Date getDateVal() {
        return dateVal;
    }

    @SdkDeprecated
    public void setDateVal(Date dateVal) {
        this.dateVal = dateVal;
    }

    @SdkDeprecated
    public Integer getTimeVal() {
        return timeVal;
    }

    @SdkDeprecated
    public void setTimeVal(Integer timeVal) {
        this.timeVal = timeVal;
    }

    @SdkDeprecated
    public BigDecimal getNumVal() {
        return numVal;
    }

    @SdkDeprecated
    public void setNumVal(BigDecimal numVal) {
        this.numVal = numVal;
    }

    @SdkDeprecated
    public String getTextVal() {
        return textVal;
    }

    @SdkDeprecated
    public void setTextVal(String textVal) {
        this.textVal = textVal;
    }

    @Override
    public String toString() {
        // numVal prints through BigDecimal.toString, so 1.5 and 1.50 print differently even though
        // they compare equal.
        return "BarcodeSegment [segment=" + segment + ", prop=" + prop + ", valueType=" + valueType
            + ", infoId=" + infoId + ", dateVal=" + dateVal + ", timeVal=" + timeVal + ", numVal=" + numVal
            + ", textVal=" + textVal + "]";
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((dateVal == null) ? 0 : dateVal.hashCode());
        result = prime * result + ((infoId == null) ? 0 : infoId.hashCode());
        // Trailing zeros are stripped first because BigDecimal.hashCode depends on scale. new
        // BigDecimal("1.50") and new BigDecimal("1.5") both strip to 1.5 and hash alike, which
        // matches the compareTo test in equals; without the stripping, equal segments could hash
        // differently.
        result = prime * result + ((numVal == null) ? 0 : numVal.stripTrailingZeros().hashCode());
        result = prime * result + ((prop == null) ? 0 : prop.hashCode());
        result = prime * result + ((segment == null) ? 0 : segment.hashCode());
        result = prime * result + ((textVal == null) ? 0 : textVal.hashCode());
        result = prime * result + ((timeVal == null) ? 0 : timeVal.hashCode());
        result = prime * result + ((valueType == null) ? 0 : valueType.hashCode());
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
        BarcodeSegment other = (BarcodeSegment)obj;
        // Date.equals compares the millisecond instant, so two dates on the same day but at
        // different times are unequal.
        if (dateVal == null) {
            if (other.dateVal != null)
                return false;
        } else if (!dateVal.equals(other.dateVal))
            return false;
        if (infoId == null) {
            if (other.infoId != null)
                return false;
        } else if (!infoId.equals(other.infoId))
            return false;
        // compareTo ignores scale, unlike BigDecimal.equals, and the null check on the other value
        // is needed because compareTo(null) throws NullPointerException.
        if (numVal == null) {
            if (other.numVal != null)
                return false;
        } else if (other.numVal == null || numVal.compareTo(other.numVal) != 0)
            return false;
        if (prop == null) {
            if (other.prop != null)
                return false;
        } else if (!prop.equals(other.prop))
            return false;
        if (segment == null) {
            if (other.segment != null)
                return false;
        } else if (!segment.equals(other.segment))
            return false;
        if (textVal == null) {
            if (other.textVal != null)
                return false;
        } else if (!textVal.equals(other.textVal))
            return false;
        if (timeVal == null) {
            if (other.timeVal != null)
                return false;
        } else if (!timeVal.equals(other.timeVal))
            return false;
        // valueType is compared as an exact, case-sensitive string.
        if (valueType == null) {
            if (other.valueType != null)
                return false;
        } else if (!valueType.equals(other.valueType))
            return false;
        return true;
    }
}
