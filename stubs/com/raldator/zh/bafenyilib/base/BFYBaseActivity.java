// Stand-in for the base activity of the outside bafenyilib library: only the members the screens use.
package com.raldator.zh.bafenyilib.base;

import android.app.Activity;
import android.os.Bundle;

public abstract class BFYBaseActivity extends Activity {

    public abstract int getBaseLayout();

    public abstract void onPrepareCreate();

    public abstract void initBaseView(Bundle savedInstanceState);

    public abstract void initAnylayerShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onPrepareCreate();
        setContentView(getBaseLayout());
        initBaseView(savedInstanceState);
        initAnylayerShow();
    }
}
