/*
 * Checks the feedback screen. The counter shows the characters left out of 200, blank input is
 * refused, typing stops at 200 with a toast, and a successful submit clears the box. logIn runs
 * before the activity starts.
 */
package com.telnofen.gongdoocar.setup;

import static org.junit.Assert.assertEquals;

import com.telnofen.gongdoocar.AppTest;
import com.telnofen.gongdoocar.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

public class MessageRecommendationActivityTest extends AppTest {

    @Test
    public void feedback() throws Exception {
        logIn();
        MessageRecommendationActivity a = start(MessageRecommendationActivity.class);
        assertEquals("200", a.countText.getText().toString());

        // Spaces alone count as empty.
        a.commentInput.setText("   ");
        click(a, R.id.but_ok);
        assertEquals("请输入您的意见或建议", ShadowToast.getTextOfLatestToast());

        // 199 characters leave 1. Appending two keeps only the first, so the text reaches 200 and
        // the counter reads 0.
        char[] full = new char[199];
        Arrays.fill(full, '好');
        a.commentInput.setText(new String(full));
        assertEquals("1", a.countText.getText().toString());
        a.commentInput.setSelection(199);
        a.commentInput.append("车车");
        assertEquals(new String(full) + "车", a.commentInput.getText().toString());
        assertEquals("0", a.countText.getText().toString());
        assertEquals("字数已达上限", ShadowToast.getTextOfLatestToast());

        a.commentInput.setText("希望增加车型对比");
        click(a, R.id.but_ok);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", a.commentInput.getText().toString());
    }
}
