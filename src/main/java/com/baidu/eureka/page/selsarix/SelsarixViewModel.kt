/*
 * Declares a view model with no members of its own, taking all behaviour from BaseViewModel over a
 * BaseModel.
 */
package com.baidu.eureka.page.selsarix

import android.app.Application
import com.baidu.kc.framework.base.BaseModel
import com.baidu.kc.framework.base.BaseViewModel

class SelsarixViewModel(application: Application) : BaseViewModel<BaseModel>(application)
