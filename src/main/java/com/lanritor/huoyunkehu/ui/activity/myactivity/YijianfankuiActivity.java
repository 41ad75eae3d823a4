package com.lanritor.huoyunkehu.ui.activity.myactivity;

import com.lanritor.huoyunkehu.base.BaseActivity;

// PLACEHOLDER: to be written
public class YijianfankuiActivity extends BaseActivity {
}
