// Stand-in for AutoLayout's AutoLayoutActivity (com.zhy.autolayout), which is not served here;
// written from its callers. The library only scaled layouts to a design size, so this is a plain
// AppCompatActivity.
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
