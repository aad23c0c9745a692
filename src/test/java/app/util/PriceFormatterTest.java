package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PriceFormatterTest {

    @Test
    public void checks() {
        assertTrue(PriceFormatter.isEmpty(null));
        assertTrue(PriceFormatter.isEmpty(" \t"));
        assertFalse(PriceFormatter.isEmpty(" a"));
        assertTrue(PriceFormatter.isValidName("张伟"));
        assertTrue(PriceFormatter.isValidName("Tom Lee"));
        assertFalse(PriceFormatter.isValidName("张"));
        assertFalse(PriceFormatter.isValidName("张3"));
        assertTrue(PriceFormatter.isValidIdNumber("11010519491231002X"));
        assertTrue(PriceFormatter.isValidIdNumber("11010519491231002x"));
        assertTrue(PriceFormatter.isValidIdNumber("110101199003070011"));
        assertFalse(PriceFormatter.isValidIdNumber("110101199003070012"));
        assertTrue(PriceFormatter.isValidIdNumber("110105491231002"));
        assertFalse(PriceFormatter.isValidIdNumber("1101054912310021"));
        assertTrue(PriceFormatter.isMobileNumber("13800000000"));
        assertFalse(PriceFormatter.isMobileNumber("12800000000"));
        assertFalse(PriceFormatter.isMobileNumber("1380000000"));
        assertTrue(PriceFormatter.isEmail("zhang.wei@example.com.cn"));
        assertFalse(PriceFormatter.isEmail("zhang@example"));
        assertFalse(PriceFormatter.containsSpecialCharacters("宝马 X5 2.0T_new-1"));
        assertTrue(PriceFormatter.containsSpecialCharacters("宝马'"));
        assertTrue(PriceFormatter.containsSpecialCharacters("<x>"));
    }

    @Test
    public void formats() {
        assertEquals("18.98", PriceFormatter.toTenThousandText("189800"));
        assertEquals("0.50", PriceFormatter.toTenThousandText("5000"));
        assertEquals("33.50", PriceFormatter.toTenThousandText(" 335000.00"));
        assertEquals("0.02", PriceFormatter.toTenThousandText("185"));
        assertEquals("面议", PriceFormatter.toTenThousandText("面议"));
        assertEquals("", PriceFormatter.toTenThousandText(null));
        assertEquals("5000.00", PriceFormatter.toYuanText("5000"));
        assertEquals("12.35", PriceFormatter.toYuanText("12.345"));
        assertEquals("", PriceFormatter.toYuanText(null));
    }
}
