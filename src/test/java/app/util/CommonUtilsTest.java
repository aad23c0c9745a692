/*
 * Pins the input checks and amount formats of CommonUtils with example inputs, each assertion
 * being a rule that callers of these helpers depend on.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CommonUtilsTest {

    @Test
    public void checks() {
        // Null and whitespace-only text count as empty; any other character makes the text
        // non-empty.
        assertTrue(CommonUtils.isEmpty(null));
        assertTrue(CommonUtils.isEmpty(" \t"));
        assertFalse(CommonUtils.isEmpty(" a"));
        assertTrue(CommonUtils.isValidName("张伟"));
        assertTrue(CommonUtils.isValidName("Tom Lee"));
        // A name needs at least two characters, and a digit makes it invalid.
        assertFalse(CommonUtils.isValidName("张"));
        assertFalse(CommonUtils.isValidName("张3"));
        // An 18-character ID is accepted with its final check character in upper or lower case.
        // Changing only the last digit, as two cases below, fails, so the check character is
        // verified. The 15-digit form passes and 16 digits do not.
        assertTrue(CommonUtils.isValidIdNumber("11010519491231002X"));
        assertTrue(CommonUtils.isValidIdNumber("11010519491231002x"));
        assertTrue(CommonUtils.isValidIdNumber("110101199003070011"));
        assertFalse(CommonUtils.isValidIdNumber("110101199003070012"));
        assertTrue(CommonUtils.isValidIdNumber("110105491231002"));
        assertFalse(CommonUtils.isValidIdNumber("1101054912310021"));
        // A mobile number is 11 digits; a "13" prefix passes, "12" fails, and 10 digits fail.
        assertTrue(CommonUtils.isMobileNumber("13800000000"));
        assertFalse(CommonUtils.isMobileNumber("12800000000"));
        assertFalse(CommonUtils.isMobileNumber("1380000000"));
        assertTrue(CommonUtils.isEmail("zhang.wei@example.com.cn"));
        assertFalse(CommonUtils.isEmail("zhang@example"));
        // Spaces, dots, underscores and hyphens are allowed, while a single quote or angle
        // brackets count as special.
        assertFalse(CommonUtils.containsSpecialCharacters("宝马 X5 2.0T_new-1"));
        assertTrue(CommonUtils.containsSpecialCharacters("宝马'"));
        assertTrue(CommonUtils.containsSpecialCharacters("<x>"));
    }

    @Test
    public void formats() {
        // An amount is shown in units of ten thousand with two decimals. For example, 189800 /
        // 10000 = 18.98, and 185 gives 0.0185, which rounds to 0.02. A leading space and decimals
        // in the input are accepted, non-numeric text comes back unchanged, and null gives empty
        // text.
        assertEquals("18.98", CommonUtils.toTenThousandText("189800"));
        assertEquals("0.50", CommonUtils.toTenThousandText("5000"));
        assertEquals("33.50", CommonUtils.toTenThousandText(" 335000.00"));
        assertEquals("0.02", CommonUtils.toTenThousandText("185"));
        assertEquals("面议", CommonUtils.toTenThousandText("面议"));
        assertEquals("", CommonUtils.toTenThousandText(null));
        // Two decimals with rounding: 12.345 becomes 12.35.
        assertEquals("5000.00", CommonUtils.toYuanText("5000"));
        assertEquals("12.35", CommonUtils.toYuanText("12.345"));
        assertEquals("", CommonUtils.toYuanText(null));
    }
}
