/*
 * The personal-center tab. It inflates fragment_about_me once and reuses it. lazyLoad finds the
 * WebViewWithCustom, registers mHandler with it and loads the personalCenter asset page. When that
 * page calls a bridge method, the Message reaches mHandler, which maps each personal-page Mark
 * code to an asset HTML path. It then starts WebActivity with that path in the "url" extra.
 * onResume calls isLogin on every resume.
 */
package com.belsara.rlrw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belsara.rlrw.JFMApplication;
import com.belsara.rlrw.R;
import com.belsara.rlrw.method.Mark;
import com.belsara.rlrw.widget.FragmentWithCustom;
import com.belsara.rlrw.widget.WebViewWithCustom;

public class FragmentAboutMe extends FragmentWithCustom{

    static String TAB = "FragmentAboutMe";
    private WebViewWithCustom webViewWithCustom;

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    private View view_about_me;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across onCreateView calls so a recreated view hierarchy reuses
        // the same WebView and its loaded page.
        if (view_about_me == null) view_about_me = inflater.inflate(R.layout.fragment_about_me, container, false);
        ViewGroup parent = (ViewGroup) view_about_me.getParent();
        // A View can have only one parent, so returning the cached view while it is still attached
        // to its old container would throw IllegalStateException when it is added again.
        if (parent != null) parent.removeView(view_about_me);
        initView();
        return view_about_me;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initEvent();
    }

    @Override
    protected void lazyLoad() {
        // Reads view_about_me, so it needs onCreateView to have run first; before that the field
        // is null.
        webViewWithCustom = (WebViewWithCustom) view_about_me.findViewById(R.id.about_me_webview);
        // The handler is pushed before loadUrl so bridge calls the page makes while loading
        // already have a target.
        webViewWithCustom.pushHandler(mHandler);
        webViewWithCustom.loadUrl("file:///android_asset/page/personalCenter/personalCenter.html");
    }
// 控件之间相互调用
    public Handler mHandler = new Handler() {

        // Each branch is an independent if on arg1, not an else chain. If two Mark constants
        // shared a value, one message would open two pages.
        @Override
        public void handleMessage(Message msg) {

            if (msg.arg1 == Mark.goPersonalInfo) {
                // getActivity() supplies the context, and the page path travels as the "url"
                // extra.
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/personalInfo/personalInfo.html");
                startActivity(intent);
            }

            if (msg.arg1 == Mark.goHealthRemind) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/healthRemind/healthRemind.html");
                startActivity(intent);
            }

            if (msg.arg1 == Mark.goBasicInfo) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/basicInfo/basicInfo.html");
                startActivity(intent);
            }

            if (msg.arg1 == Mark.goQueryRecords) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/queryRecords/queryRecords.html");
                startActivity(intent);
            }

            if (msg.arg1 == Mark.goQuestionnaire) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/questionnaire/questionnaire.html");
                startActivity(intent);
            }

            if (msg.arg1 == Mark.goServicePlan) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/servicePlan/servicePlan.html");
                startActivity(intent);
            }

            if (msg.arg1 == Mark.goHealthReview) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/healthReview/healthReview.html");
                startActivity(intent);
            }

            if (msg.arg1 == Mark.goMyReport) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/myReport/myReport.html");
                startActivity(intent);
            }

            if (msg.arg1 == Mark.goMedicalRecords) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/medicalRecords/medicalRecords.html");
                startActivity(intent);
            }

            // Asset paths are case-sensitive, and this folder is the lowercase "hairdressing",
            // unlike the method name goHairDressing.
            if (msg.arg1 == Mark.goHairDressing) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/hairdressing/hairdressing.html");
                startActivity(intent);
            }

            if (msg.arg1 == Mark.goHealthIntervene) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/healthIntervene/healthIntervene.html");
                startActivity(intent);
            }

            if (msg.arg1 == Mark.goMyReservation) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/myReservation/myReservation.html");
                startActivity(intent);
            }

            // The code name and folder differ: goBindCard opens bindingCard/bindingCard.html.
            if (msg.arg1 == Mark.goBindCard) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/bindingCard/bindingCard.html");
                startActivity(intent);
            }

            // Last branch; a code matching none of these, such as a home-page code, falls through
            // without action.
            if (msg.arg1 == Mark.goFamily) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/family/family.html");
                startActivity(intent);
            }

        }

    };

    @Override
    public void onResume() {
        // The login check runs on every resume, so it also covers returning from a WebActivity
        // page opened by the handler.
        super.onResume();
        isLogin();
    }

    private void isLogin() {
        if (JFMApplication.isLogin) {
        }
    }

}
