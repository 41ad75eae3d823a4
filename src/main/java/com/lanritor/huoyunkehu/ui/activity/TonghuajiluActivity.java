package com.lanritor.huoyunkehu.ui.activity;

import com.lanritor.huoyunkehu.base.BaseActivity;

// PLACEHOLDER: to be written
public class TonghuajiluActivity extends BaseActivity {
}
