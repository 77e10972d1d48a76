package cn.jiguang.share.weibo.auth;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.StateSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jiguang.share.android.api.AbsPlatform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.android.utils.AndroidUtils;
import cn.jiguang.share.android.utils.BitmapUtil;
import cn.jiguang.share.android.utils.ResourcesManager;
import cn.jiguang.share.weibo.WeiboAuthorizeHelper;

import java.io.File;

public class WeiboShareActivity extends WeiboAuthActivity {

    private static final String[] STRINGS;
    private boolean hasImage = false;
    private ImageView imageView;
    private int padding;
    private EditText summaryEdit;
    private Button button;
    ImageView deleteView;
    TextView countView;
    TextView summaryView;
    String userName;
    boolean showImage = true;
    ShareParams shareParams;
    AbsPlatform platform;
    ShareHandler videoParams;

    static {
        String[] strs = new String[7];
        String[] encoded = {"", "", "", "", "", "", ""};
        for (int arrayIndex = 0; arrayIndex < strs.length; arrayIndex++) {
            char[] chars = encoded[arrayIndex].toCharArray();
            int len = chars.length;
            int i = 0;
            while (i < len) {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 108;
                        break;
                    case 1:
                        key = 80;
                        break;
                    case 2:
                        key = 50;
                        break;
                    case 3:
                        key = 80;
                        break;
                    default:
                        key = 25;
                        break;
                }
                chars[i] = (char) (chars[i] ^ key);
                i++;
            }
            strs[arrayIndex] = new String(chars).intern();
        }
        STRINGS = strs;
    }

    private Drawable createShapeDrawable(int strokeWidth, int cornerRadius, int strokeColor, int fillColor) {
        GradientDrawable drawable;
        (drawable = new GradientDrawable()).setColor(fillColor);
        drawable.setCornerRadius((float) cornerRadius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }

        return drawable;
    }

    private void initView() {
        LinearLayout root;
        (root = new LinearLayout(this.getContext())).setBackgroundColor(Color.parseColor(STRINGS[6]));
        root.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        root.setOrientation(1);
        root.addView(this.createContentView());
        View formView = this.createFormView();
        LinearLayout.LayoutParams formParams;
        int margin = AndroidUtils.dp2px(this.getContext(), 15);
        (formParams = new LinearLayout.LayoutParams(-1, -1)).rightMargin = margin;
        formParams.topMargin = margin;
        formParams.leftMargin = margin;
        formView.setLayoutParams(formParams);
        root.addView(formView);
        this.activity.setContentView(root);
    }

    private View createFormView() {
        LinearLayout layout;
        (layout = new LinearLayout(this.getContext())).setOrientation(1);
        layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        this.summaryView = new TextView(this.getContext());
        this.summaryView.setTextSize(2, 14.0F);
        this.summaryView.setTextColor(Color.parseColor(STRINGS[5]));
        this.summaryView.setEllipsize(TextUtils.TruncateAt.END);
        this.summaryView.setSingleLine(true);
        ViewGroup.LayoutParams summaryParams = new ViewGroup.LayoutParams(-1, -2);
        this.summaryView.setLayoutParams(summaryParams);
        this.summaryView.setGravity(5);
        if (!TextUtils.isEmpty(this.userName)) {
            this.summaryView.setText(this.userName);
        } else if (this.authHelper instanceof WeiboAuthorizeHelper) {
            ((WeiboAuthorizeHelper) this.authHelper).requestUserName(new UserNameCallback(this));
        }

        layout.addView(this.summaryView);
        layout.addView(this.createImageArea());
        this.button = new Button(this.getContext());
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(-1, AndroidUtils.dp2px(this.getContext(), 45));
        if (Build.VERSION.SDK_INT > 16) {
            this.button.setBackground(this.createButtonBackground());
        } else {
            this.button.setBackgroundDrawable(this.createButtonBackground());
        }

        this.button.setText(STRINGS[4]);
        this.button.setTextSize(2, 16.0F);
        this.button.setTextColor(-1);
        this.button.setGravity(17);
        this.button.setLayoutParams(buttonParams);
        this.button.setOnClickListener(new ShareClickListener(this));
        layout.addView(this.button);
        return layout;
    }

    private View createImageArea() {
        RelativeLayout area = new RelativeLayout(this.getContext());
        int height = this.hasImage ? AndroidUtils.dp2px(this.getContext(), 200) : AndroidUtils.dp2px(this.getContext(), 120);
        LinearLayout.LayoutParams areaParams = new LinearLayout.LayoutParams(-1, height);
        int margin = AndroidUtils.dp2px(this.getContext(), 15);
        areaParams.topMargin = margin;
        areaParams.bottomMargin = margin;
        area.setLayoutParams(areaParams);
        Drawable background = createShapeDrawable(3, 10, Color.parseColor(STRINGS[2]), -1);
        if (Build.VERSION.SDK_INT > 16) {
            area.setBackground(background);
        } else {
            area.setBackgroundDrawable(background);
        }

        this.initEditText();
        area.addView(this.summaryEdit);
        this.initCountView();
        area.addView(this.countView);
        if (this.hasImage) {
            this.imageView = new ImageView(this.getContext());
            this.imageView.setId(3);
            int imageMargin = AndroidUtils.dp2px(this.getContext(), 5);
            int size = AndroidUtils.dp2px(this.getContext(), 80) - imageMargin * 2;
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(size, size);
            imageParams.addRule(12);
            imageParams.bottomMargin = imageMargin;
            imageParams.leftMargin = imageMargin;
            imageParams.topMargin = imageMargin;
            this.imageView.setLayoutParams(imageParams);
            this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            String imagePath = this.shareParams.getImagePath();
            Bitmap imageData = this.shareParams.getImageData();
            byte[] thumbData = null;

            try {
                if (!TextUtils.isEmpty(imagePath)) {
                    thumbData = BitmapUtil.fileTothumbData(imagePath, 32768L);
                } else if (imageData != null && !imageData.isRecycled()) {
                    thumbData = BitmapUtil.bitmapToByte(imageData, 32768L);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }

            if (thumbData != null) {
                this.imageView.setImageBitmap(BitmapFactory.decodeByteArray(thumbData, 0, thumbData.length));
            }

            this.imageView.setOnClickListener(new ImageClickListener(this));
            area.addView(this.imageView);
            this.deleteView = new ImageView(this.getContext());
            this.deleteView.setClickable(false);
            int deleteSize = AndroidUtils.dp2px(this.getContext(), 22);
            RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(deleteSize, deleteSize);
            this.deleteView.setLayoutParams(deleteParams);
            Drawable deleteDrawable;
            if ((deleteDrawable = ResourcesManager.getDrawableFromAssest(this.getContext(), STRINGS[3], false)) != null) {
                this.deleteView.setImageDrawable(deleteDrawable);
            }

            int deletePadding = AndroidUtils.dp2px(this.getContext(), 2);
            this.deleteView.setPadding(deletePadding, deletePadding, deletePadding, deletePadding);
            deleteParams.addRule(7, 3);
            deleteParams.addRule(8, 3);
            this.deleteView.setScaleType(ImageView.ScaleType.FIT_XY);
            area.addView(this.deleteView);
            View divider;
            (divider = new View(this.getContext())).setBackgroundColor(Color.parseColor(STRINGS[2]));
            RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(-1, 3);
            dividerParams.addRule(2, 3);
            divider.setLayoutParams(dividerParams);
            area.addView(divider);
        }

        return area;
    }

    private void initCountView() {
        String text = this.shareParams.getText();
        this.countView = new TextView(this.getContext());
        RelativeLayout.LayoutParams countParams;
        (countParams = new RelativeLayout.LayoutParams(-2, -2)).addRule(12);
        countParams.addRule(11);
        this.countView.setLayoutParams(countParams);
        this.countView.setPadding(0, 0, this.padding, this.padding);
        this.countView.setTextColor(-16777216);
        this.countView.setTextSize(2, 14.0F);
        this.countView.setText(String.valueOf(140 - (!TextUtils.isEmpty(text) ? text.length() : 0)));
    }

    private void initEditText() {
        this.summaryEdit = new EditText(this.getContext());
        this.summaryEdit.setId(1);
        ViewGroup.LayoutParams editParams;
        if (this.hasImage) {
            editParams = new ViewGroup.LayoutParams(-1, AndroidUtils.dp2px(this.getContext(), 120));
        } else {
            editParams = new ViewGroup.LayoutParams(-1, -1);
        }

        String text = this.shareParams.getText();
        this.summaryEdit.setPadding(this.padding, this.padding, this.padding, this.padding);
        this.summaryEdit.setLayoutParams(editParams);
        this.summaryEdit.setText(TextUtils.isEmpty(text) ? "" : text);
        this.summaryEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});
        this.summaryEdit.setBackgroundColor(0);
        this.summaryEdit.setTextSize(2, 14.0F);
        this.summaryEdit.setGravity(48);
        this.summaryEdit.addTextChangedListener(new TextCountWatcher(this));
    }

    private StateListDrawable createButtonBackground() {
        Drawable normal = createShapeDrawable(0, 3, 0, Color.parseColor(STRINGS[1]));
        Drawable pressed = createShapeDrawable(0, 3, 0, Color.parseColor(STRINGS[0]));
        StateListDrawable states;
        (states = new StateListDrawable()).addState(new int[]{16842919}, pressed);
        states.addState(new int[]{16842913}, pressed);
        states.addState(new int[]{16842908}, pressed);
        states.addState(StateSet.WILD_CARD, normal);
        return states;
    }

    @Override
    public void onCreate() {
        this.padding = AndroidUtils.dp2px(this.getContext(), 10);
        if (this.authHelper != null) {
            this.platform = this.authHelper.getPlatform();
        }

        if (this.platform != null && this.platform.getDb() != null) {
            this.userName = this.platform.getDb().getUserName();
        }

        this.initView();
    }

    public void setShareParams(ShareParams shareParams) {
        this.shareParams = shareParams;
        if (this.shareParams != null) {
            String imagePath = this.shareParams.getImagePath();
            Bitmap imageData = this.shareParams.getImageData();
            if (!TextUtils.isEmpty(imagePath)) {
                File file = new File(imagePath);
                this.hasImage = file.exists() && file.canRead();
            } else if (imageData != null && !imageData.isRecycled()) {
                this.hasImage = true;
            }
        }

        this.showImage = this.hasImage;
    }

    public void setVideoParams(ShareHandler videoParams) {
        this.videoParams = videoParams;
    }
}
