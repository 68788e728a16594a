package com.baidu.eureka.page.authentication.identify

import android.app.Application
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.ToolbarViewModel

/**
 * View model of the add-identity page (AuthAddIdentityFragment): its bindings hand it to the
 * included title bar as that bar's ToolbarViewModel.
 */
class AuthAddIdentityViewModel(application: Application) : ToolbarViewModel<BaseModel>(application)
