/*
 * The home tab. It inflates fragment_home once and reuses it, and lazyLoad registers mHandler with
 * the WebViewWithCustom before loading the index asset page. Bridge calls from that page become
 * Messages whose arg1 selects one branch of mHandler. Each branch starts WebActivity with an asset
 * page path, or a remote URL for goVueTest, in the "url" extra. Unlike FragmentAboutMe, initView
 * and initEvent both run inside onCreateView.
 */
package com.belsara.rlrw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.belsara.rlrw.R;
import com.belsara.rlrw.method.Mark;
import com.belsara.rlrw.widget.FragmentWithCustom;
import com.belsara.rlrw.widget.WebViewWithCustom;

public class FragmentHomePage extends FragmentWithCustom implements View.OnClickListener {
    private View view_home;

    private WebViewWithCustom webViewWithCustom;

    private Gson gson = new Gson();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // The view is inflated only the first time and reused afterwards, so WebView state
        // survives view recreation.
        if (view_home == null) view_home = inflater.inflate(R.layout.fragment_home, container, false);
        ViewGroup parent = (ViewGroup) view_home.getParent();
        // Detaching from the old parent is needed because a view that still has a parent cannot be
        // added to the new container.
        if (parent != null) parent.removeView(view_home);
        // Both init calls run on every onCreateView, including when the cached view is reused, so
        // anything they set up must tolerate repeats.
        initView();
        initEvent();
        return view_home;
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {
    }

    @Override
    protected void lazyLoad() {
        // Depends on view_home being inflated, which onCreateView does; calling this earlier would
        // dereference null.
        webViewWithCustom = (WebViewWithCustom) view_home.findViewById(R.id.home_webview);
        // Registering the handler before loading means bridge calls made during page load are not
        // lost.
        webViewWithCustom.pushHandler(mHandler);
        webViewWithCustom.loadUrl("file:///android_asset/page/index/index.html");
    }

    // 控件之间相互调用
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Branches compare arg1 with Mark codes as independent ifs; each match starts one
            // WebActivity with its page path as the "url" extra.
            if (msg.arg1 == Mark.goHospital) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/hospital/hospital.html");
                startActivity(intent);
            }

            if (msg.arg1 == Mark.goSuccessfulCases) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/successfulCases/successfulCases.html");
                startActivity(intent);
            }

            if (msg.arg1 == Mark.goTesting) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/testing/testing.html");
                startActivity(intent);
            }

            // The code name and folder differ: goHealthGuidance opens
            // healthTesting/healthTesting.html.
            if (msg.arg1 == Mark.goHealthGuidance) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/healthTesting/healthTesting.html");
                startActivity(intent);
            }

            if (msg.arg1 == Mark.goExpertsList) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/expertsList/expertsList.html");
                startActivity(intent);
            }

            if (msg.arg1 == Mark.goHealthInformation) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/healthInformation/healthInformation.html");
                startActivity(intent);
            }

            if (msg.arg1 == Mark.goGuidance) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/guidance/guidance.html");
                startActivity(intent);
            }

            if (msg.arg1 == Mark.goDepartmentList) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/departmentList/departmentList.html");
                startActivity(intent);
            }

            if (msg.arg1 == Mark.goReservation) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/reservation/reservation.html");
                startActivity(intent);
            }

            if (msg.arg1 == Mark.goDepartment) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/department/department.html");
                startActivity(intent);
            }

            // Opens the detail page without an id or other extra; only the path is passed.
            if (msg.arg1 == Mark.goHealthInformationDetail) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/healthInformationDetail/healthInformationDetail.html");
                startActivity(intent);
            }

            if (msg.arg1 == Mark.goExpertIntroduction) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "file:///android_asset/page/expertIntroduction/expertIntroduction.html");
                startActivity(intent);
            }

            if (msg.arg1 == Mark.goVueTest) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "http://203.0.113.10:82/index/");
                startActivity(intent);
            }

        }

    };

    @Override
    public void onClick(View v) {

    }


}
