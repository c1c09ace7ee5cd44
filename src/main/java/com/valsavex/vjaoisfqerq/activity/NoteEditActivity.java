/*
 * Provides one screen that both creates and edits a coffee record stored with LitePal, using four
 * text fields, a picked image and a time label. initView sets up the top bar and reads an optional
 * record from the launching intent; when one is present it fills in the fields and image. It then
 * registers the picture launcher. The image button launches the picker, and onPhotoPicked keeps
 * the chosen path in imagePath. The save button runs saveNote, which checks the input, then
 * updates the existing row by id or inserts a new one, and closes the screen.
 */
package com.valsavex.vjaoisfqerq.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaPickContract;
import com.quexin.pickmedialib.MediaPickOptions;
import com.quexin.pickmedialib.MediaPickResult;
import com.valsavex.ciausdqedsxxas.R;
import com.valsavex.vjaoisfqerq.ad.AdActivity;
import com.valsavex.vjaoisfqerq.util.SensitiveWordFilter;
import com.valsavex.vjaoisfqerq.entity.Log1Model;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.litepal.LitePal;

public class NoteEditActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.title)
    EditText et_title;
    @BindView(R.id.add)
    ImageView add;
    @BindView(R.id.hs)
    EditText et_hs;
    @BindView(R.id.bz)
    EditText et_bz;
    @BindView(R.id.jg)
    EditText et_jg;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    /**
     * Registered in initView and launched from onAddImageClicked; its result comes back through
     * onPhotoPicked.
     */
    private ActivityResultLauncher<MediaPickOptions> photoLauncher;
    /**
     * Non-null only when the screen was opened with a record, and this one field decides between
     * update and insert in saveNote.
     */
    private Log1Model editingLog; 
    /**
     * Set from the edited record or from the picker; saveNote will not save while it is null or
     * empty.
     */
    private String imagePath;
    private String titleText;
    private String hsText;
    private String bzText;
    private String priceText;


    private void onBackClicked(View view) {
        finish();
    }

    private void onSaveClicked(View view) {
        saveNote();
    }

    /**
     * A cancelled pick returns early and keeps any earlier image. Otherwise only the first picked
     * item is used, and its path is shown in the add button.
     */
    private void onPhotoPicked(MediaPickResult result) {
        if (!result.isPicked()) {
            return;
        }
        imagePath = result.getItems().get(0).getPath();
        Glide.with(mContext).load(imagePath).into(add);
    }

    private void onAddImageClicked(View view) {
        MediaPickOptions options = new MediaPickOptions();
        options.pictureMode();
        photoLauncher.launch(options);
    }

    private void saveNote() {
        titleText = et_title.getText().toString();
        hsText = et_hs.getText().toString();
        bzText = et_bz.getText().toString();
        priceText = et_jg.getText().toString();

        // Only the title and the millilitre field are checked for blocked words. This runs before
        // the emptiness checks, so a blocked word is reported even when other fields are blank.
        if (SensitiveWordFilter.containsSensitiveWord(titleText) ||
                SensitiveWordFilter.containsSensitiveWord(hsText)) {
            showErrorTip(topBar, "输入有误,敏感词汇");
            return;
        }

        // Each check trims only for the test and stops at the first failure with its own toast.
        // Nothing is written until all four fields are non-blank and an image is set.
        if (titleText.trim().isEmpty()) {
            showToast("咖啡种类为空");
            return;
        }
        if (hsText.trim().isEmpty()) {
            showToast("咖啡毫升为空");
            return;
        }
        if (bzText.trim().isEmpty()) {
            showToast("大中小杯为空");
            return;
        }

        if (priceText.trim().isEmpty()) {
            showToast("咖啡价格为空");
            return;
        }

        if (TextUtils.isEmpty(imagePath)) {
            showToast("未选择图片");
            return;
        }

        Date date = new Date();

        // In edit mode the row is updated by id with only these five columns, so the stored date
        // keeps its first value. The millilitre text goes into the content column.
        if (editingLog != null) {
            // 编辑模式：更新现有记录
            ContentValues values = new ContentValues();
            values.put("content", hsText);
            values.put("jg", priceText);
            values.put("title", titleText);
            values.put("bz", bzText);
            values.put("img", imagePath);
            LitePal.update(Log1Model.class, values, editingLog.getId());
        } else {
            // 新建模式：创建新记录
            Log1Model log = new Log1Model();
            log.setImg(imagePath);
            log.setDate(date);
            log.setTitle(titleText);
            log.setContent(hsText);
            log.setJg(priceText);
            log.setBz(bzText);
            // save() inserts a new row whose date is the moment of saving.
            log.save();
        }

        // Reached only after a write, because every failed check returns before it.
        finish();
    }

    /**
     * A null model opens the screen for a new record. A record opens it in edit mode through the
     * "model" serializable extra, which initView reads back.
     */
    public static void start(Context context, Log1Model model) {
        Intent intent = new Intent(context, NoteEditActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_note_edit;
    }

    @Override
    protected void initView() {
        // The millilitre field gets a digits-only keyboard, while the price field also allows a
        // decimal point.
        et_hs.setInputType(InputType.TYPE_CLASS_NUMBER);
        et_jg.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        topBar.setTitle("开始记录咖啡");
        
        // 设置左侧箭头作为返回按钮
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClicked(v));
        
        // 设置右侧"保存"按钮（用于保存笔记）
        Button btnSave = topBar.addRightTextButton("保存", R.id.top_bar_right_text);
        btnSave.setOnClickListener(v -> onSaveClicked(v));

        // 获取传递过来的编辑模型
        editingLog = (Log1Model) getIntent().getSerializableExtra("model");
        if (editingLog != null) {
            // 编辑模式：预填充现有内容
            topBar.setTitle("修改");
            et_title.setText(editingLog.getTitle());
            et_hs.setText(editingLog.getContent());
            et_jg.setText(editingLog.getJg());
            et_bz.setText(editingLog.getBz());
            imagePath = editingLog.getImg();
            Glide.with(mContext).load(imagePath).into(add);
        }

        // The Activity Result API requires this registration before the activity is started.
        // onAddImageClicked depends on this launcher, so the image button listener is set right
        // after it.
        photoLauncher = registerForActivityResult(new MediaPickContract(), this::onPhotoPicked);

        add.setOnClickListener(this::onAddImageClicked);

        // Formats the current time with this pattern once, during setup. The label is for display
        // only and is not saved with the record.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd - HH:mm:ss");
        String sCurrentTime = simpleDateFormat.format(System.currentTimeMillis());
        time.setText(sCurrentTime);
        showBannerAd(bannerView, findViewById(R.id.bannerView2));
    }
}
