/*
 * Builds a Weibo share composer below the authorization header. It shows an edit box prefilled
 * with the share text and limited to 140 characters, a remaining-character counter, an optional
 * image thumbnail with a delete badge, the user's name, and a share button. setShareParams and
 * setAuthorizeHelper must be called before onCreate: setShareParams decides hasImage, and onCreate
 * builds the whole layout in one pass from shareParams, the helper's platform and its stored user
 * name. Clicks, text changes and the user-name lookup are handed to listener and callback classes
 * that each receive this activity.
 */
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
import android.util.TypedValue;
import android.view.Gravity;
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

    /**
     * Uses the same position-based XOR, with the key cycle 108, 80, 50, 80, 25. Indices 0 and 1
     * are the button's pressed and normal colors, 2 the border and divider color, 3 the delete
     * icon asset name, 4 the button label, 5 the user name color, and 6 the page background.
     */
    private static final String[] STRINGS;
    /**
     * Set only in setShareParams. It decides the image area's height and whether the thumbnail,
     * delete badge and divider are added.
     */
    private boolean hasImage = false;
    private ImageView imageView;
    /**
     * Set to 10 dp in onCreate before initView runs. It is used as the edit box's inner padding
     * and as the counter's right and bottom padding.
     */
    private int padding;
    private EditText summaryEdit;
    private Button button;
    ImageView deleteView;
    TextView countView;
    TextView summaryView;
    String userName;
    /**
     * Copies hasImage at the end of setShareParams, but unlike hasImage it is visible within the
     * package.
     */
    boolean showImage = true;
    ShareParams shareParams;
    AbsPlatform platform;
    ShareHandler shareHandler;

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

    /**
     * A strokeWidth of 0 or less gives a borderless fill, which is what the button background
     * uses. cornerRadius is in raw pixels, not dp.
     */
    private Drawable createShapeDrawable(int strokeWidth, int cornerRadius, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(cornerRadius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }

        return drawable;
    }

    /**
     * The order matters: the header goes into the vertical LinearLayout first, then the form, and
     * only then is the finished tree installed on the host activity.
     */
    private void initView() {
        LinearLayout root = new LinearLayout(this.getContext());
        root.setBackgroundColor(Color.parseColor(STRINGS[6]));
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(this.createContentView());
        View formView = this.createFormView();
        int margin = AndroidUtils.dp2px(this.getContext(), 15);
        // The form fills the remaining space, with 15 dp margins on the left, top and right and
        // none at the bottom.
        LinearLayout.LayoutParams formParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        formParams.rightMargin = margin;
        formParams.topMargin = margin;
        formParams.leftMargin = margin;
        formView.setLayoutParams(formParams);
        root.addView(formView);
        this.activity.setContentView(root);
    }

    private View createFormView() {
        LinearLayout layout = new LinearLayout(this.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.summaryView = new TextView(this.getContext());
        this.summaryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        this.summaryView.setTextColor(Color.parseColor(STRINGS[5]));
        this.summaryView.setEllipsize(TextUtils.TruncateAt.END);
        this.summaryView.setSingleLine(true);
        ViewGroup.LayoutParams summaryParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.summaryView.setLayoutParams(summaryParams);
        this.summaryView.setGravity(Gravity.RIGHT);
        // A stored user name is shown at once. Otherwise the name is requested asynchronously, but
        // only when the helper is a WeiboAuthorizeHelper. If neither applies, the view stays
        // blank.
        if (!TextUtils.isEmpty(this.userName)) {
            this.summaryView.setText(this.userName);
        } else if (this.authHelper instanceof WeiboAuthorizeHelper) {
            ((WeiboAuthorizeHelper) this.authHelper).requestUserName(new UserNameCallback(this));
        }

        layout.addView(this.summaryView);
        layout.addView(this.createImageArea());
        this.button = new Button(this.getContext());
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AndroidUtils.dp2px(this.getContext(), 45));
        // setBackground exists from API 16, but this test picks it only above JELLY_BEAN. API 16
        // and below therefore use the older setBackgroundDrawable.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            this.button.setBackground(this.createButtonBackground());
        } else {
            this.button.setBackgroundDrawable(this.createButtonBackground());
        }

        this.button.setText(STRINGS[4]);
        this.button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
        this.button.setTextColor(Color.WHITE);
        this.button.setGravity(Gravity.CENTER);
        this.button.setLayoutParams(buttonParams);
        this.button.setOnClickListener(new ShareClickListener(this));
        layout.addView(this.button);
        return layout;
    }

    private View createImageArea() {
        RelativeLayout area = new RelativeLayout(this.getContext());
        // The area is 200 dp tall with an image and 120 dp without. With an image, the edit box
        // takes 120 dp and the thumbnail row fills the rest.
        int height = this.hasImage ? AndroidUtils.dp2px(this.getContext(), 200) : AndroidUtils.dp2px(this.getContext(), 120);
        LinearLayout.LayoutParams areaParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
        int margin = AndroidUtils.dp2px(this.getContext(), 15);
        areaParams.topMargin = margin;
        areaParams.bottomMargin = margin;
        area.setLayoutParams(areaParams);
        // The border is 3 px wide, the corners 10 px, and the fill white.
        Drawable background = createShapeDrawable(3, 10, Color.parseColor(STRINGS[2]), Color.WHITE);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            area.setBackground(background);
        } else {
            area.setBackgroundDrawable(background);
        }

        // The edit box is added before the counter, so the counter is drawn on top of the edit
        // box's bottom-right corner.
        this.initEditText();
        area.addView(this.summaryEdit);
        this.initCountView();
        area.addView(this.countView);
        if (this.hasImage) {
            this.imageView = new ImageView(this.getContext());
            // Id 3 is the anchor that the delete badge and divider reference through their
            // ALIGN_RIGHT, ALIGN_BOTTOM and ABOVE rules.
            this.imageView.setId(3);
            int imageMargin = AndroidUtils.dp2px(this.getContext(), 5);
            // Worked example: 80 dp minus two 5 dp margins gives a 70 dp square. With its top and
            // bottom margins, the thumbnail row is about 80 dp high, and 120 dp of edit box plus
            // 80 dp matches the 200 dp area.
            int size = AndroidUtils.dp2px(this.getContext(), 80) - imageMargin * 2;
            RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(size, size);
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            imageParams.bottomMargin = imageMargin;
            imageParams.leftMargin = imageMargin;
            imageParams.topMargin = imageMargin;
            this.imageView.setLayoutParams(imageParams);
            this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            String imagePath = this.shareParams.getImagePath();
            Bitmap imageData = this.shareParams.getImageData();
            byte[] thumbData = null;

            // A file path takes precedence over an in-memory bitmap, and both conversions are
            // given 32768 as their limit. Any failure is caught and printed, which leaves
            // thumbData null and the image view empty, though it is still added.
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
                // decodeByteArray returns null for bytes it cannot decode, which leaves the
                // thumbnail blank.
                this.imageView.setImageBitmap(BitmapFactory.decodeByteArray(thumbData, 0, thumbData.length));
            }

            this.imageView.setOnClickListener(new ImageClickListener(this));
            area.addView(this.imageView);
            this.deleteView = new ImageView(this.getContext());
            // Because the badge is not clickable, it does not consume a tap, so the tap can reach
            // the thumbnail beneath it and that thumbnail's listener.
            this.deleteView.setClickable(false);
            int deleteSize = AndroidUtils.dp2px(this.getContext(), 22);
            RelativeLayout.LayoutParams deleteParams = new RelativeLayout.LayoutParams(deleteSize, deleteSize);
            this.deleteView.setLayoutParams(deleteParams);
            Drawable deleteDrawable;
            // If the asset is not found, the lookup returns null and the badge stays as empty
            // padded space.
            if ((deleteDrawable = ResourcesManager.getDrawableFromAssest(this.getContext(), STRINGS[3], false)) != null) {
                this.deleteView.setImageDrawable(deleteDrawable);
            }

            int deletePadding = AndroidUtils.dp2px(this.getContext(), 2);
            this.deleteView.setPadding(deletePadding, deletePadding, deletePadding, deletePadding);
            // Rules added after setLayoutParams still apply, because the view holds this same
            // params object.
            deleteParams.addRule(RelativeLayout.ALIGN_RIGHT, 3);
            deleteParams.addRule(RelativeLayout.ALIGN_BOTTOM, 3);
            this.deleteView.setScaleType(ImageView.ScaleType.FIT_XY);
            area.addView(this.deleteView);
            View divider = new View(this.getContext());
            divider.setBackgroundColor(Color.parseColor(STRINGS[2]));
            // A 3 px line placed directly above the thumbnail separates the text from the image.
            RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 3);
            dividerParams.addRule(RelativeLayout.ABOVE, 3);
            divider.setLayoutParams(dividerParams);
            area.addView(divider);
        }

        return area;
    }

    private void initCountView() {
        // The initial count is 140 minus the share text's length: 100 characters shows 40, and a
        // null or empty text shows 140.
        String text = this.shareParams.getText();
        this.countView = new TextView(this.getContext());
        RelativeLayout.LayoutParams countParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        countParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        countParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        this.countView.setLayoutParams(countParams);
        this.countView.setPadding(0, 0, this.padding, this.padding);
        this.countView.setTextColor(Color.BLACK);
        this.countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        this.countView.setText(String.valueOf(140 - (!TextUtils.isEmpty(text) ? text.length() : 0)));
    }

    private void initEditText() {
        this.summaryEdit = new EditText(this.getContext());
        this.summaryEdit.setId(1);
        ViewGroup.LayoutParams editParams;
        // With an image, the edit box is limited to 120 dp so the thumbnail fits beneath it;
        // without one, it fills the whole area.
        if (this.hasImage) {
            editParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtils.dp2px(this.getContext(), 120));
        } else {
            editParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        String text = this.shareParams.getText();
        this.summaryEdit.setPadding(this.padding, this.padding, this.padding, this.padding);
        this.summaryEdit.setLayoutParams(editParams);
        this.summaryEdit.setText(TextUtils.isEmpty(text) ? "" : text);
        // Caps typed input at 140 characters, the same base the counter uses. TextCountWatcher is
        // given this activity so the counter can follow each change.
        this.summaryEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(140)});
        this.summaryEdit.setBackgroundColor(Color.TRANSPARENT);
        this.summaryEdit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0F);
        this.summaryEdit.setGravity(Gravity.TOP);
        this.summaryEdit.addTextChangedListener(new TextCountWatcher(this));
    }

    /**
     * Pressed, selected and focused all use the pressed color. StateListDrawable uses the first
     * matching entry, so the WILD_CARD normal state must be added last or it would override the
     * others.
     */
    private StateListDrawable createButtonBackground() {
        Drawable normal = createShapeDrawable(0, 3, 0, Color.parseColor(STRINGS[1]));
        Drawable pressed = createShapeDrawable(0, 3, 0, Color.parseColor(STRINGS[0]));
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, pressed);
        states.addState(new int[]{android.R.attr.state_selected}, pressed);
        states.addState(new int[]{android.R.attr.state_focused}, pressed);
        states.addState(StateSet.WILD_CARD, normal);
        return states;
    }

    @Override
    public void onCreate() {
        // Computed before initView, because initEditText and initCountView read padding.
        this.padding = AndroidUtils.dp2px(this.getContext(), 10);
        // The platform and the stored user name are both optional. Missing either leaves userName
        // null, and createFormView then falls back to the asynchronous lookup.
        if (this.authHelper != null) {
            this.platform = this.authHelper.getPlatform();
        }

        if (this.platform != null && this.platform.getDb() != null) {
            this.userName = this.platform.getDb().getUserName();
        }

        this.initView();
    }

    /**
     * A path counts as an image only if the file exists and can be read. Without a path, any
     * bitmap that has not been recycled counts. Must be called before onCreate, since the layout
     * size depends on hasImage.
     */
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

    public void setVideoParams(ShareHandler shareHandler) {
        this.shareHandler = shareHandler;
    }
}
