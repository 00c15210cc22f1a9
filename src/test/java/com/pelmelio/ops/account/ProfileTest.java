/*
 * Drives the profile screen with Robolectric after signing in as a seeded user. One test edits
 * gender, birthday and avatar through their dialogs and the image chooser; the other draws a new
 * handwritten signature. Each test then checks both sides: the user record read back from Standin
 * with its stored object, and the user kept locally through GreenDaoUtil. The private helpers read
 * a TextView's text by id and find the first view of a given type in a view tree.
 */
package com.pelmelio.ops.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.pelmelio.ops.R;
import com.pelmelio.ops.mvp.ui.utils.GreenDaoUtil;
import com.pelmelio.ops.mvp.ui.widget.SignatureView;
import com.pelmelio.ops.support.AppDriver;
import com.pelmelio.ops.support.Standin;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My profile (avatar, gender, birthday) and my handwritten signature. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    /**
     * Runs before each test, so each one starts from Standin's reset state rather than from edits
     * made by another test.
     */
    @Before
    public void setUp() {
        Standin.reset();
    }

    @Test
    public void editAvatarGenderAndBirthday() throws Exception {
        Activity home = AppDriver.signIn("13800000001");
        Activity profile = Account.openFromMyTab(home, R.id.iv_user_photo);
        // Waits instead of asserting at once, because the name may be filled in only after the
        // screen's data arrives.
        AppDriver.waitFor(() -> "张工".contentEquals(text(profile, R.id.tv_user_name)));
        assertEquals("男", text(profile, R.id.tv_user_sex));

        AppDriver.click(profile.findViewById(R.id.rl_user_sex));
        Dialog sex = ShadowDialog.getLatestDialog();
        // Confirming before any choice is refused with a toast, which shows the dialog requires a
        // selection.
        AppDriver.click(sex.findViewById(R.id.tvYes));
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        ((RadioButton) sex.findViewById(R.id.rb_female)).setChecked(true);
        AppDriver.click(sex.findViewById(R.id.tvYes));
        AppDriver.waitFor(() -> "女".equals(text(profile, R.id.tv_user_sex)));

        AppDriver.click(profile.findViewById(R.id.rl_user_birthday));
        View picker = Account.content(ShadowDialog.getLatestDialog());
        // Index 41, written as 1991 - 1950, is the offset of the year 1991 on a wheel whose first
        // item is 1950. Only the first WheelView found in the dialog's tree is turned.
        Account.turn(first(picker, WheelView.class), 1991 - 1950);
        AppDriver.click(Account.text(picker, "确定"));
        AppDriver.waitFor(() -> "1991-05-01".equals(text(profile, R.id.tv_user_birthday)));

        AppDriver.click(profile.findViewById(R.id.rl_user_header));
        Account.pickImages(profile, Account.photo(profile, "me.jpg", Color.BLUE));
        // The upload counts as done once the user's avatar key moves off the seeded value. The new
        // key is then looked up in the object store.
        AppDriver.waitFor(() -> !"avatar/zhang.jpg".equals(Account.user("u-eng").get("avatar").getAsString()));

        JsonObject me = Account.user("u-eng");
        assertEquals("female", me.get("gender").getAsString());
        assertEquals("1991-05-01", me.get("birth").getAsString());
        assertNotNull(Account.object(me.get("avatar").getAsString()));
        // me is a snapshot taken after the upload, so this waits for the local user copy to catch
        // up with the server's avatar key.
        AppDriver.waitFor(() -> me.get("avatar").getAsString().equals(GreenDaoUtil.getUserBean().getAvatar()));
    }

    /**
     * Native graphics mode makes drawing produce real pixels, which the PNG pixel checks below
     * depend on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void replaceMyHandwrittenSignature() throws Exception {
        Activity home = AppDriver.signIn("13800000001");
        Activity profile = Account.openFromMyTab(home, R.id.iv_user_photo);
        AppDriver.click(profile.findViewById(R.id.rl_user_signature));
        Activity mine = AppDriver.follow(profile);
        // tvOk shows this label once the current signature screen has loaded; only then is it
        // tapped to open the drawing pad.
        AppDriver.waitFor(() -> "修改".equals(text(mine, R.id.tvOk)));
        AppDriver.click(mine.findViewById(R.id.tvOk));
        Activity pad = AppDriver.follow(mine);

        AppDriver.click(pad.findViewById(R.id.tv_signature_ok));
        // A confirm on the empty pad is refused first, before any stroke is drawn.
        assertEquals("请签名", ShadowToast.getTextOfLatestToast());
        SignatureView sign = pad.findViewById(R.id.sv_signature);
        // Three events with downTime 0 form one stroke: down at (10,10), a move to (60,40), then
        // up at (90,20).
        sign.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sign.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        sign.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 20, 0));
        AppDriver.click(pad.findViewById(R.id.tv_signature_ok));
        AppDriver.waitFor(pad::isFinishing);

        String key = Account.user("u-eng").get("signature").getAsString();
        assertNotEquals("sign/zhang.png", key);
        // the stored image holds the stroke in black on white: through (35,25), not at (10,40)
        BufferedImage png = ImageIO.read(new ByteArrayInputStream(Account.object(key)));
        // (35,25) is the midpoint of the first segment, from (10,10) to (60,40). The mask drops
        // the alpha byte so only RGB is compared.
        assertEquals(0x000000, png.getRGB(35, 25) & 0xffffff);
        assertEquals(0xffffff, png.getRGB(10, 40) & 0xffffff);
        AppDriver.waitFor(() -> key.equals(GreenDaoUtil.getUserBean().getSignature()));
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first pre-order search: the root is checked first, then its children in index order.
     * It returns null when no view matches.
     */
    private static <T extends View> T first(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                T found = first(((android.view.ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
