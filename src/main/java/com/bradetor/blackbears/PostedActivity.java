/*
 * Collects a title, a text and up to nine pictures, then posts them in two stages. Each picture
 * picked from the gallery is copied into a cache file and shown as a thumbnail before the add
 * button; tapping a thumbnail removes it. send checks the stored login and the fields, posts the
 * text, and on success calls uploadPic, which sends the pictures one at a time, each call starting
 * the next from its callback. posted ends the screen. The cache files are deleted when a thumbnail
 * is removed and again in onDestroy.
 */
package com.bradetor.blackbears;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.bradetor.blackbears.bean.UpPicBean;
import com.bradetor.blackbears.utils.NetUrlUtils;
import com.bradetor.blackbears.utils.SPUtils;
import com.bradetor.blackbears.utils.ScreenUtils;
import com.bradetor.blackbears.utils.UIUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 发帖: writes a new post. Callers say where it goes under the extra "type": QuanziDetailActivity
 * its board's bankuaiId, HotTieziFragment the hot-post board "27", CommunityFragment a category
 * ("4" 活动, "3" 拳手, "2" 知识). A title and a text are required, pictures from the gallery are
 * optional. The post is sent first and the server answers with its zhuId; each picture is then
 * uploaded under that zhuId in turn (answered with an UpPicBean). Once the post is in, the result
 * is RESULT_OK and the callers that asked for a result reload their lists.
 */
public class PostedActivity extends BaseActivity {
    /**
     * Request code that tells onActivityResult a gallery pick has returned.
     */
    private static final int REQUEST_PICK_PIC = 1;
    /** At most this many pictures go with one post. */
    private static final int MAX_PICS = 9;

    private EditText et_title;
    private EditText et_content;
    private TextView tv_send;
    private TextView tv_add_pic;
    private LinearLayout ll_pics;
    private RelativeLayout ll_pb;
    private String type;
    private String userId;
    private String loginKey;
    /** The chosen pictures, copied into the cache, in the order they were added. */
    private final List<File> pics = new ArrayList<>();
    /**
     * Pictures that failed in the current send; reset to 0 once the post is accepted.
     */
    private int failedPics;

    @Override
    public int getLayoutResID() {
        return R.layout.activity_posted;
    }

    @Override
    public void initView() {
        et_title = (EditText) findViewById(R.id.et_title);
        et_content = (EditText) findViewById(R.id.et_content);
        tv_send = (TextView) findViewById(R.id.tv_send);
        tv_add_pic = (TextView) findViewById(R.id.tv_add_pic);
        ll_pics = (LinearLayout) findViewById(R.id.ll_pics);
        ll_pb = (RelativeLayout) findViewById(R.id.ll_pb);
    }

    @Override
    public void initData() {
        type = getIntent().getStringExtra("type");
    }

    @Override
    public void initListener() {
        tv_send.setOnClickListener(this);
        tv_add_pic.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on each return, so a login made from here counts at once.
        userId = (String) SPUtils.get(this, "user_ID", "-1");
        loginKey = (String) SPUtils.get(this, "user_login_key", "-1");
    }

    @Override
    public void onInnerClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send:
                send();
                break;
            case R.id.tv_add_pic:
                pickPic();
                break;
        }
    }

    private void pickPic() {
        // Example: with nine pictures already chosen, a tenth tap only shows the limit toast.
        if (pics.size() >= MAX_PICS) {
            UIUtils.showToast("最多只能添加" + MAX_PICS + "张图片");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        try {
            // A device with no app for ACTION_GET_CONTENT throws here, and the toast takes its
            // place.
            startActivityForResult(intent, REQUEST_PICK_PIC);
        } catch (ActivityNotFoundException e) {
            UIUtils.showToast("没有可以选择图片的应用");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one without a data uri, adds nothing.
        if (requestCode == REQUEST_PICK_PIC && resultCode == RESULT_OK && data != null && data.getData() != null) {
            addPic(data.getData());
        }
    }

    /**
     * Copies the chosen picture into the cache, so it can still be read when the post is sent, and
     * shows it before the add button. Tapping it takes it out again.
     */
    private void addPic(Uri uri) {
        // The extension comes from the content's MIME type; when none is known the file gets
        // "jpg".
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        // The time in the name keeps each copy apart in the cache directory.
        final File file = new File(getCacheDir(), "posted_" + System.currentTimeMillis() + "." + (extension == null ? "jpg" : extension));
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                throw new IOException("no picture at " + uri);
            }
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (Exception e) {
            // Any failure deletes the partial copy and adds nothing, so pics holds only complete
            // files.
            file.delete();
            UIUtils.showToast("图片读取失败");
            return;
        }
        pics.add(file);
        int size = ScreenUtils.dip2px(this, 80);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
        params.rightMargin = ScreenUtils.dip2px(this, 8);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing from pics as well as deleting the file keeps the upload list and the
                // thumbnails in step.
                pics.remove(file);
                file.delete();
                ll_pics.removeView(v);
            }
        });
        // Inserted at the add button's index, so thumbnails stay in order before it. With two
        // thumbnails the button sits at 2, the new one goes in at 2 and the button moves to 3.
        ll_pics.addView(imageView, ll_pics.indexOfChild(tv_add_pic), params);
        Glide.with(this).load(file).into(imageView);
    }

    private void send() {
        // Without a login it opens the login screen with a LoginFlag and returns; onResume reads
        // the login again when this screen comes back.
        if (userId.equals("-1") || loginKey.equals("-1")) {
            Intent intent = new Intent(PostedActivity.this, LoginHomePageActivity.class);
            intent.putExtra("LoginFlag", "shequ_fatie");
            startActivity(intent);
            return;
        }
        String title = et_title.getText().toString().trim();
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            UIUtils.showToast("请输入标题");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            UIUtils.showToast("请输入正文内容");
            return;
        }
        // Disables the send button and shows the progress view, so a second tap cannot post twice
        // while the requests run.
        setSending(true);
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.QUANZI_FATIE_Url)
                .addParams("uid", userId)
                .addParams("loginKey", loginKey)
                .addParams("bankuaiId", type)
                .addParams("title", title)
                .addParams("contents", content)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        setSending(false);
                        UIUtils.showToast("网络连接失败，请重新检查网络...");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.optString("status").equals("ok")) {
                                // The count starts at 0 before the first picture goes, so it holds
                                // only this post's failures.
                                failedPics = 0;
                                // The zhuId from the post's answer ties each picture to the post.
                                // The chain starts at index 0, and with no pictures it finishes at
                                // once.
                                uploadPic(jsonObject.optString("zhuId"), 0);
                            } else {
                                setSending(false);
                                // Shows the server's msg, or 发帖失败 when there is none.
                                UIUtils.showToast(jsonObject.optString("msg", "发帖失败"));
                            }
                        } catch (JSONException e) {
                            setSending(false);
                            UIUtils.showToast("发帖失败");
                        }
                    }
                });
    }

    /**
     * Uploads the picture at index under the new post's zhuId, then the next one; after the last
     * the post is done. A picture that fails is counted and the others still go.
     */
    private void uploadPic(final String zhuId, final int index) {
        // Past the last picture the chain ends, whatever failed along the way.
        if (index >= pics.size()) {
            posted();
            return;
        }
        File file = pics.get(index);
        MakerApplication.okHttpUtilsPost.url(NetUrlUtils.QUANZI_UPPIC_Url)
                .addParams("zhuId", zhuId)
                .addParams("uid", userId)
                .addParams("loginKey", loginKey)
                .addFile("img", file.getName(), file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        failedPics++;
                        // A network failure counts one picture and moves on, so one failure never
                        // stops the rest.
                        uploadPic(zhuId, index + 1);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UpPicBean upPicBean = null;
                        try {
                            upPicBean = new Gson().fromJson(response, UpPicBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // A body that fails to parse, or any status other than "ok", also counts
                        // as a failed picture.
                        if (upPicBean == null || upPicBean.getStatus() == null || !upPicBean.getStatus().equals("ok")) {
                            failedPics++;
                        }
                        uploadPic(zhuId, index + 1);
                    }
                });
    }

    private void posted() {
        setSending(false);
        // Example: three pictures with one failed gives "发帖成功，1张图片上传失败".
        UIUtils.showToast(failedPics == 0 ? "发帖成功" : "发帖成功，" + failedPics + "张图片上传失败");
        // Set once the post itself is in, even if some pictures failed, so the callers reload
        // their lists.
        setResult(RESULT_OK);
        finish();
    }

    private void setSending(boolean sending) {
        tv_send.setEnabled(!sending);
        ll_pb.setVisibility(sending ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Deletes the cache copies. By this point posted has finished only after the last upload
        // answered.
        for (File file : pics) {
            file.delete();
        }
    }
}
