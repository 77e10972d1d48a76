package com.belsara.rlrw.widget;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Tab fragment base: lazyLoad() runs once, when the view exists and the fragment is shown
 * (added unhidden, or later shown via FragmentTransaction.show).
 */
public abstract class FragmentWithCustom extends Fragment {
    private boolean isPrepared;
    private boolean isLoaded;

    protected abstract void initView();

    protected abstract void initEvent();

    protected abstract void lazyLoad();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isPrepared = true;
        onVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) onVisible();
    }

    private void onVisible() {
        if (isPrepared && !isHidden() && !isLoaded) {
            isLoaded = true;
            lazyLoad();
        }
    }
}
