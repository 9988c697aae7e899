/*
 * Unit checks of the two string formatters: formatDecimal strips trailing zeros from a decimal and
 * returns other text, empty or null as given, while formatCount shows counts of 10000 and more in
 * 万.
 */
package com.tallefen.shoppingguide;

import com.tallefen.shoppingguide.util.format.NumberFormatUtil;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class NumberFormatUtilTest {

    @Test
    public void decimalsLoseTrailingZerosAndOtherTextStaysAsGiven() {
        assertEquals("19.9", NumberFormatUtil.formatDecimal("19.90"));
        assertEquals("20", NumberFormatUtil.formatDecimal("20.00"));
        assertEquals("100", NumberFormatUtil.formatDecimal("100"));
        // Trimming still applies in front of the 万 suffix.
        assertEquals("1万", NumberFormatUtil.formatDecimal("1.0万"));
        assertEquals("about 5", NumberFormatUtil.formatDecimal("about 5"));
        assertEquals("", NumberFormatUtil.formatDecimal(""));
        assertNull(NumberFormatUtil.formatDecimal(null));
    }

    @Test
    public void countsFromTenThousandAreInWanWithOneDecimalCutDown() {
        assertEquals("9999", NumberFormatUtil.formatCount("9999"));
        assertEquals("1.0万", NumberFormatUtil.formatCount("10000"));
        // 19999 is 1.9999万, which is cut to 1.9 rather than rounded to 2.0.
        assertEquals("1.9万", NumberFormatUtil.formatCount("19999"));
        assertEquals("many", NumberFormatUtil.formatCount("many"));
        assertNull(NumberFormatUtil.formatCount(null));
        // Order matters. formatCount first gives 1.0万, which formatDecimal trims to 1万.
        // formatDecimal first leaves 10000 as it is, which formatCount then turns into 1.0万.
        assertEquals("1万", NumberFormatUtil.formatDecimal(NumberFormatUtil.formatCount("10000")));
        assertEquals("1.0万", NumberFormatUtil.formatCount(NumberFormatUtil.formatDecimal("10000")));
    }
}
