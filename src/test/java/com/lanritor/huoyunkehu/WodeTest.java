/*
 * Checks identity verification and profile edits reached from the 我的 tab against the fake server.
 * photo() acts as the gallery and, when asked, the cropper: it answers the screen's pending
 * start-for-result requests with small JPEG files it writes itself. answer() then delivers each
 * result to the screen in turn. Tests assert both what the screens show and what the server's user
 * object and upload store hold afterwards.
 */
package com.lanritor.huoyunkehu;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.google.gson.JsonObject;
import com.lanritor.huoyunkehu.base.MyApplication;
import com.lanritor.huoyunkehu.ui.activity.MainActivity;
import com.lanritor.huoyunkehu.ui.activity.QiyerenzhengActivity;
import com.lanritor.huoyunkehu.ui.activity.RenzhengActivity;
import com.lanritor.huoyunkehu.ui.activity.ShenfenrenzhengActivity;
import com.lanritor.huoyunkehu.ui.activity.UpLoadPhoneActivity;
import com.lanritor.huoyunkehu.ui.activity.UploadImageHeaderActivity;
import com.lanritor.huoyunkehu.ui.activity.myactivity.BianjiZiliaoActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab: identity verification and the profile edits (avatar, phone). */
public class WodeTest extends AppTest {

    /**
     * Same businessindex "3" extra as the list tests, opening MainActivity on the 我的 tab.
     */
    private Activity tab() {
        Bundle b = new Bundle();
        b.putString("businessindex", "3");
        return start(MainActivity.class, b);
    }

    /** Picks a photo from the gallery for the screen, then crops it when the screen asks to. */
    private void photo(Activity a, int trigger) throws IOException {
        click(a, trigger);
        click(dialog().findViewById(R.id.text_pick));
        // Answers the gallery request with a real JPEG in the app's files dir, given as a file Uri
        // as a picker would return it.
        answer(a, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image(new File(a.getFilesDir(), "pick.jpg")))));
        // Peeking leaves the crop request queued for answer() to consume. Screens that don't crop
        // have no request or one with another action, and the step is skipped.
        ShadowActivity.IntentForResult crop = shadowOf(a).peekNextStartedActivityForResult();
        if (crop != null && "com.android.camera.action.CROP".equals(crop.intent.getAction())) {
            // No cropper runs, so the test writes an image to the output path the screen named in
            // the crop request.
            image(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
            answer(a, Activity.RESULT_OK, new Intent());
        }
    }

    private static void answer(Activity a, int code, Intent data) {
        // Consumes the next pending start-for-result and sends the result back to it, so answers
        // must follow the order in which the screen made requests.
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, code, data);
        settle();
    }

    private static File image(File f) throws IOException {
        // A 16×10 solid red bitmap, saved as JPEG at quality 90, is enough for a non-empty file
        // the app can decode.
        Bitmap b = Bitmap.createBitmap(16, 10, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    private byte[] upload(JsonObject u, String key) {
        // The server user's field holds the upload name, which looks up the stored bytes; the map
        // gives null if nothing was stored under it.
        return server.uploads().get(u.get(key).getAsString());
    }

    @Test
    public void personalVerificationUploadsThePapersThenShowsVerified() throws IOException {
        JsonObject u = login("13800000102");
        Activity main = tab();
        click(main, R.id.layout_1);
        Activity shenfen = next(main);
        assertTrue(shenfen instanceof ShenfenrenzhengActivity);
        click(shenfen, R.id.text_zheng);
        click(dialog().findViewById(R.id.text_pick));
        // Cancelling the picker must give the failure toast rather than a crash or a silent
        // return.
        answer(shenfen, Activity.RESULT_CANCELED, null);
        assertEquals("获取失败", toast());
        type(shenfen, R.id.edit_name, "张三");
        type(shenfen, R.id.edit_haoma, "110101199001011234");
        photo(shenfen, R.id.text_zheng);
        photo(shenfen, R.id.text_bei);
        // Neither photo may leave a file in the root of external storage.
        assertEquals(0, Environment.getExternalStorageDirectory().list().length);
        click(shenfen, R.id.layout_queren);
        assertTrue(shenfen.isFinishing());
        // The server's own user object must now carry the typed name.
        assertEquals("张三", u.get("name").getAsString());
        assertTrue(upload(u, "front_identity_documents").length > 0 && upload(u, "back_identity_documents").length > 0);
        // The verified status "2" reaches the app's login user asynchronously, so the test waits
        // for it before reopening the row.
        waitFor(() -> "2".equals(MyApplication.getLoginUser().getData().getStatus()));
        click(main, R.id.layout_1);
        Activity renzheng = next(main);
        assertTrue(renzheng instanceof RenzhengActivity);
        assertTrue(texts(renzheng).contains("您已通过认证"));
        // Once verified, the row that leads to verification is hidden.
        assertEquals(View.INVISIBLE, main.findViewById(R.id.layout_1).getVisibility());
    }

    @Test
    public void companyVerificationNeedsNameAddressAndLicence() throws IOException {
        JsonObject u = login("13800000103");
        // Making the server user a company and logging in again gives the app a copy with type
        // "2", which sends the row to company verification.
        u.addProperty("type", "2");
        login("13800000103");
        Activity main = tab();
        click(main, R.id.layout_1);
        Activity qiye = next(main);
        assertTrue(qiye instanceof QiyerenzhengActivity);
        type(qiye, R.id.edit_name, "某某物流有限公司");
        type(qiye, R.id.edit_address, "广州市天河区1号");
        click(qiye, R.id.tijiao);
        assertEquals("请填写企业名称、地址并上传营业执照", toast());
        // The refused submission must leave the server's papers field untouched at "0".
        assertEquals("0", u.get("papers").getAsString());
        photo(qiye, R.id.text_zhizhao);
        click(qiye, R.id.tijiao);
        assertTrue(qiye.isFinishing());
        assertEquals("某某物流有限公司", u.get("company_name").getAsString());
        assertTrue(upload(u, "business_license").length > 0);
        // A complete company submission must leave the server user at status "2", as the personal
        // flow does.
        assertEquals("2", u.get("status").getAsString());
    }

    @Test
    public void unverifiedChooserOpensEitherKindAndUnknownUserShowsTheServersInfo() {
        login("13800000104");
        Bundle b = new Bundle();
        // With renzheng false the screen acts as a chooser between personal and company
        // verification.
        b.putBoolean("renzheng", false);
        Activity chooser = start(RenzhengActivity.class, b);
        assertTrue(texts(chooser).contains("个人认证"));
        click(chooser, R.id.text_qiye);
        assertTrue(next(chooser) instanceof QiyerenzhengActivity);
        // After the reset the server no longer knows the logged-in user, so the tab click must
        // show the server's "user does not exist" message.
        server.reset();
        click(tab(), R.id.layout_1);
        assertEquals("用户不存在", toast());
    }

    @Test
    public void newAvatarIsUploadedAndKept() throws IOException {
        JsonObject u = login("13800000105");
        Activity edit = start(BianjiZiliaoActivity.class, null);
        click(edit, R.id.layout_header);
        Activity header = next(edit);
        assertTrue(header instanceof UploadImageHeaderActivity);
        // Here the submit button, not a picture area, starts the pick.
        photo(header, R.id.tijiao);
        assertTrue(header.isFinishing());
        assertTrue(upload(u, "img").length > 0);
        // The app's login user must hold the same image name the server stored, so the new avatar
        // is kept without a fresh login.
        assertEquals(u.get("img").getAsString(), MyApplication.getLoginUser().getData().getImg());
    }

    @Test
    public void newPhoneNeedsACodeThenIsSavedAndShown() {
        JsonObject u = login("13800000106");
        Activity edit = start(BianjiZiliaoActivity.class, null);
        click(edit, R.id.layout_phone);
        Activity phone = next(edit);
        assertTrue(phone instanceof UpLoadPhoneActivity);
        type(phone, R.id.edit_phone, "13800000199");
        click(phone, R.id.text_code);
        // Requesting a code needs only the new phone.
        assertEquals("验证码已发送", toast());
        click(phone, R.id.tijiao);
        assertEquals("请输入手机号和验证码", toast());
        // The missing code must leave the server's phone unchanged.
        assertEquals("13800000106", u.get("phone").getAsString());
        type(phone, R.id.edit_code, "1234");
        click(phone, R.id.tijiao);
        assertTrue(phone.isFinishing());
        assertEquals("13800000199", u.get("phone").getAsString());
        // A fresh edit screen must show the new number, so the change reached what that screen
        // reads.
        assertTrue(texts(start(BianjiZiliaoActivity.class, null)).contains("13800000199"));
    }
}
