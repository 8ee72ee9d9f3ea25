/*
 * Lays out a title bar with title, right button and back button above a content area, then creates
 * the presenter and calls init. Views are found by resource name at run time; the back button
 * finishes the activity.
 */
package com.dornebex.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dornebex.util.ResourceUtil;

/**
 * A screen under the SDK's title bar: a back button, the title and a right button.
 */
public abstract class BaseActivity<V, P> extends Activity implements View.OnClickListener {
    protected P mPresenter;
    private TextView titleView;
    private Button rightButton;
    private View backButton;
    private ViewGroup contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceUtil.getLayoutId(this, "sdk_title_bar"));
        titleView = findViewById(ResourceUtil.getId(this, "sdk_title_text"));
        rightButton = findViewById(ResourceUtil.getId(this, "sdk_title_right"));
        backButton = findViewById(ResourceUtil.getId(this, "sdk_title_back"));
        contentView = findViewById(ResourceUtil.getId(this, "sdk_title_content"));
        backButton.setOnClickListener(this);
        // CreatePresenter runs before init, so init already sees mPresenter set.
        mPresenter = CreatePresenter();
        init();
    }

    protected abstract P CreatePresenter();

    protected abstract int getLayoutResId();

    protected abstract void init();

    public TextView getTitleView() {
        return titleView;
    }

    public Button getRightButton() {
        return rightButton;
    }

    /** Puts the view, or with null the getLayoutResId() layout, under the title bar. */
    protected void baseSetContentView(View view) {
        if (view == null) {
            // With attachToRoot true the inflated layout is added straight into the content area.
            getLayoutInflater().inflate(getLayoutResId(), contentView, true);
        } else {
            contentView.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is handled here; clicks on any other view using this listener do
        // nothing unless a subclass overrides onClick.
        if (v == backButton) {
            finish();
        }
    }
}
