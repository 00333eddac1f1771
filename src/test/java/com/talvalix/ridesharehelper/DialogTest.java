/*
 * Shows each custom dialog over an AgreementActivity, used only as a host, and reads it back
 * through ShadowDialog.
 */
package com.talvalix.ridesharehelper;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.ListView;
import android.widget.TextView;

import com.talvalix.ridesharehelper.dialog.PermissionDialog;
import com.talvalix.ridesharehelper.dialog.WheelViewDialog;
import com.talvalix.ridesharehelper.fragment.wode.AgreementActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

public class DialogTest extends AppTest {

    @Test
    public void wheelDialogHandsBackTheChosenItem() {
        WheelViewDialog wheel = new WheelViewDialog(start(AgreementActivity.class, null), Arrays.asList("北京", "上海", "广州"), "城市");
        // One-element array lets the anonymous listener hand the chosen text out.
        String[] chosen = new String[1];
        wheel.setOnDialogClickListener(new WheelViewDialog.OnDialogClickListener() {
            public void onCancelClickListener() {
            }

            public void onSureClickListener(String text) {
                chosen[0] = text;
            }
        });
        wheel.show();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("城市", ((TextView) d.findViewById(R.id.tv_title)).getText().toString());
        ListView list = d.findViewById(R.id.wheel_view);
        // Selects position 1, the second city, before confirming; the confirm listener must then
        // receive that item's text.
        list.performItemClick(null, 1, 1);
        d.findViewById(R.id.tv_confirm).performClick();
        assertEquals("上海", chosen[0]);
    }

    @Test
    public void permissionDialogShowsItsTextAtTheTop() {
        new PermissionDialog(start(AgreementActivity.class, null), "需要存储权限").show();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("需要存储权限", ((TextView) d.findViewById(R.id.tv_content)).getText().toString());
        // The permission dialog's window must sit at the top of the screen.
        assertEquals(Gravity.TOP, d.getWindow().getAttributes().gravity);
    }
}
