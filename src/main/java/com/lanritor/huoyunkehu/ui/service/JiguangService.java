/*
 * Extends the JPush SDK's JCommonService and overrides nothing.
 */
package com.lanritor.huoyunkehu.ui.service;

import cn.jpush.android.service.JCommonService;

public class JiguangService extends JCommonService {
}
